/*
 * Does nothing when ad SDK initialization completes and discards the status; its static INSTANCE
 * serves as a reusable listener for that call.
 */
package app.ads2;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class EmptyAdListener implements OnInitializationCompleteListener {

  public static final EmptyAdListener INSTANCE = new EmptyAdListener();

  @Override
  public final void onInitializationComplete(InitializationStatus status) {
  }
}
