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

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.house_ads, this);
        View findViewById = findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.title)");
        this.title = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.description);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.description)");
        this.description = (TextView) findViewById2;
        View findViewById3 = findViewById(R.id.icon);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.icon)");
        this.icon = (ImageView) findViewById3;
        View findViewById4 = findViewById(R.id.installButton);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.installButton)");
        this.installButton = (Button) findViewById4;
        // 8 is View.GONE, so the ad takes no layout space until something makes it visible.
        setVisibility(8);
    }
}
