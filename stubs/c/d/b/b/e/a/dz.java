// Stand-in for the ad SDK's internal provider classes that gs.java uses, written from how gs calls them.
package c.d.b.b.e.a;

/** Module read by gz (a), hz (b), iz (c) and fz (d). */
public class dz {
    mc1 a = new mc1();
    bd1 b = new bd1();
    rc1 c = new rc1();
    String d = "unit";

    public dz() {
    }
}
