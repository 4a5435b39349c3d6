package com.drasavik.downloadvideo.frompinterest.ui.image;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import app.common.util.ToastHelper;

import c.c.a.g_2;
import c.c.a.l.w.c.l;
import c.c.a.l.w.c.q;
import c.c.a.p.e_2;

import com.drasavik.downloadvideo.frompinterest.R;

import f.b.c.h_2;

import h.p.d_2;

import java.util.HashMap;

public final class PreviewImageActivity extends h_2 {
    public HashMap _$_findViewCache;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_preview_image);
        f.b.c.a actionBar = q();
        if (actionBar != null) {
            actionBar.c(true);
        }
        String stringExtra = getIntent().getStringExtra("image_uri");
        // Without a usable image_uri there is nothing to load, so the user gets a toast and the
        // activity finishes before any request starts.
        if (stringExtra == null || d_2.h(stringExtra)) {
            ToastHelper.showToast(this, R.string.cannot_open_file_message);
            finish();
            return;
        }
        // The load request is tied to this activity and reads from the passed URI.
        g_2<Drawable> request = c.c.a.b.b(this).j.d(this).j(Uri.parse(stringExtra));
        c.c.a.p.a options = new e_2().p(l.a, new q());
        options.C = true;
        g_2 requestWithOptions = request.b(options);
        // The view cache is created on first use and then reused for the image view lookup.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(R.id.imageView));
        if (view == null) {
            view = findViewById(R.id.imageView);
            this._$_findViewCache.put(Integer.valueOf(R.id.imageView), view);
        }
        requestWithOptions.v((ImageView) view);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        h.k.b.d_2.f(menuItem, "item");
        // Only the home/up item is handled here; every other item goes to the superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        i.a();
        return true;
    }
}
