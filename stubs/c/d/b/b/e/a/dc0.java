// Stand-in for the ad SDK's internal provider classes that gs.java uses, written from how gs calls them.
package c.d.b.b.e.a;

public abstract class dc0 {
    public abstract b30 a();
    public abstract h30 b();
    public abstract f20 c();
    public abstract y20 d();
    public abstract f80 e();
    public abstract qw0 f();
    public abstract kw0 g();
    public abstract sb0 h();
}
