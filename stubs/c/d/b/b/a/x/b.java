// Stand-in for the ad SDK's initialization status (not served here).
package c.d.b.b.a.x;

public final class b {
}
