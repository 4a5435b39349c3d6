// Stand-in for the ad SDK's initialization listener (not served here).
package c.d.b.b.a.x;

public interface c_2 {
    void a(b status);
}
