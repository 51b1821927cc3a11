/*
 * Shows the same six-page TutorialPagerAdapter walkthrough with dots and navigation buttons, and
 * every way out of it leads to MainActivity. onCreate wires the buttons, then the pager and dots,
 * then loads the animations. A page-change listener then repaints the dots and switches which
 * controls are visible for each selected page. Skip and get-started start MainActivity and request
 * an interstitial ad through AdManager without finishing this activity. The back key finishes it
 * first and then does the same. The dots, their count and the slide animation are fields shared
 * between setup and the listener.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.HelpTutorial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.databinding.MainHelpTutorialBinding;

import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Ads.AdManager;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.R;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.UI.MainActivity;

import java.util.Objects;

public class MainHelpTutorialActivity extends AppCompatActivity {
    /**
     * The page listener reads this when the last page is selected, so it must be loaded in
     * onCreate before any swipe.
     */
    private Animation slideAnimation;
    private int dotCount;
    private ImageView[] dotViews;
    private MainHelpTutorialBinding binding;

    private void startEntryAnimations() {
        slideAnimation = AnimationUtils.loadAnimation(this, R.anim.view_show);
        binding.skipButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.righttoleft));
    }

    /**
     * Starts MainActivity, then asks the shared AdManager to show an interstitial ad, using this
     * activity as its context.
     */
    private void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        AdManager.getInstance().showInterstitialAd(this);
    }

    @Override
    public void onBackPressed() {
        // finish() runs before openMainActivity so this screen is not kept behind the main screen
        // that opens next.
        finish();
        openMainActivity();
    }

    /**
     * Moves one page forward with animation, for example page 0 to page 1.
     */
    private void goToNextPage(View v) {
        int nextPage = binding.pager.getCurrentItem() + 1;
        if (Objects.requireNonNull(binding.pager.getAdapter()).getCount() > binding.pager.getCurrentItem()) {
            binding.pager.setCurrentItem(nextPage, true);
        }
    }

    private void onSkipClicked(View v) {
      openMainActivity();
    }

    private void onDoneClicked(View v) {
     openMainActivity();
    }

    private void setupViewPager() {
        TutorialPagerAdapter adapter = new TutorialPagerAdapter(this);
        binding.pager.setAdapter(adapter);
        // One dot is made per adapter page, with 8-pixel side margins; at least one page is
        // required because dot 0 is set active after the loop.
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
        // The listener only repaints dots on a selection, so the first dot is lit here by hand.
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
                // 5 is the last index of TutorialPagerAdapter's six pages.
                if (position == 5) {
                    binding.nextButton.setVisibility(View.INVISIBLE);
                } else {
                    binding.nextButton.setVisibility(View.VISIBLE);
                }
                // Rebound on every selection so the lambda captures the selected page; from page 3
                // a tap selects page 2, and the guard ignores page 0.
                binding.previousButton.setOnClickListener(v -> goToPreviousPage(position, v));

                // Reset all dots, then light only the selected one.
                for (int i = 0; i < dotCount; i++) {
                    dotViews[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.non_active_dot));
                }
                dotViews[position].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot));

                // On the last page, the dots and skip button give way to the animated get-started
                // button; leaving it brings them back.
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
     * Previous is hidden at launch because the pager starts on page 0 and no handler has been
     * attached to it yet.
     */
    private void setupButtons() {
        binding.previousButton.setVisibility(View.INVISIBLE);
        binding.skipButton.setOnClickListener(this::onSkipClicked);
        binding.getStartedButton.setOnClickListener(this::onDoneClicked);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainHelpTutorialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupButtons();
        setupViewPager();
        startEntryAnimations();
    }
}
