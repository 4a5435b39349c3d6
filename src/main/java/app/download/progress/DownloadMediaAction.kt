/*
 * Picks how to fetch a URL by its ending. A .mp4 URL goes straight to the downloader as type 1
 * with a "video_" name, and .jpg, .jpeg or .gif as type 0 with an "image_" name. Anything else
 * goes to the parser.
 */
package app.download.progress

import app.media.query.FileNameInfo

class DownloadMediaAction(fragment: DownloadFragment, url: String) {
    private val fragment = fragment
    private val url: String = url
    suspend fun perform() {
        // endsWith is case-sensitive, so ".MP4" or a trailing query string falls through to the
        // parser.
        if (url.endsWith(".mp4")) {
            val timestamp = System.currentTimeMillis()
            val videoFileName = "video_$timestamp"
            val fileNameInfo = FileNameInfo(url, 1, videoFileName)
            fragment.mediaDownloader.download(fileNameInfo)
        } else if (url.endsWith(".jpg") || url.endsWith(".jpeg") || url.endsWith(".gif")) {
            val timestamp = System.currentTimeMillis()
            val imageFileName = "image_$timestamp"
            val fileNameInfo = FileNameInfo(url, 0, imageFileName)
            fragment.mediaDownloader.download(fileNameInfo)
        } else {
            // Not a direct media link: let the parser resolve the actual media URL
            fragment.mMediaParser.parse(url)
        }
    }
}
