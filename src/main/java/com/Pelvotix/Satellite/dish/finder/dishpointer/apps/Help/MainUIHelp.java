/*
 * Runs the six-page tutorial from TutorialPagerAdapter in its own activity, with indicator dots
 * and next, previous, skip and get-started controls. onCreate binds the buttons, then the pager
 * and its dots, then loads the animations. From then on, a page-change listener repaints the dots
 * and swaps which controls show for the selected page. Skip simply closes the activity, while
 * get-started closes it and asks the shared AdManager to show an interstitial ad. The dot array,
 * dot count and slide animation are fields shared by setup and the listener.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Help;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.databinding.HelpBinding;

import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Ads.AdManager;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.HelpTutorial.TutorialPagerAdapter;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.R;

import java.util.Objects;

public class MainUIHelp extends AppCompatActivity {
    /**
     * Played on the get-started button each time the last page is selected; it is loaded in
     * startEntryAnimations.
     */
    private Animation slideAnimation;
    private int dotCount;
    private ImageView[] dotViews;
    private HelpBinding binding;

    private void startEntryAnimations() {
        slideAnimation = AnimationUtils.loadAnimation(this, R.anim.view_show);
        binding.skipButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.righttoleft));
    }

    /**
     * Requests the following page with a smooth scroll, for example page 4 to page 5.
     */
    private void goToNextPage(View v) {
        int nextPage = binding.pager.getCurrentItem() + 1;
        if (Objects.requireNonNull(binding.pager.getAdapter()).getCount() > binding.pager.getCurrentItem()) {
            binding.pager.setCurrentItem(nextPage, true);
        }
    }

    private void onSkipClicked(View v) {
        finish();
    }

    private void onDoneClicked(View v) {
        finish();
        // Runs after finish(), passing this activity as the context for the ad.
        AdManager.getInstance().showInterstitialAd(this);
    }

    private void setupViewPager() {
        TutorialPagerAdapter adapter = new TutorialPagerAdapter(this);
        binding.pager.setAdapter(adapter);
        // The dot count follows the adapter's six pages, and each dot gets 8-pixel left and right
        // margins; at least one page is needed because dot 0 is marked active after the loop.
        dotCount = adapter.getCount();
        dotViews = new ImageView[dotCount];
        for (int i = 0; i < dotCount; i++) {
            dotViews[i] = new ImageView(this);
            dotViews[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.non_active_dot));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(8, 0, 8, 0);
            binding.sliderDots.addView(dotViews[i], params);
        }
        binding.nextButton.setOnClickListener(this::goToNextPage);
        dotViews[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot));
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                if (position == 0) {
                    binding.previousButton.setVisibility(View.INVISIBLE);
                } else {
                    binding.previousButton.setVisibility(View.VISIBLE);
                }
                // Index 5 is the last of TutorialPagerAdapter's six pages.
                if (position == 5) {
                    binding.nextButton.setVisibility(View.INVISIBLE);
                } else {
                    binding.nextButton.setVisibility(View.VISIBLE);
                }
                // The handler is replaced on each selection so the lambda holds the page just
                // selected; from page 5 a tap goes to page 4, and at page 0 the guard below does
                // nothing.
                binding.previousButton.setOnClickListener(v -> goToPreviousPage(position, v));

                for (int i = 0; i < dotCount; i++) {
                    dotViews[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.non_active_dot));
                }
                dotViews[position].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot));

                // On the last page the dots and skip button are hidden and the get-started button
                // slides in; any other page restores them and hides get-started.
                if (position == 5) {
                    binding.sliderDots.setVisibility(View.INVISIBLE);
                    binding.skipButton.setVisibility(View.INVISIBLE);
                    binding.getStartedButton.setVisibility(View.VISIBLE);
                    binding.getStartedButton.startAnimation(slideAnimation);
                } else {
                    binding.sliderDots.setVisibility(View.VISIBLE);
                    binding.skipButton.setVisibility(View.VISIBLE);
                    binding.getStartedButton.setVisibility(View.INVISIBLE);
                }
            }

            private void goToPreviousPage(int position, View v) {
                if (position > 0) {
                    binding.pager.setCurrentItem(position - 1, true);
                }
            }
        });
    }

    /**
     * Previous is hidden on start, since the pager opens on page 0 before any selection has bound
     * its handler.
     */
    private void setupButtons() {
        binding.previousButton.setVisibility(View.INVISIBLE);
        binding.skipButton.setOnClickListener(this::onSkipClicked);
        binding.getStartedButton.setOnClickListener(this::onDoneClicked);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HelpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupButtons();
        setupViewPager();
        startEntryAnimations();
    }
}
