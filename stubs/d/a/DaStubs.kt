// Stands in for the coroutine library internals that d/a/*.kt use, written from their calls.
package d.a

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** Node of a circular doubly linked list; a lone node links to itself. */
open class s {
    @JvmField var next: s = this
    @JvmField var prev: s = this

    /** Removes this node from its list; false if it was in none. */
    fun k(): Boolean {
        if (next === this) return false
        next.prev = prev
        prev.next = next
        next = this
        prev = this
        return true
    }
}

/** Disposable handle. */
interface j0 { fun i() }

/** Incomplete job state: [a] isActive, [c] its node list or null. */
interface t0 {
    fun a(): Boolean
    fun c(): h1?
}

/** The node list (its head); an active state. */
class h1 : s(), t0 {
    override fun a() = true
    override fun c(): h1 = this
    fun add(node: s) {
        node.prev = prev
        node.next = this
        prev.next = node
        prev = node
    }
}

/** A job: [a] isActive, [K] its cancellation cause. */
interface y0 : CoroutineContext.Element {
    companion object d_5 : CoroutineContext.Key<y0>
    fun a(): Boolean
    fun K(): Throwable
}

/** Job support holding a state: t0 (active if its a()) or p (cancelled with p.a). */
open class d1(state: Any?) : AbstractCoroutineContextElement(y0), y0 {
    @Volatile private var state: Any? = state
    fun q(): Any? = state
    override fun a() = (state as? t0)?.a() == true
    override fun K(): Throwable = (state as? p)?.a ?: CancellationException("Job is active")

    companion object {
        @JvmField val e = AtomicReferenceFieldUpdater.newUpdater(d1::class.java, Any::class.java, "state")
    }
}

/** The empty active state. */
class e1 private constructor() : t0 {
    override fun a() = true
    override fun c(): h1? = null
    companion object { @JvmField val g = e1() }
}

/** Completed exceptionally with [a]. */
open class p(@JvmField val a: Throwable)

/** Dispatched continuation: [l] the continuation, [j] the count-or-element of its context. */
class e0<T>(@JvmField val l: h.i.d_2<T>, @JvmField var j: Any? = null) : h.i.d_2<T> by l

class a0(message: String, cause: Throwable) : Error(message, cause)

/** Dispatcher base. */
abstract class w
