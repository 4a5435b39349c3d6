package app.download.progress

import android.util.Log

/**
 * Logs this value verbosely under the simple class name of [owner], e.g. "MediaDownloader".
 */
fun Any?.printV(owner: Any) {
    // A null receiver is logged as the text "null", because toString() on Any? does not throw.
    Log.v(owner.javaClass.simpleName, toString())
}
