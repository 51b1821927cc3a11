/*
 * Holds typed references to the views of activity_main, looked up once by id so callers avoid
 * repeated findViewById calls. inflate creates the layout and passes its root to bind. bind finds
 * each required view in a fixed order, then either builds the binding through the private
 * constructor or throws an exception naming the first missing view. Every field is final and
 * non-null, so after construction callers can use any view without a null check.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.R;

/**
 * View binding for the activity_main layout.
 */
public final class ActivityMainBinding {
	/**
	 * Root view of the layout.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * Accelerometer button.
	 */
	@NonNull
	public final ImageView accelerometerButton;

	/**
	 * Banner logo image.
	 */
	@NonNull
	public final ImageView bannerLogo;

	/**
	 * Bottom native ad container.
	 */
	@NonNull
	public final FrameLayout bottomAdContainer;

	/**
	 * Compass button.
	 */
	@NonNull
	public final ImageView compassButton;

	/**
	 * Bound from R.id.constraintLayout. itemLayout, further down, is the root itself.
	 */
	@NonNull
	public final ConstraintLayout contentLayout;

	/**
	 * Current location button.
	 */
	@NonNull
	public final ImageView currentLocationButton;

	/**
	 * Frequency button.
	 */
	@NonNull
	public final ImageView frequencyButton;

	/**
	 * Satellite button.
	 */
	@NonNull
	public final ImageView satelliteButton;

	/**
	 * Help button.
	 */
	@NonNull
	public final ImageView helpButton;

	/**
	 * Main item button.
	 */
	@NonNull
	public final ImageView mainItemButton;

	/**
	 * Same view as the root.
	 */
	@NonNull
	public final ConstraintLayout itemLayout;

	/**
	 * Bound from R.id.scrollView2.
	 */
	@NonNull
	public final ScrollView scrollView;

	/**
	 * The labels under the buttons, satelliteLabel to helpLabel, are bound from R.id.textView40 to
	 * R.id.textView45.
	 */
	@NonNull
	public final TextView satelliteLabel;

	@NonNull
	public final TextView compassLabel;

	@NonNull
	public final TextView accelerometerLabel;

	@NonNull
	public final TextView frequencyLabel;

	@NonNull
	public final TextView currentLocationLabel;

	@NonNull
	public final TextView helpLabel;

