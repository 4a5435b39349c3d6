package app.ads2;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds the activity and close callback needed to show an ad; the ad itself is assigned later.
 */
public final class AdPresenter {

  /**
   * Callback to be executed when ad closed.
   */
  public final Function0<Unit> adClosedCallback;

  public final Activity activity;

  /**
   * Null until an ad is loaded and assigned.
   */
  public InterstitialAd ad;

  public AdPresenter(Activity activity, Function0<Unit> adClosed) {
    // Both arguments are null-checked, so neither field is ever null after construction.
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(adClosed, "adClosed");

    this.activity = activity;
    adClosedCallback = adClosed;
  }

  /**
   * Creates the interstitial with AdDisplayHandler as its listener and starts loading it.
   */
  public final void setup() {
    ad = new InterstitialAd(activity);
    ad.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
    ad.setAdListener(new AdDisplayHandler(this));
    ad.loadAd(new AdRequest.Builder().build());
  }
}
