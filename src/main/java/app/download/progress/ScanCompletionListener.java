/*
 * Reports a finished media scan by calling the downloader's listener with the stored position. The
 * call is posted to the activity's UI thread because the thread the scanner calls back on is not
 * guaranteed; the scanned path and URI are ignored.
 */
package app.download.progress;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class ScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {

  public final MediaDownloader controller;

  public final int position;

  public ScanCompletionListener(MediaDownloader controller, int position) {
    this.controller = controller;
    this.position = position;
  }

  @Override
  public final void onScanCompleted(String path, Uri uri) {
    controller.activity.runOnUiThread(new Runnable() {
      @Override
      public final void run() {
        controller.listener.onComplete(position);
      }
    });
  }
}
