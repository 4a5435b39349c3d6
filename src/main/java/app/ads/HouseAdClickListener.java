/*
 * Opens the store listing for the app id given at construction when a house ad view is clicked. It
 * tries the market scheme first and switches to the https store page when nothing resolves it. The
 * activity is started from the context that the HouseAds object returns.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.rating.AppUtilsKt;

import com.aldavio.houseads.HouseAds;

public final class HouseAdClickListener implements View.OnClickListener {
    public final String appId;
    public final HouseAds houseAds;

    public HouseAdClickListener(HouseAds houseAds, String appId) {
        this.houseAds = houseAds;
        this.appId = appId;
    }

    @Override
    public final void onClick(View view) {
        Context context = houseAds.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId));
        // Both intents get the same store flags that the rating dialog uses.
        intent.addFlags(AppUtilsKt.STORE_INTENT_FLAGS);
        // Fall back to the web store page when no market app can handle the link
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appId));
            intent.addFlags(AppUtilsKt.STORE_INTENT_FLAGS);
        }
        context.startActivity(intent);
    }
}
