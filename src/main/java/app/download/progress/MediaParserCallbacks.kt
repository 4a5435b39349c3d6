package app.download.progress

import app.media.query.FileNameInfo

class MediaParserCallbacks(fragment: DownloadFragment) : DownloadHelper.Callbacks {

    private val fragment = fragment

    /**
     * Shows the error on main and logs it with the URL.
     */
    override suspend fun onFailure(url: String, reason: String) {
        fragment.handleErrorOnMain("onFailure: $reason")
        fragment.logErrorEvent(url, "onFailure: $reason")
    }

    /**
     * Resolved media goes through the same downloader as direct links.
     */
    override suspend fun enqueueDownload(fileInfo: FileNameInfo) {
        fragment.mediaDownloader.download(fileInfo)
    }
}
