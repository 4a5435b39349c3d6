package app.ads2;

/**
 * Bridges the ad's close callback to the presenter that owns it.
 */
public final class AdDisplayHandler extends c.d.b.b.a.c_2 {

  public final AdPresenter presenter;

  // Runs the presenter's close callback.
  @Override
  public void e() {
    // Invoked on each close; the presenter's callback must tolerate repeated calls if the ad
    // closes more than once.
    presenter.adClosedCallback.invoke();
  }

  public AdDisplayHandler(AdPresenter presenter) {
    this.presenter = presenter;
  }
}
