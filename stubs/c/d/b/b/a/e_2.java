// Stand-in for the ad SDK's ad request and its builder (not served here).
package c.d.b.b.a;

public final class e_2 {
    public e_2(a builder) {
    }

    public static final class a {
    }
}
