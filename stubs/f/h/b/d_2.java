// Stand-in for the ad SDK's initializer (not served here): K(context, listener) reports a
// finished initialization at once.
package f.h.b;

import android.content.Context;

import c.d.b.b.a.x.b;
import c.d.b.b.a.x.c_2;

public final class d_2 {
    private d_2() {
    }

    public static void K(Context context, c_2 listener) {
        listener.a(new b());
    }
}
