/*
 * Plays one video with standard playback controls and an up arrow that acts as back; a missing
 * link closes the screen at once.
 */
package com.drasavik.downloadvideo.frompinterest.ui.video;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.rating.AppUtilsKt;

import com.drasavik.downloadvideo.frompinterest.R;

import kotlin.text.StringsKt;

/**
 * Plays the video whose content URI arrives as the "video_uri" string extra.
 */
public final class PreviewVideoActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_preview_video);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        String videoUri = getIntent().getStringExtra("video_uri");
        // A null or whitespace-only extra cannot name a video, so the screen toasts and finishes;
        // the return keeps onCreate from reaching the video view.
        if (videoUri == null || StringsKt.isBlank(videoUri)) {
            AppUtilsKt.showToast(this, R.string.cannot_open_file_message);
            finish();
            return;
        }
        VideoView videoView = findViewById(R.id.videoView);
        MediaController controller = new MediaController(this);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        videoView.setVideoURI(Uri.parse(videoUri));
        videoView.start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Other menu items keep the default handling.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        // The up arrow goes through the back dispatcher, so it behaves exactly like the system
        // back button.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }
}
