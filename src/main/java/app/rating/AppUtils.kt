package app.rating

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.Toast

/**
 * Flags of an intent that opens a store page: a new document task kept out of this app's history.
 */
const val STORE_INTENT_FLAGS =
    Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK

/**
 * The version name of this app, or null when the package cannot be looked up.
 */
fun getAppVersion(context: Context): String? = try {
    // Flags 0 asks for no extra package data. versionName itself may still be null, which callers
    // see the same way as a failed lookup.
    context.packageManager.getPackageInfo(context.packageName, 0).versionName
} catch (e: PackageManager.NameNotFoundException) {
    null
}

/**
 * Shows a short toast of [message]: a string resource id or any text.
 */
fun showToast(context: Context, message: Any) {
    // An Int is always taken as a string resource id, so a number meant to be shown as text must
    // be passed as a String.
    if (message is Int) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    } else {
        Toast.makeText(context, message.toString(), Toast.LENGTH_SHORT).show()
    }
}
