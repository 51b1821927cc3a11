/*
 * Binds the activity_splash layout's views to typed fields: a Lottie animation, a check box, an
 * image button, a logo, a privacy-policy text and a FrameLayout. inflate inflates the layout and
 * delegates to bind. bind checks six required children in order and throws NullPointerException
 * naming the first absent one. The ConstraintLayout root is stored twice, as the private root
 * returned by getRoot and as the public container field, so both refer to one view.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * The type Splash binding.
 */
public final class SplashBinding {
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
   * The Check box.
   */
  @NonNull
  public final CheckBox checkBox;

  /**
   * The Container.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The Go button.
   */
  @NonNull
  public final ImageButton goButton;

  /**
   * The Logo.
   */
  @NonNull
  public final ImageView logo;

  /**
   * The Privacy policy.
   */
  @NonNull
  public final TextView privacyPolicy;

  /**
   * Reached only through bind; the first and last arguments are the same root instance.
   */
  private SplashBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animation,
      @NonNull CheckBox checkBox, @NonNull ImageButton goButton, @NonNull ImageView logo,
      @NonNull TextView privacyPolicy, @NonNull FrameLayout bottomNative,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.animation = animation;
    this.checkBox = checkBox;
    this.goButton = goButton;
    this.logo = logo;
    this.privacyPolicy = privacyPolicy;
    this.bottomNative = bottomNative;
    this.container = container;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller attaches getRoot, for example via
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is passed so a given parent only supplies layout params; attaching happens below only
    // on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is animationView, checkBoxID, go, logo, priPolID, splashNative; a missing view
    // ends the search at that point, with id naming it.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animation = rootView.findViewById(id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.checkBoxID;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.go;
      ImageButton goButton = rootView.findViewById(id);
      if (goButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.priPolID;
      TextView privacyPolicy = rootView.findViewById(id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.splashNative;
      FrameLayout bottomNative = rootView.findViewById(id);
      if (bottomNative == null) {
        break missingId;
      }

      // The container is the root rather than a child, so it needs no lookup or null check; the
      // cast throws ClassCastException if the layout root is another view type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new SplashBinding((ConstraintLayout) rootView, animation, checkBox, goButton, logo,
          privacyPolicy, bottomNative, container);
    }
    // If only splashNative is missing, the five earlier lookups succeed, id equals
    // R.id.splashNative, and the thrown message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
