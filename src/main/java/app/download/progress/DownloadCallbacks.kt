/*
 * Relays download events from the downloader to the owning fragment, which holds all the shared
 * state. onStart marks the fragment busy, and onProgress moves the progress dialog on the main
 * thread. onComplete logs a success event, closes the dialog, and then shows an interstitial or
 * falls back to a toast and the video page. onError passes the failure to the fragment's handlers.
 */
package app.download.progress

import android.os.Bundle
import app.rating.getAppVersion
import app.rating.showToast
import com.google.android.gms.ads.InterstitialAd
import com.drasavik.downloadvideo.frompinterest.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadCallbacks(fragment: DownloadFragment) : MediaDownloader.DownloadListener {

    private val fragment = fragment

    override fun onStart() {
        fragment.isDownloading = true
    }

    override fun onComplete(type: Int) {
        val currentActivity = fragment.activity
        // When the fragment is detached and has no activity, the literal "app_version" is logged
        // instead.
        val versionName = currentActivity?.let { getAppVersion(it) } ?: "app_version"
        val bundle = Bundle().apply {
            putString("success_message", versionName)
        }
        fragment.firebaseAnalytics.logEvent("download_success", bundle)
        // Keeps the type reported by the downloader as the fragment's target tab.
        fragment.targetTab = type
        if (fragment.progressDialog.dialog.isShowing) {
            fragment.progressDialog.dialog.dismiss()
        }
        // The rate prompt is checked after every finished download.
        fragment.appRate.showRateDialogIfNeeded()
        val interstitialAd: InterstitialAd = fragment.interAd.ad
        // A loaded interstitial takes the place of the toast and showVideoPage, which run only
        // when no ad is ready.
        if (interstitialAd.isLoaded) {
            interstitialAd.show()
        } else {
            if (fragment.activity != null) {
                fragment.activity?.let {
                    showToast(
                        it,
                        R.string.download_completed,
                    )
                }
            }
            fragment.showVideoPage()
        }
    }

    override suspend fun onError(url: String, error: String) {
        // The error is handled first and then logged with the URL that failed.
        fragment.handleErrorOnMain("onError: $error")
        fragment.logErrorEvent(url, "onError: $error")
    }

    override suspend fun onProgress(progress: Float) {
        withContext(Dispatchers.Main) {
            // Real progress replaces the fake ticker, which would otherwise overwrite it.
            fragment.progressTicker?.cancel()
            // Scales the given fraction over the range still left above currentProgress, e.g.
            // currentProgress 40 and progress 0.5 gives 40 + 30 = 70.
            val progressIncrement = (100 - fragment.currentProgress) * progress
            // toInt truncates the increment, e.g. 60 × 0.33 = 19.8 adds 19.
            fragment.progressDialog.setProgress(fragment.currentProgress + progressIncrement.toInt())
        }
    }
}
