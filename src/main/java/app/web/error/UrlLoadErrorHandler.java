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

   public UrlLoadErrorHandler(String string, UrlLoadListener listener) {
      this.url = string;
      this.listener = listener;
   }

   @Override
   public final void onError(RequestError error) {
      String url = this.url;
      String description = error.toString();
      // Capacity 21 is the 20-character prefix plus the newline, so the builder never regrows.
      // String.valueOf keeps a null url from throwing.
      Logger.error((new StringBuilder(21 + String.valueOf(url).length() + String.valueOf(description).length())).append("Failed to load URL: ").append(url).append("\n").append(description).toString());
      // A failed load is reported to the listener as a null result
      this.listener.onResult((String)null);
   }
}
