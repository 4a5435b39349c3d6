/*
 * Handles parser results: a resolved FileNameInfo goes straight to the fragment's downloader, and
 * a failure is handled and logged with its URL.
 */
package app.download.progress

import app.media.query.FileNameInfo

class MediaParserCallbacks(fragment: DownloadFragment) : MediaParser.ParseListener {

    private val fragment = fragment

    override suspend fun onError(url: String, reason: String) {
        fragment.handleErrorOnMain("onFailure: $reason")
        fragment.logErrorEvent(url, "onFailure: $reason")
    }

    override suspend fun onParsed(fileInfo: FileNameInfo) {
        fragment.mediaDownloader.download(fileInfo)
    }
}
