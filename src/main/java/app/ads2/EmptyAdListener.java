package app.ads2;

/**
 * Stateless no-op listener; the single shared instance can be passed wherever an ad event listener
 * is required.
 */
public final class EmptyAdListener implements c.d.b.b.a.x.c_2 {

  public static final EmptyAdListener INSTANCE = new EmptyAdListener();

  @Override
  public final void a(c.d.b.b.a.x.b adEvent) {
  }
}
