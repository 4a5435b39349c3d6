/*
 * Custom FrameLayout that inflates the house_ads layout into itself and holds its title,
 * description, icon and install button in public fields so other code can fill and wire them. It
 * starts hidden, and nothing in this class ever shows it.
 */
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

public final class HouseAds extends FrameLayout {
    public TextView title;
    public TextView description;
    public ImageView icon;
    public Button installButton;

    public HouseAds(Context context, AttributeSet attributeSet) {
        // Passing 0 as the default style attribute means no theme default style is looked up; only
        // the XML attributes apply.
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Attaching to this makes the inflated views children of the frame, which the findViewById
        // calls below depend on.
        LayoutInflater.from(context).inflate(R.layout.house_ads, this);
        View titleView = findViewById(R.id.title);
        // Each check throws if its id is missing from the layout, so a layout lacking any of the
        // four views fails at construction rather than later.
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(R.id.title)");
        this.title = (TextView) titleView;
        View descriptionView = findViewById(R.id.description);
        Intrinsics.checkNotNullExpressionValue(descriptionView, "findViewById(R.id.description)");
        this.description = (TextView) descriptionView;
        View iconView = findViewById(R.id.icon);
        Intrinsics.checkNotNullExpressionValue(iconView, "findViewById(R.id.icon)");
        this.icon = (ImageView) iconView;
        View installButtonView = findViewById(R.id.installButton);
        Intrinsics.checkNotNullExpressionValue(installButtonView, "findViewById(R.id.installButton)");
        this.installButton = (Button) installButtonView;
        // The ad takes no layout space until something makes it visible.
        setVisibility(View.GONE);
    }
}
