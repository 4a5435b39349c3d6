package app.ads2;

/**
 * Stateless no-op listener; the single shared instance serves every caller that needs an ad event
 * listener but ignores events.
 */
public final class EmptyAdEventListener implements c.d.b.b.a.x.c_2 {

  public static final EmptyAdEventListener INSTANCE = new EmptyAdEventListener();

  @Override
  public final void a(c.d.b.b.a.x.b adEvent) {
  }
}
