// Stand-in for the ad SDK's ad size (not served here), in dp.
package c.d.b.b.a;

public final class f_2 {
    public static final f_2 g = new f_2(320, 50);
    // The size that marks a failed computation.
    public static final f_2 o = new f_2(0, 0);

    private final int width;
    private final int height;
    // Set on adaptive sizes.
    public boolean d;

    public f_2(int width, int height) {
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
