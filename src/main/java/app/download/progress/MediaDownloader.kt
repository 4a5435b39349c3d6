/*
 * Saves a remote media file into shared storage and reports its life cycle to a listener.
 * download() calls onStart, then picks the MediaStore path on Android R and above or a plain file
 * under external storage below it, and turns any exception into onError. Both storage paths hand
 * one output stream to downloadMedia. That method either fetches a single URL or expands an HLS
 * playlist into segment URLs, and writeData copies each response into that stream in order. Below
 * R, completion goes through ScanCompletionListener after the media scan; from R on, onComplete
 * runs on the main dispatcher.
 */
package app.download.progress

import android.app.Activity
import android.content.ContentValues
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import app.media.query.FileNameInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

/**
 * activity supplies the content resolver and the context for the media scan; listener receives
 * start, progress, error and completion callbacks.
 */
class MediaDownloader(@JvmField val activity: Activity, @JvmField val listener: DownloadListener) {

    /**
     * Only this method catches exceptions, so a failure in either storage path reaches the
     * listener solely as onError, and onComplete is never reached after a failure on the R path.
     */
    suspend fun download(fileInfo: FileNameInfo) {
        "download: $fileInfo".printV(this@MediaDownloader)
        listener.onStart()
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                downloadMediaFromR(fileInfo)
            } else {
                downloadMediaBelowR(fileInfo)
            }
        } catch (e: Exception) {
            e.message.printV(this@MediaDownloader)
            listener.onError(fileInfo.url, "Exception: ${e.message}")
        }
    }

    suspend fun downloadMedia(fileInfo: FileNameInfo, fileOutputStream: FileOutputStream) {
        // HLS: read the master playlist, follow its last variant playlist and collect the segment URLs
        val allSegments = if (fileInfo.url.contains("m3u8")) {
            val mainUrl = fileInfo.url
            // Keeps everything up to and including the last slash, e.g. "a/b/master.m3u8" becomes
            // "a/b/", so relative variant names resolve beside the master playlist.
            val commonBaseUrl = mainUrl.substring(0, (mainUrl.lastIndexOf("/") + 1))
            val lines = mutableListOf<String>()

            // Each call clears lines first, so reading the variant playlist replaces the master
            // playlist's lines rather than adding to them.
            fun fillLines(url: String) {
                lines.clear()
                val linkConnection = URL(url).openConnection() as HttpURLConnection
                linkConnection.connect()
                requireOk(linkConnection, url)
                val linkConnectionInputStream = linkConnection.inputStream
                val reader = BufferedReader(InputStreamReader(linkConnectionInputStream))
                var line = reader.readLine()
                while (line != null) {
                    lines.add(line)
                    line = reader.readLine()
                }
                reader.close()
                linkConnectionInputStream.close()
                linkConnection.disconnect()
            }

            fillLines(mainUrl)
            "lines: $lines".printV(this@MediaDownloader)
            val newUrls = lines.filter { it.contains("m3u8") }
            // Takes the last playlist line of the master. With no such line the index is -1 and
            // the lookup throws, which download() reports through onError.
            val variantUrl = URL(URL(commonBaseUrl), newUrls[newUrls.size - 1]).toString()
            fillLines(variantUrl)
            // Any line containing "ts" counts as a segment, and every one is resolved against the
            // variant playlist's URL, so subfolders and absolute URLs both work.
            lines.filter { it.contains("ts") }
                .map {
                    URL(URL(variantUrl), it).toString()
                }
        } else {
            // A plain file is a one-element list, so the loop below streams it whole.
            listOf(fileInfo.url)
        }
        // Every segment is appended to the same stream in playlist order, so the saved file is
        // their concatenation.
        allSegments.forEach { url ->
            val segmentConnection = URL(url).openConnection() as HttpURLConnection
            segmentConnection.connect()
            requireOk(segmentConnection, url)
            val segmentConnectionInputStream = segmentConnection.inputStream
            writeData(
                segmentConnectionInputStream,
                fileOutputStream,
                segmentConnection.contentLength
            )
            segmentConnectionInputStream.close()
            segmentConnection.disconnect()
        }
    }

    /**
     * A non-200 reply (playlist, segment or file alike) fails the whole download rather than
     * leaving a part out; download() reports it through onError.
     */
    private fun requireOk(connection: HttpURLConnection, url: String) {
        if (connection.responseCode != HttpURLConnection.HTTP_OK) {
            connection.disconnect()
            throw IOException("HTTP ${connection.responseCode}: $url")
        }
    }

    suspend fun downloadMediaBelowR(fileInfo: FileNameInfo) {
        val externalStorage = Environment.getExternalStorageDirectory().toString()
        // Type 1 is saved under Movies; any other type goes under Pictures.
        val path = externalStorage + "/" + if (fileInfo.type == 1) {
            "Movies/PinDown/"
        } else {
            "Pictures/PinDown/"
        }
        val directory = File(path)
        if (!directory.exists()) {
            // mkdir creates only the last folder, so it relies on the parent Movies or Pictures
            // folder already existing.
            directory.mkdir()
        }
        val fileName = fileInfo.buildFileName()
        var file = File(path, fileName)
        // A name clash is avoided by prefixing the current time in milliseconds, e.g. "clip.mp4"
        // becomes "123_clip.mp4".
        if (file.exists()) {
            file = File(path, "${System.currentTimeMillis()}_$fileName")
        }
        // use closes the stream even when the download throws, and it closes before the scan
        // starts.
        FileOutputStream(file).use { fOut ->
            downloadMedia(fileInfo, fOut)
        }

        // The scan makes the new file visible to media apps; completion is signalled from the scan
        // callback, not from here.
        MediaScannerConnection.scanFile(
            activity,
            arrayOf(file.absolutePath), null,
            ScanCompletionListener(this@MediaDownloader, fileInfo.type)
        )
    }


    suspend fun downloadMediaFromR(fileInfo: FileNameInfo) {
        val values = ContentValues()

        values.put(
            MediaStore.MediaColumns.RELATIVE_PATH, if (fileInfo.type == 1) {
                "Movies/PinDown/"
            } else {
                "Pictures/PinDown/"
            }
        )
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileInfo.buildFileName())

        // The extension of the saved file name, so an HLS playlist is typed as the mp4 it is saved
        // as. An unknown type is left out for the media store to take from the display name.
        val mimeExtension = fileInfo.buildFileName().substringAfterLast(".")
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(mimeExtension)
        if (mimeType != null) values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        // While IS_PENDING is 1 the entry stays hidden from other apps until the update below
        // clears it.
        values.put(MediaStore.MediaColumns.IS_PENDING, 1)

        val collection = if (fileInfo.type == 1) {
            MediaStore.Video.Media.getContentUri(
                MediaStore.VOLUME_EXTERNAL_PRIMARY
            )
        } else {
            MediaStore.Images.Media.getContentUri(
                MediaStore.VOLUME_EXTERNAL_PRIMARY
            )
        }
        val uri = activity.contentResolver.insert(collection, values)

        val file = uri?.let { activity.contentResolver.openFileDescriptor(it, "w") }

        val fOut = FileOutputStream(file?.fileDescriptor)
        // A failed download removes its pending entry, so no hidden partial item is left behind.
        try {
            downloadMedia(fileInfo, fOut)
        } catch (e: Exception) {
            if (uri != null) activity.contentResolver.delete(uri, null, null)
            throw e
        } finally {
            file?.close()
        }

        // Clearing first means the update changes only IS_PENDING and does not resend the path,
        // name or type.
        values.clear()

        values.put(MediaStore.MediaColumns.IS_PENDING, 0)
        if (uri != null) {
            activity.contentResolver.update(uri, values, null, null)
        }

        // The listener's onComplete is switched onto the main thread.
        withContext(Dispatchers.Main) {
            listener.onComplete(fileInfo.type)
        }
    }

    interface DownloadListener {
        fun onStart()
        suspend fun onError(url: String, error: String)
        suspend fun onProgress(progress: Float)
        fun onComplete(type: Int)
    }

    /**
     * Copies in 4096-byte chunks until read returns -1. For example, with fullSize 8192, the first
     * full chunk reports 0.5 and the second reports 1.0.
     */
    suspend fun writeData(input: InputStream?, fOut: FileOutputStream, fullSize: Int) {
        // A null stream writes nothing and reports no progress.
        if (input == null) return
        val data = ByteArray(4096)
        var total = 0
        var count: Int = input.read(data)
        while (count != -1) {
            total += count
            fOut.write(data, 0, count)
            // Progress is per segment: total restarts at zero for each URL. An unknown size
            // (fullSize -1) reports no progress.
            if (fullSize > 0) listener.onProgress(total.toFloat() / fullSize)
            count = input.read(data)
        }
    }

}
