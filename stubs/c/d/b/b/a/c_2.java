// Stand-in for the ad SDK's ad listener (not served here): e() is called when an ad closes.
package c.d.b.b.a;

public abstract class c_2 {
    public void e() {
    }
}
