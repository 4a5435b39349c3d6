// Stand-in for the ad SDK's internal provider classes that gs.java uses, written from how gs calls them.
package c.d.b.b.e.a;

import java.util.Collections;

/** Parent component: every field is a working provider. */
public class ds {
    /** Single values of types gs does not name. */
    public f32 k = one(), J = one(), K = one(), N = one(), m = one(), b1 = one(), c0 = one(), f0 = one(),
            q1 = one(), s1 = one(), n2 = one(), r2 = one(), v2 = one();
    /** Set elements (go to an e32's a list). */
    public f32 Q1 = elem(), T1 = elem(), U1 = elem(), X1 = elem(), Y1 = elem(), d2 = elem(), e2 = elem(),
            f2 = elem(), j2 = elem();
    /** Sets (go to an e32's b list). */
    public f32 O1 = set(), P1 = set(), R1 = set(), S1 = set(), V1 = set(), W1 = set(), Z1 = set(), a2 = set(),
            b2 = set(), c2 = set(), g2 = set(), h2 = set(), i2 = set(), o2 = set(), p2 = set(), q2 = set(), s2 = set();
    public final W2 w2 = new W2();

    public ds() {
    }

    static final class W2 {
        public f32 g0 = one(), h = one(), o = one(), q = one(), K = one(), L = one(), M = one(), I = one(),
                a0 = one(), n = one(), m = one(), h0 = one(), f0 = one();
    }

    static f32 one() { return Object::new; }
    static f32 elem() { return b80::new; }
    static f32 set() { return () -> Collections.singleton(new b80<>()); }
}
