package app.ads2;

import android.app.Activity;

import c.d.b.b.a.l;

import h.g_2;
import h.k.b.d_2;

/**
 * Holds the activity and close callback needed to show an ad; the ad itself is assigned later.
 */
public final class AdPresenter {

  /**
   * Callback to be executed when ad closed.
   */
  public final h.k.a.a<g_2> adClosedCallback;

  public final Activity activity;

  /**
   * Null until an ad is loaded and assigned.
   */
  public l ad;

  public AdPresenter(Activity activity, h.k.a.a<g_2> adClosed) {
    // Both arguments are null-checked, so neither field is ever null after construction.
    d_2.f(activity, "activity");
    d_2.f(adClosed, "adClosed");

    this.activity = activity;
    adClosedCallback = adClosed;
  }
}
