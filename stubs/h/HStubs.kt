// Stands in for the coroutine library internals that d/a/*.kt use, written from their calls.
package h

/** Unit-like: [a] the instance. */
class g_2 private constructor() {
    companion object { @JvmField val a = g_2() }
}

/** Result-like: failures are [F] boxes made by app.rating.c_2.h. */
object d_2 {
    class F(@JvmField val e: Throwable)

    /** The Throwable of a failure, else null. */
    @JvmStatic fun a(x: Any?): Throwable? = (x as? F)?.e
}
