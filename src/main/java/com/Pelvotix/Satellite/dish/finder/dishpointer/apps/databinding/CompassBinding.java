/*
 * Wraps the activity_compass layout and exposes its ad container, dial and hands images, a label
 * and a footer text as final fields. Both inflate overloads end in bind. bind resolves the child
 * ids in a fixed order and either returns a fully populated binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.R;

/**
 * View binding for the activity_compass layout.
 */
public final class CompassBinding {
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
	 * Compass dial image.
	 */
	@NonNull
	public final ImageView dialImage;

	/**
	 * Compass hands image.
	 */
	@NonNull
	public final ImageView handsImage;

	/**
	 * Filled from id sotw_label.
	 */
	@NonNull
	public final TextView sotwLabel;

	/**
	 * Filled from id textView9.
	 */
	@NonNull
	public final TextView footerText;

	/**
	 * Reached only from bind, after all five child lookups have succeeded.
	 */
	private CompassBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
			@NonNull ImageView dialImage, @NonNull ImageView handsImage, @NonNull TextView sotwLabel,
			@NonNull TextView footerText) {
		this.rootView = rootView;
		this.adContainer = adContainer;
		this.dialImage = dialImage;
		this.handsImage = handsImage;
		this.sotwLabel = sotwLabel;
		this.footerText = footerText;
	}

	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static CompassBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * When attachToParent is true, the new root is added as the last child of parent, so parent
	 * must not be null.
	 */
	@NonNull
	public static CompassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.activity_compass, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static CompassBinding bind(@NonNull View rootView) {
		// Holds whichever id was looked up last, which is the one reported if the block is left by
		// a break.
		int id;
		missingId: {
			id = R.id.ad_view_containerComp;
			FrameLayout adContainer = rootView.findViewById(id);
			if (adContainer == null) {
				break missingId;
			}

			id = R.id.main_image_dial;
			ImageView dialImage = rootView.findViewById(id);
			if (dialImage == null) {
				break missingId;
			}

			id = R.id.main_image_hands;
			ImageView handsImage = rootView.findViewById(id);
			if (handsImage == null) {
				break missingId;
			}

			id = R.id.sotw_label;
			TextView sotwLabel = rootView.findViewById(id);
			if (sotwLabel == null) {
				break missingId;
			}

			id = R.id.textView9;
			TextView footerText = rootView.findViewById(id);
			if (footerText == null) {
				break missingId;
			}

			// The cast comes last, so a root other than a ConstraintLayout throws
			// ClassCastException here rather than the missing-view error.
			return new CompassBinding((ConstraintLayout) rootView, adContainer, dialImage, handsImage,
					sotwLabel, footerText);
		}
		// For example, if main_image_hands is absent, id still holds its value and the message
		// ends in that resource's full name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
