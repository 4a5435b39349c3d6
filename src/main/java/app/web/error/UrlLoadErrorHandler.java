package app.web.error;

import app.net.ErrorListener;
import app.net.RequestError;
import app.util.Logger;

/**
 * Logs failed loads of one URL and hands the listener a null result.
 */
public final class UrlLoadErrorHandler implements ErrorListener {
   public final String url;

   public final UrlLoadListener listener;

   public UrlLoadErrorHandler(String url, UrlLoadListener listener) {
      this.url = url;
      this.listener = listener;
   }

   @Override
   public final void onError(RequestError error) {
      Logger.error("Failed to load URL: " + url + "\n" + error);
      // A failed load is reported to the listener as a null result
      this.listener.onResult(null);
   }
}
