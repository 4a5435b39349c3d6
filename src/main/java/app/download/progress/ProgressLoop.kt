/*
 * Raises dialog progress every 100 ms until it reaches 50 or downloading begins.
 */
package app.download.progress

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun DownloadFragment.progressLoop() {
    while (currentProgress < 50 && !isDownloading) {
        delay(100)
        currentProgress++
        withContext(Dispatchers.Main) {
            // Dialog updates must run on the main thread.
            progressDialog.setProgress(currentProgress)
        }
    }
}
