// Stand-in for the ad SDK's internal provider classes that gs.java uses, written from how gs calls them.
package c.d.b.b.e.a;

import android.view.View;

/** Module read by uc0 (a: null unless a test sets a View) and tc0 (b). */
public class nc0 {
    View a;
    bc0 b = new bc0();

    public nc0() {
    }
}
