// Stand-in for the ad SDK's internal provider classes that gs.java uses, written from how gs calls them.
package c.d.b.b.e.a;

import org.json.JSONObject;

/** Module read by ib0 (a) and jb0 (b). */
public class gb0 {
    JSONObject a = new JSONObject();
    rg0 b = new rg0();

    public gb0() {
    }
}
