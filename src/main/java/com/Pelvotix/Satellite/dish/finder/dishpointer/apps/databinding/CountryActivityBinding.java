/*
 * Wraps the views of the country_activity_main layout as typed fields, so callers can use them
 * without repeated lookups. Callers either inflate the layout through an inflate overload or pass
 * an already inflated root to bind. Both paths end in bind, which finds each required child by id
 * and throws as soon as one is absent. The root must be a ConstraintLayout, and it is exposed both
 * through getRoot and as the public contentView field.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * The type Country activity binding.
 */
public final class CountryActivityBinding {
  /**
   * The Root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Animation.
   */
  @NonNull
  public final LottieAnimationView animation;

  /**
   * The Bottom native.
   */
  @NonNull
  public final FrameLayout bottomNative;

  /**
   * The Content view.
   */
  @NonNull
  public final ConstraintLayout contentView;

  /**
   * The Recycler view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The Search view.
   */
  @NonNull
  public final SearchView searchView;

  /**
   * The Title.
   */
  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, passing views it has already checked for null; the first and fourth
   * arguments are the same root object.
   */
  private CountryActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull FrameLayout bottomNative,
      @NonNull ConstraintLayout contentView, @NonNull SearchView searchView,
      @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.animation = animation;
    this.bottomNative = bottomNative;
    this.contentView = contentView;
    this.searchView = searchView;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because false is passed here; attaching
    // happens by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.country_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryActivityBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still holds the id of the first view
    // that was not found.
    int id;
    missingId: {
      id = R.id.cnAni;
      LottieAnimationView animation = rootView.findViewById(id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.countryButtomNative;
      FrameLayout bottomNative = rootView.findViewById(id);
      if (bottomNative == null) {
        break missingId;
      }

      // The root itself serves as contentView; this cast throws ClassCastException if the layout
      // root is not a ConstraintLayout, but only after the first two lookups have succeeded.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.country_searchView;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.recycler1;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topTitleCountry;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new CountryActivityBinding(contentView, animation, bottomNative,
          contentView, searchView, recyclerView, title);
    }
    // For example, if country_searchView is absent, id still equals R.id.country_searchView here,
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
