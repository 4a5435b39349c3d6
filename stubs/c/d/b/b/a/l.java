// Stand-in for the ad SDK's interstitial ad (not served here): it loads nothing, so it is never
// loaded unless a test marks it so; show() then reports the ad closed to its listener.
package c.d.b.b.a;

import android.content.Context;

public final class l {
    private String adUnitId;
    private c_2 listener;
    private boolean loaded;

    public l(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    // Loads the request: the stand-in has no ads to load.
    public void a(e_2 request) {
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
            listener.e();
        }
    }
}
