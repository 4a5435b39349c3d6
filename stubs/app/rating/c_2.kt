// Stands in for the coroutine library internals that d/a/*.kt use, written from their calls.
@file:Suppress("UNUSED_PARAMETER")

package app.rating

import kotlin.coroutines.CoroutineContext

object c_2 {
    /** Modes 1 and 2 are the cancellable ones. */
    @JvmStatic fun p(mode: Int) = mode == 1 || mode == 2

    /** A failure value (see h.d_2.a). */
    @JvmStatic fun h(t: Throwable): Any = h.d_2.F(t)

    /** Adds [b] as suppressed to [a]. */
    @JvmStatic fun b(a: Throwable, b: Throwable) {
        if (a !== b) a.addSuppressed(b)
    }

    /** Reports a fatal exception to the current thread's uncaught-exception handler. */
    @JvmStatic fun m(context: CoroutineContext, t: Throwable) {
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler.uncaughtException(thread, t)
    }

    /**
     * Copies src[startIndex, endIndex) into dst at destOffset and returns dst. [mask] marks the
     * defaulted arguments: 2 destOffset (0), 4 startIndex (0), 8 endIndex (src.size).
     */
    @JvmStatic fun f(src: Array<Any?>, dst: Array<Any?>, destOffset: Int, startIndex: Int, endIndex: Int, mask: Int): Array<Any?> {
        val from = if (mask and 4 != 0) 0 else startIndex
        val to = if (mask and 8 != 0) src.size else endIndex
        return src.copyInto(dst, if (mask and 2 != 0) 0 else destOffset, from, to)
    }
}
