package com.aldavio.houseads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasavik.downloadvideo.frompinterest.R;

import h.k.b.d_2;

/**
 * Inflates house_ads into itself and exposes the title, description, icon and install button for a
 * caller to fill.
 */
public final class HouseAds extends FrameLayout {
    public TextView title;
    public TextView description;
    public ImageView icon;
    public Button installButton;

    public HouseAds(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        d_2.f(context, "context");
        LayoutInflater.from(context).inflate(R.layout.house_ads, this);
        View findViewById = findViewById(R.id.title);
        d_2.b(findViewById, "findViewById(R.id.title)");
        this.title = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.description);
        d_2.b(findViewById2, "findViewById(R.id.description)");
        this.description = (TextView) findViewById2;
        View findViewById3 = findViewById(R.id.icon);
        d_2.b(findViewById3, "findViewById(R.id.icon)");
        this.icon = (ImageView) findViewById3;
        View findViewById4 = findViewById(R.id.installButton);
        d_2.b(findViewById4, "findViewById(R.id.installButton)");
        this.installButton = (Button) findViewById4;
        // 8 is View.GONE, so the ad takes no layout space until something makes it visible.
        setVisibility(8);
    }
}