	/**
	 * Private, so a binding can only come from bind, which has already checked every view. The
	 * constructor only stores its arguments.
	 */
	private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView accelerometerButton,
			@NonNull ImageView bannerLogo, @NonNull FrameLayout bottomAdContainer,
			@NonNull ImageView compassButton, @NonNull ConstraintLayout contentLayout,
			@NonNull ImageView currentLocationButton, @NonNull ImageView frequencyButton,
			@NonNull ImageView satelliteButton, @NonNull ImageView helpButton,
			@NonNull ImageView mainItemButton, @NonNull ConstraintLayout itemLayout,
			@NonNull ScrollView scrollView, @NonNull TextView satelliteLabel,
			@NonNull TextView compassLabel, @NonNull TextView accelerometerLabel,
			@NonNull TextView frequencyLabel, @NonNull TextView currentLocationLabel,
			@NonNull TextView helpLabel) {
		// Each argument goes to the field of the same name; no view is checked here.
		this.rootView = rootView;
		this.accelerometerButton = accelerometerButton;
		this.bannerLogo = bannerLogo;
		this.bottomAdContainer = bottomAdContainer;
		this.compassButton = compassButton;
		this.contentLayout = contentLayout;
		this.currentLocationButton = currentLocationButton;
		this.frequencyButton = frequencyButton;
		this.satelliteButton = satelliteButton;
		this.helpButton = helpButton;
		this.mainItemButton = mainItemButton;
		this.itemLayout = itemLayout;
		this.scrollView = scrollView;
		this.satelliteLabel = satelliteLabel;
		this.compassLabel = compassLabel;
		this.accelerometerLabel = accelerometerLabel;
		this.frequencyLabel = frequencyLabel;
		this.currentLocationLabel = currentLocationLabel;
		this.helpLabel = helpLabel;
	}

	/**
	 * Returns the layout's root, the view callers pass to setContentView.
	 */
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the layout_* attributes on the layout root are not turned into layout
		// params.
		return inflate(inflater, null, false);
	}

	/**
	 * Use this form to place the layout inside an existing ViewGroup. With attachToParent false,
	 * the caller adds the root later.
	 */
	@NonNull
	public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflated detached so the layout root is bound. parent only supplies layout params.
		View root = inflater.inflate(R.layout.activity_main, parent, false);
		// When attaching, the root is added with the layout params that parent produced during
		// inflation.
		if (attachToParent) {
			// parent must be non-null whenever attachToParent is true.
			parent.addView(root);
		}
		// bind runs after any attach, so a missing view throws only after the root is already in
		// parent.
		return bind(root);
	}

	@NonNull
	public static ActivityMainBinding bind(@NonNull View rootView) {
		// Declared outside the labeled block so it is still in scope after a break.
		int id;
		// Each null lookup breaks out with id on that view, so the first missing one in this order
		// is reported.
		missingId: {
			// The order of lookups decides which missing view is reported when several are absent.
			// Moving a lookup changes the message, not the outcome.
			id = R.id.accelerometer;
			// Each lookup's declared type must match the view in the layout. A different class
			// fails with ClassCastException at this assignment, not with the missing-view message.
			ImageView accelerometerButton = rootView.findViewById(id);
			if (accelerometerButton == null) {
				break missingId;
			}

			// Resource ids are used exactly as spelled in the layout; renaming one there needs the
			// same change here.
			id = R.id.bannnerlogo;
			ImageView bannerLogo = rootView.findViewById(id);
			if (bannerLogo == null) {
				break missingId;
			}

			// A FrameLayout, the container type AdManager fills with banner and native ads.
			id = R.id.bottomnativemain;
			FrameLayout bottomAdContainer = rootView.findViewById(id);
			if (bottomAdContainer == null) {
				break missingId;
			}

			id = R.id.compass;
			ImageView compassButton = rootView.findViewById(id);
			if (compassButton == null) {
				break missingId;
			}

			id = R.id.constraintLayout;
			ConstraintLayout contentLayout = rootView.findViewById(id);
			if (contentLayout == null) {
				break missingId;
			}

			id = R.id.currentloc;
			ImageView currentLocationButton = rootView.findViewById(id);
			if (currentLocationButton == null) {
				break missingId;
			}

			id = R.id.freqBTN;
			ImageView frequencyButton = rootView.findViewById(id);
			if (frequencyButton == null) {
				break missingId;
			}

			id = R.id.gosat;
			ImageView satelliteButton = rootView.findViewById(id);
			if (satelliteButton == null) {
				break missingId;
			}

			id = R.id.help;
			ImageView helpButton = rootView.findViewById(id);
			if (helpButton == null) {
				break missingId;
			}

			id = R.id.mainITEMbtn;
			ImageView mainItemButton = rootView.findViewById(id);
			if (mainItemButton == null) {
				break missingId;
			}

			// This cast runs only after ten lookups have passed. A root of another type fails with
			// ClassCastException once those views are found. itemLayout and the root are the same
			// object.
			ConstraintLayout itemLayout = (ConstraintLayout) rootView;
			id = R.id.scrollView2;
			// findViewById searches the root and all its descendants, so these views may sit at
			// any depth, including inside scrollView.
			ScrollView scrollView = rootView.findViewById(id);
			if (scrollView == null) {
				break missingId;
			}

			// The six labels are looked up in id order, textView40 first, so a layout missing
			// several labels reports the lowest missing number.
			id = R.id.textView40;
			TextView satelliteLabel = rootView.findViewById(id);
			if (satelliteLabel == null) {
				break missingId;
			}

			id = R.id.textView41;
			TextView compassLabel = rootView.findViewById(id);
			if (compassLabel == null) {
				break missingId;
			}

			id = R.id.textView42;
			TextView accelerometerLabel = rootView.findViewById(id);
			if (accelerometerLabel == null) {
				break missingId;
			}

			id = R.id.textView43;
			TextView frequencyLabel = rootView.findViewById(id);
			if (frequencyLabel == null) {
				break missingId;
			}

			id = R.id.textView44;
			TextView currentLocationLabel = rootView.findViewById(id);
			if (currentLocationLabel == null) {
				break missingId;
			}

			id = R.id.textView45;
			// The last lookup; getting past it means every required view was found.
			TextView helpLabel = rootView.findViewById(id);
			if (helpLabel == null) {
				break missingId;
			}

			// Arguments must stay in constructor order. Many share a type, so swapping two
			// ImageViews or TextViews would still compile.
			return new ActivityMainBinding((ConstraintLayout) rootView, accelerometerButton, bannerLogo,
					bottomAdContainer, compassButton, contentLayout, currentLocationButton, frequencyButton,
					satelliteButton, helpButton, mainItemButton, itemLayout, scrollView, satelliteLabel,
					compassLabel, accelerometerLabel, frequencyLabel, currentLocationLabel, helpLabel);
		}
		// Reached only by a break; the successful path returns from inside the block.
		// getResourceName turns id into a full name of the form package:id/name.
		String missingId = rootView.getResources().getResourceName(id);
		// The message names the resource of the first view that was not found.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
