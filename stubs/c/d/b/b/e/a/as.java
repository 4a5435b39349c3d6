// Stand-in for the ad SDK's internal provider classes that gs.java uses, written from how gs calls them.
package c.d.b.b.e.a;

/** Module that gs takes but does not read. */
public class as {
    public as() {
    }
}
