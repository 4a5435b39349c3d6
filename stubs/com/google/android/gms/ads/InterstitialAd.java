// Stand-in for the ad SDK's interstitial ad (not served here): it loads nothing, so it is never
// loaded unless a test marks it so; show() then reports the ad closed to its listener.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    // Loads the request: the stand-in has no ads to load.
    public void loadAd(AdRequest request) {
    }

    // Only tests call this.
    public void markLoaded() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            // Closing is reported at once, with no onAdOpened call before it.
            listener.onAdClosed();
        }
    }
}
