/*
 * Binds the activity_main_help_tutorial layout: a ViewPager, a dots container, an inner
 * ConstraintLayout and four TextView buttons, each held in a final field. Both inflate overloads
 * create the view tree and pass it to bind, which a caller can also use directly on a tree
 * inflated elsewhere. bind resolves the ids one at a time in a fixed order. It returns the binding
 * only when every view is found, and otherwise throws NullPointerException with the resource name
 * of the first id that is absent.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.R;

/**
 * View binding for the activity_main_help_tutorial layout.
 */
public final class MainHelpTutorialBinding {
	/**
	 * Root view of the layout.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * Slider dots container.
	 */
	@NonNull
	public final LinearLayout sliderDots;

	/**
	 * Filled from id constraintLayout10. CompassHelpBinding looks up the same id name within its
	 * own layout.
	 */
	@NonNull
	public final ConstraintLayout contentLayout;

	/**
	 * "Get Started" button.
	 */
	@NonNull
	public final TextView getStartedButton;

	/**
	 * "Next" button.
	 */
	@NonNull
	public final TextView nextButton;

	/**
	 * "Previous" button.
	 */
	@NonNull
	public final TextView previousButton;

	/**
	 * "Skip" button.
	 */
	@NonNull
	public final TextView skipButton;

	/**
	 * Filled from id viewPagerMainT, the last lookup in bind.
	 */
	@NonNull
	public final ViewPager pager;

	/**
	 * Only bind calls this, after checking each argument for null.
	 */
	private MainHelpTutorialBinding(@NonNull ConstraintLayout rootView,
			@NonNull LinearLayout sliderDots, @NonNull ConstraintLayout contentLayout,
			@NonNull TextView getStartedButton, @NonNull TextView nextButton,
			@NonNull TextView previousButton, @NonNull TextView skipButton,
			@NonNull ViewPager pager) {
		this.rootView = rootView;
		this.sliderDots = sliderDots;
		this.contentLayout = contentLayout;
		this.getStartedButton = getStartedButton;
		this.nextButton = nextButton;
		this.previousButton = previousButton;
		this.skipButton = skipButton;
		this.pager = pager;
	}

	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static MainHelpTutorialBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * The inflater receives parent only to build layout params. Attachment is left to addView,
	 * which needs a non-null parent when attachToParent is true.
	 */
	@NonNull
	public static MainHelpTutorialBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.activity_main_help_tutorial, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static MainHelpTutorialBinding bind(@NonNull View rootView) {
		// Set before every findViewById, so after a break it holds the id that came back null.
		int id;
		missingId: {
			// Lookups follow this order, so when SliderDotsT and viewPagerMainT are both missing,
			// the message reports SliderDotsT.
			id = R.id.SliderDotsT;
			LinearLayout sliderDots = rootView.findViewById(id);
			if (sliderDots == null) {
				break missingId;
			}

			id = R.id.constraintLayout10;
			ConstraintLayout contentLayout = rootView.findViewById(id);
			if (contentLayout == null) {
				break missingId;
			}

			id = R.id.getStartedIDT;
			TextView getStartedButton = rootView.findViewById(id);
			if (getStartedButton == null) {
				break missingId;
			}

			id = R.id.nextBTNTutorial;
			TextView nextButton = rootView.findViewById(id);
			if (nextButton == null) {
				break missingId;
			}

			id = R.id.preBTNTutorial;
			TextView previousButton = rootView.findViewById(id);
			if (previousButton == null) {
				break missingId;
			}

			id = R.id.skipBTNidT;
			TextView skipButton = rootView.findViewById(id);
			if (skipButton == null) {
				break missingId;
			}

			id = R.id.viewPagerMainT;
			ViewPager pager = rootView.findViewById(id);
			if (pager == null) {
				break missingId;
			}

			// A root that is not a ConstraintLayout throws ClassCastException here, and only once
			// every child view has been found.
			return new MainHelpTutorialBinding((ConstraintLayout) rootView, sliderDots, contentLayout,
					getStartedButton, nextButton, previousButton, skipButton, pager);
		}
		// getResourceName expands id into its full resource name for the message, and throws
		// Resources.NotFoundException if the id is not a known resource.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
