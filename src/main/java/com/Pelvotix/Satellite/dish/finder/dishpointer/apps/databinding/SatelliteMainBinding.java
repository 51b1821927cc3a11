/*
 * Binds the activity_satellite_main layout's views to typed fields: a RecyclerView, a FrameLayout,
 * a SearchView, a Lottie animation and a title TextView. Both inflate overloads inflate the layout
 * and hand its root to bind. bind finds the five required children by id in a fixed order and
 * throws NullPointerException for the first one missing. The root must be a ConstraintLayout; it
 * is held privately and returned by getRoot.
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
 * The type Satellite main binding.
 */
public final class SatelliteMainBinding {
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
   * The Satellite list.
   */
  @NonNull
  public final RecyclerView satelliteList;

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
   * Called only from bind with views already checked for null; note that the parameter order
   * differs from the field order.
   */
  private SatelliteMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView satelliteList, @NonNull FrameLayout bottomNative,
      @NonNull SearchView searchView, @NonNull LottieAnimationView animation,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.satelliteList = satelliteList;
    this.bottomNative = bottomNative;
    this.searchView = searchView;
    this.animation = animation;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SatelliteMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and stays detached, so the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SatelliteMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here; attaching happens afterwards only
    // on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_satellite_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SatelliteMainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still naming that view, which
    // skips the remaining lookups and the constructor.
    missingId: {
      id = R.id.SatelliteRVid;
      RecyclerView satelliteList = rootView.findViewById(id);
      if (satelliteList == null) {
        break missingId;
      }

      id = R.id.satButtomNative;
      FrameLayout bottomNative = rootView.findViewById(id);
      if (bottomNative == null) {
        break missingId;
      }

      id = R.id.satellite_searchView;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.stAni;
      LottieAnimationView animation = rootView.findViewById(id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new SatelliteMainBinding((ConstraintLayout) rootView, satelliteList, bottomNative,
          searchView, animation, title);
    }
    // getResourceName turns the int id into its full resource name; for example, a missing stAni,
    // after the list, frame and search view were found, produces a message ending with the name of
    // stAni.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
