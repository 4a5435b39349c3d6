/*
 * Forwards an interstitial ad's close event to the owning presenter's close callback; every other
 * ad event keeps AdListener's default behaviour.
 */
package app.ads2;

import com.google.android.gms.ads.AdListener;

public final class AdDisplayHandler extends AdListener {

  public final AdPresenter presenter;

  // Runs the presenter's close callback.
  @Override
  public void onAdClosed() {
    presenter.adClosedCallback.invoke();
  }

  public AdDisplayHandler(AdPresenter presenter) {
    this.presenter = presenter;
  }
}
