/*
 * Entry screen with a privacy link and a Go button. Go checks the consent box on every tap: if it
 * is ticked, the tutorial opens and this screen closes; if not, a toast appears and the screen
 * stays.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.UI;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.HelpTutorial.MainHelpTutorialActivity;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.R;
import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.databinding.SplashBinding;

/**
 * Launcher screen. Go leads to the tutorial only once the privacy check box is ticked.
 */
public class SplashActivity extends AppCompatActivity {
    private SplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Listeners are set after setContentView, once binding holds the inflated views.
        binding.privacyPolicy.setOnClickListener(this::openPrivacyPolicy);
        binding.goButton.setOnClickListener(this::onGoClick);
    }

    /**
     * The same page MainActivity's menu opens.
     */
    private void openPrivacyPolicy(View v) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://studio.example/privacy")));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void onGoClick(View v) {
        if (binding.checkBox.isChecked()) {
            startActivity(new Intent(this, MainHelpTutorialActivity.class));
            // Finishing removes this screen from the back stack, so Back from the tutorial does
            // not return here.
            finish();
        } else {
            Toast.makeText(this, R.string.accept_privacy, Toast.LENGTH_SHORT).show();
        }
    }
}
