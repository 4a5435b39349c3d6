// Stands in for the coroutine library internals that d/a/*.kt use, written from their calls.
package d.a.s1

/** A task: a Runnable with its task context [f], whose A() is called after each run. */
abstract class h_2 : Runnable {
    @JvmField var f: C = C {}

    fun interface C { fun A() }
}
