/*
 * Holds references to the views of the activity_help layout: a pager, a dots container, an inner
 * ConstraintLayout and four TextView buttons. A caller gets an instance from inflate, which
 * inflates and optionally attaches the layout, or from bind, for a tree inflated elsewhere. bind
 * looks up the ids in a fixed order and builds the instance only when all of them are present.
 * Otherwise it throws NullPointerException with the resource name of the missing id.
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
 * View binding for the activity_help layout.
 */
public final class HelpBinding {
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
	 * Filled from id constraintLayout9.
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
	 * Filled from id viewPagerMain, the last lookup in bind.
	 */
	@NonNull
	public final ViewPager pager;

	/**
	 * Only bind calls this, once all seven lookups have returned views.
	 */
	private HelpBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout sliderDots,
			@NonNull ConstraintLayout contentLayout, @NonNull TextView getStartedButton,
			@NonNull TextView nextButton, @NonNull TextView previousButton, @NonNull TextView skipButton,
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

	/**
	 * Same as inflate(inflater, null, false). The result has no parent, and the inflater drops its
	 * XML layout params.
	 */
	@NonNull
	public static HelpBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static HelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Always inflates unattached. attachToParent then decides whether addView runs, and that
		// call fails on a null parent.
		View root = inflater.inflate(R.layout.activity_help, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static HelpBinding bind(@NonNull View rootView) {
		// Keeps the id of the current lookup so the exception after the block can name it.
		int id;
		missingId: {
			// If several ids are missing, the earliest lookup wins. For example, with both
			// SliderDots and skipBTNid absent, the message names SliderDots.
			id = R.id.SliderDots;
			LinearLayout sliderDots = rootView.findViewById(id);
			if (sliderDots == null) {
				break missingId;
			}

			id = R.id.constraintLayout9;
			ConstraintLayout contentLayout = rootView.findViewById(id);
			if (contentLayout == null) {
				break missingId;
			}

			id = R.id.getStartedID;
			TextView getStartedButton = rootView.findViewById(id);
			if (getStartedButton == null) {
				break missingId;
			}

			id = R.id.helpNextBTNid;
			TextView nextButton = rootView.findViewById(id);
			if (nextButton == null) {
				break missingId;
			}

			id = R.id.helpPreBTNid;
			TextView previousButton = rootView.findViewById(id);
			if (previousButton == null) {
				break missingId;
			}

			id = R.id.skipBTNid;
			TextView skipButton = rootView.findViewById(id);
			if (skipButton == null) {
				break missingId;
			}

			id = R.id.viewPagerMain;
			ViewPager pager = rootView.findViewById(id);
			if (pager == null) {
				break missingId;
			}

			// The root cast happens only after all child lookups pass, and it throws
			// ClassCastException for a root that is not a ConstraintLayout.
			return new HelpBinding((ConstraintLayout) rootView, sliderDots, contentLayout, getStartedButton,
					nextButton, previousButton, skipButton, pager);
		}
		// Reached only by a break. The message carries the full resource name that getResourceName
		// returns for id.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
