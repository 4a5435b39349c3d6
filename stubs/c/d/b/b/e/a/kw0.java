// Stand-in for the ad SDK's internal provider classes that gs.java uses, written from how gs calls them.
package c.d.b.b.e.a;

public class kw0 {
    kw0(f20 a, y20 b, h30 c, r30 d, Object e, e40 f, p80 g, l50 h, n20 i) {
    }
}
