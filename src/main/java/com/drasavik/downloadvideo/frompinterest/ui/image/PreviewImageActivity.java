/*
 * Screen that shows a single image whose URI string arrives in the "image_uri" intent extra,
 * loaded by Glide into the layout's ImageView and scaled with fitCenter. A missing or blank extra
 * shows a toast and closes the screen instead of loading anything. The action bar's up arrow is
 * handled as a back press.
 */
package com.drasavik.downloadvideo.frompinterest.ui.image;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import app.rating.AppUtilsKt;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import com.drasavik.downloadvideo.frompinterest.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.HashMap;

public final class PreviewImageActivity extends AppCompatActivity {
    public HashMap _$_findViewCache;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_preview_image);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        String imageUri = getIntent().getStringExtra("image_uri");
        // isBlank also rejects strings made only of whitespace, such as " ", so Uri.parse never
        // sees them.
        if (imageUri == null || StringsKt.isBlank(imageUri)) {
            AppUtilsKt.showToast(this, R.string.cannot_open_file_message);
            finish();
            // Returning right after finish keeps a Glide request from starting for an activity
            // that is already closing.
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(this).load(Uri.parse(imageUri));
        RequestOptions options = new RequestOptions().fitCenter();
        RequestBuilder<Drawable> requestWithOptions = request.apply(options);
        // The id-to-view map is created on first use and caches the ImageView lookup for the life
        // of the activity.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(R.id.imageView));
        if (view == null) {
            view = findViewById(R.id.imageView);
            this._$_findViewCache.put(Integer.valueOf(R.id.imageView), view);
        }
        // Glide starts the load only when into is called, so the request built above does nothing
        // before this line.
        requestWithOptions.into((ImageView) view);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        // Going through the dispatcher instead of calling finish lets any registered back
        // callbacks run first.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }
}
