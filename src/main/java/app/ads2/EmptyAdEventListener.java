/*
 * Initialization-complete listener that ignores the reported status; callers can pass the shared
 * static INSTANCE wherever the ad SDK requires such a listener.
 */
package app.ads2;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class EmptyAdEventListener implements OnInitializationCompleteListener {

  public static final EmptyAdEventListener INSTANCE = new EmptyAdEventListener();

  @Override
  public final void onInitializationComplete(InitializationStatus status) {
  }
}
