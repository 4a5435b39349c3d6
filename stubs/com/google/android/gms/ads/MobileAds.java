// Stand-in for the ad SDK's initializer (not served here): initialize(context, listener) reports a
// finished initialization at once.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Runs before initialize returns, unlike the SDK's later callback.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
