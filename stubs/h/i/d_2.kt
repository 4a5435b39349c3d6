// Stands in for the coroutine library internals that d/a/*.kt use, written from their calls.
package h.i

import kotlin.coroutines.CoroutineContext

/** Continuation: [d] resumes with a value or a failure (h.d_2.F). */
interface d_2<T> {
    val context: CoroutineContext
    fun d(result: Any?)
}
