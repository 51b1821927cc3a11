/*
 * Holds typed references to the views of the activity_accelerometer layout, so callers can reach
 * them without repeated lookups. Both inflate overloads end in bind, as does a caller that passes
 * an already inflated tree. bind looks up each required id under the root, stops at the first one
 * that is absent, and otherwise builds the binding through the private constructor. Every field is
 * final and set once, so an instance refers to the views of a single inflated tree.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.R;

/**
 * View binding for the activity_accelerometer layout.
 */
public final class AccelerometerBinding {
	/**
	 * Root view of the layout.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * Ad view container.
	 */
	@NonNull
	public final FrameLayout adContainer;

	/**
	 * Current X value.
	 */
	@NonNull
	public final TextView currentX;

	/**
	 * Current Y value.
	 */
	@NonNull
	public final TextView currentY;

	/**
	 * Current Z value.
	 */
	@NonNull
	public final TextView currentZ;

	/**
	 * Filled from id linearLayout6, the fifth lookup in bind.
	 */
	@NonNull
	public final LinearLayout sensorLayout;

	/**
	 * Maximum X value.
	 */
	@NonNull
	public final TextView maxX;

	/**
	 * Maximum Y value.
	 */
	@NonNull
	public final TextView maxY;

	/**
	 * Maximum Z value.
	 */
	@NonNull
	public final TextView maxZ;

	/**
	 * Filled from id textView. footerText below comes from textView10, not from a textView1.
	 */
	@NonNull
	public final TextView headerText;

	@NonNull
	public final TextView footerText;

	/**
	 * valueXText, valueYText and valueZText come from textView2, textView3 and textView4 in that
	 * order, so a layout edit must keep that mapping.
	 */
	@NonNull
	public final TextView valueXText;

	@NonNull
	public final TextView valueYText;

	@NonNull
	public final TextView valueZText;

	/**
	 * Filled from id textView5.
	 */
	@NonNull
	public final TextView unitText;

	/**
	 * Declared as a plain View, so a widget of any type with id view satisfies the lookup in bind.
	 */
	@NonNull
	public final View divider;

	/**
	 * Only bind calls this, after every lookup has succeeded, so no argument that reaches it is
	 * null.
	 */
	private AccelerometerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
			@NonNull TextView currentX, @NonNull TextView currentY, @NonNull TextView currentZ,
			@NonNull LinearLayout sensorLayout, @NonNull TextView maxX, @NonNull TextView maxY,
			@NonNull TextView maxZ, @NonNull TextView headerText, @NonNull TextView footerText,
			@NonNull TextView valueXText, @NonNull TextView valueYText, @NonNull TextView valueZText,
			@NonNull TextView unitText, @NonNull View divider) {
		this.rootView = rootView;
		this.adContainer = adContainer;
		this.currentX = currentX;
		this.currentY = currentY;
		this.currentZ = currentZ;
		this.sensorLayout = sensorLayout;
		this.maxX = maxX;
		this.maxY = maxY;
		this.maxZ = maxZ;
		this.headerText = headerText;
		this.footerText = footerText;
		this.valueXText = valueXText;
		this.valueYText = valueYText;
		this.valueZText = valueZText;
		this.unitText = unitText;
		this.divider = divider;
	}

	/**
	 * Returns the outermost view of the layout, which is the one to hand to setContentView or to
	 * add to a parent.
	 */
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates with no parent, so the inflater does not apply the layout params declared on the
	 * XML root.
	 */
	@NonNull
	public static AccelerometerBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static AccelerometerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Passes parent only so the inflater can build layout params for the root, and passes
		// false so the addView below is the one place attachment happens. When attachToParent is
		// true, parent must not be null.
		View root = inflater.inflate(R.layout.activity_accelerometer, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static AccelerometerBinding bind(@NonNull View rootView) {
		// Holds the id looked up most recently, so after a break it names the view that was not
		// found.
		int id;
		// A null lookup breaks out of this block and falls through to the exception below, while
		// full success returns from inside it.
		missingId: {
			// Lookups run in this order, so if several ids are missing the message reports the
			// earliest. For example, with both currentX and maxY absent it names currentX.
			id = R.id.ad_view_containerACC;
			FrameLayout adContainer = rootView.findViewById(id);
			if (adContainer == null) {
				break missingId;
			}

			id = R.id.currentX;
			TextView currentX = rootView.findViewById(id);
			if (currentX == null) {
				break missingId;
			}

			id = R.id.currentY;
			TextView currentY = rootView.findViewById(id);
			if (currentY == null) {
				break missingId;
			}

			id = R.id.currentZ;
			TextView currentZ = rootView.findViewById(id);
			if (currentZ == null) {
				break missingId;
			}

			id = R.id.linearLayout6;
			LinearLayout sensorLayout = rootView.findViewById(id);
			if (sensorLayout == null) {
				break missingId;
			}

			id = R.id.maxX;
			TextView maxX = rootView.findViewById(id);
			if (maxX == null) {
				break missingId;
			}

			id = R.id.maxY;
			TextView maxY = rootView.findViewById(id);
			if (maxY == null) {
				break missingId;
			}

			id = R.id.maxZ;
			TextView maxZ = rootView.findViewById(id);
			if (maxZ == null) {
				break missingId;
			}

			id = R.id.textView;
			TextView headerText = rootView.findViewById(id);
			if (headerText == null) {
				break missingId;
			}

			id = R.id.textView10;
			TextView footerText = rootView.findViewById(id);
			if (footerText == null) {
				break missingId;
			}

			id = R.id.textView2;
			TextView valueXText = rootView.findViewById(id);
			if (valueXText == null) {
				break missingId;
			}

			id = R.id.textView3;
			TextView valueYText = rootView.findViewById(id);
			if (valueYText == null) {
				break missingId;
			}

			id = R.id.textView4;
			TextView valueZText = rootView.findViewById(id);
			if (valueZText == null) {
				break missingId;
			}

			id = R.id.textView5;
			TextView unitText = rootView.findViewById(id);
			if (unitText == null) {
				break missingId;
			}

			id = R.id.view;
			View divider = rootView.findViewById(id);
			if (divider == null) {
				break missingId;
			}

			// The cast throws ClassCastException when rootView is not a ConstraintLayout, and it
			// only runs after every child lookup has passed.
			return new AccelerometerBinding((ConstraintLayout) rootView, adContainer, currentX, currentY,
					currentZ, sensorLayout, maxX, maxY, maxZ, headerText, footerText, valueXText,
					valueYText, valueZText, unitText, divider);
		}
		// getResourceName turns the numeric id into its full resource name for the message. It
		// throws Resources.NotFoundException if the id is not a known resource.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
