// Stands in for the coroutine library internals that d/a/*.kt use, written from their calls.
@file:Suppress("UNUSED_PARAMETER")

package d.a.a

import kotlin.coroutines.CoroutineContext

/** Thread context: one thread-local value per thread, set for a resume and restored after it. */
object a {
    @JvmField val c = ThreadLocal<Any?>()

    /** Sets [countOrElement]; returns the old value. */
    @JvmStatic fun b(context: CoroutineContext, countOrElement: Any?): Any? {
        val old = c.get()
        c.set(countOrElement)
        return old
    }

    @JvmStatic fun a(context: CoroutineContext, old: Any?) = c.set(old)
}

/** Array queue: [a] (size a power of two), head [b], tail [c]. */
class b<T> {
    @JvmField var a: Array<Any?> = arrayOfNulls(16)
    @JvmField var b = 0
    @JvmField var c = 0
}
