package com.drasavik.downloadvideo.frompinterest.util

import android.app.Activity
import android.content.Context
import app.rating.showToast

/**
 * Shows a short toast of [message]: a string resource id or any text.
 */
fun Context.toast(message: Any) = showToast(this, message)

/**
 * The activity's simple class name, e.g. "MainActivity".
 */
val Activity.activityName: String
    get() = javaClass.simpleName
