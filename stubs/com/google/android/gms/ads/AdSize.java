// Stand-in for the ad SDK's ad size (not served here), in dp.
package com.google.android.gms.ads;

public final class AdSize {
    // The size that marks a failed computation.
    public static final AdSize INVALID = new AdSize(0, 0);

    private final int width;
    private final int height;
    // Set on adaptive sizes.
    public boolean adaptive;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
