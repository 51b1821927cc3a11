/*
 * Gives typed access to the views of the activity_channel_main layout: a loading animation, a
 * RecyclerView, a bottom ad container, a search view and a title text. inflate builds the layout
 * and forwards it to bind. bind casts the root to ConstraintLayout, then looks up each child id,
 * throwing with the resource name of any id that is missing. Unlike the other bindings here, the
 * root is stored twice, once in the private rootView and once in the public contentLayout.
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
 * View binding for the activity_channel_main layout.
 */
public final class ChannelBinding {
	/**
	 * Root view of the layout.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * Same view as the root.
	 */
	@NonNull
	public final ConstraintLayout contentLayout;

	/**
	 * Lottie animation view.
	 */
	@NonNull
	public final LottieAnimationView loadingAnimation;

	/**
	 * Channel list.
	 */
	@NonNull
	public final RecyclerView channelList;

	/**
	 * Bottom native ad container.
	 */
	@NonNull
	public final FrameLayout bottomAdContainer;

	/**
	 * Channel search view.
	 */
	@NonNull
	public final SearchView searchView;

	/**
	 * Filled from id textView51, the last lookup in bind.
	 */
	@NonNull
	public final TextView titleText;

	/**
	 * Called only from bind, once every lookup has returned a non-null view.
	 */
	private ChannelBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
			@NonNull LottieAnimationView loadingAnimation, @NonNull RecyclerView channelList,
			@NonNull FrameLayout bottomAdContainer, @NonNull SearchView searchView,
			@NonNull TextView titleText) {
		this.rootView = rootView;
		this.contentLayout = contentLayout;
		this.loadingAnimation = loadingAnimation;
		this.channelList = channelList;
		this.bottomAdContainer = bottomAdContainer;
		this.searchView = searchView;
		this.titleText = titleText;
	}

	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates with no parent, so the inflater does not apply the layout params on the XML root.
	 */
	@NonNull
	public static ChannelBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// The false argument keeps the inflater from attaching the view, so attachment happens
		// only through addView below. That call needs a non-null parent when attachToParent is
		// true.
		View root = inflater.inflate(R.layout.activity_channel_main, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ChannelBinding bind(@NonNull View rootView) {
		// Tracks the current lookup so the exception can name the view that is missing.
		int id;
		missingId: {
			// This cast runs before any lookup, so a root that is not a ConstraintLayout fails
			// with ClassCastException instead of the missing-view exception.
			ConstraintLayout contentLayout = (ConstraintLayout) rootView;
			id = R.id.chAni;
			LottieAnimationView loadingAnimation = rootView.findViewById(id);
			if (loadingAnimation == null) {
				break missingId;
			}

			id = R.id.chRvID;
			RecyclerView channelList = rootView.findViewById(id);
			if (channelList == null) {
				break missingId;
			}

			id = R.id.channelButtomNative;
			FrameLayout bottomAdContainer = rootView.findViewById(id);
			if (bottomAdContainer == null) {
				break missingId;
			}

			id = R.id.channel_searchView;
			SearchView searchView = rootView.findViewById(id);
			if (searchView == null) {
				break missingId;
			}

			id = R.id.textView51;
			TextView titleText = rootView.findViewById(id);
			if (titleText == null) {
				break missingId;
			}

			// Repeats the cast already done for contentLayout, so rootView and contentLayout hold the
			// same object.
			return new ChannelBinding((ConstraintLayout) rootView, contentLayout, loadingAnimation, channelList,
					bottomAdContainer, searchView, titleText);
		}
		// Reached only through a break. getResourceName yields the full resource name of the last
		// id tried.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
