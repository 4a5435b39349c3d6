/*
 * Keeps a use counter and a lazily created ring-buffer queue of h0 tasks. e0 writes a task at the
 * tail and grows the array when the tail reaches the head. h0 takes the head task and runs it on
 * the calling thread. f0 and c0 raise and lower the counter by d0's weight. c0 calls shutdown once
 * the counter drops to zero, but only after a non-unconfined f0 has set g.
 */
package d.a

import app.rating.c_2
import d.a.a.b

abstract class m0 : w() {
    @JvmField var f: Long = 0L
    @JvmField var g: Boolean = false
    @JvmField var h_3: b<h0<*>>? = null

    fun e0(task: h0<*>) {
        var queue = h_3
        if (queue == null) {
            queue = b()
            h_3 = queue
        }
        val elements = queue.a
        val tail = queue.c
        elements[tail] = task
        // Masking with size - 1 wraps the index only when the array length is a power of two;
        // doubling keeps it one.
        queue.c = (elements.size - 1) and (tail + 1)
        val head = queue.b
        // The queue is full: double the array and move the elements to its start
        if (queue.c == head) {
            val size = elements.size
            val newElements = arrayOfNulls<Any>(size shl 1)
            c_2.f(elements, newElements, 0, head, 0, 10)
            val current = queue.a
            val currentHead = queue.b
            c_2.f(current, newElements, current.size - currentHead, 0, currentHead, 4)
            queue.a = newElements
            queue.b = 0
            queue.c = size
        }
    }

    fun h0(): Boolean {
        val queue = h_3 ?: return false
        val head = queue.b
        var task: h0<*>? = null
        if (head != queue.c) {
            val elements = queue.a
            val element = elements[head]
            elements[head] = null
            queue.b = (head + 1) and (elements.size - 1)
            task = element as h0<*>
        }
        if (task == null) return false
        task.run()
        return true
    }

    fun c0(unconfined: Boolean) {
        f -= d0(unconfined)
        if (f > 0L) return
        if (g) shutdown()
    }

    /**
     * Example: f0(false) and then f0(true) give f = 4294967297. c0(true) leaves 1, so no shutdown.
     * c0(false) then leaves 0, and shutdown runs.
     */
    fun d0(unconfined: Boolean): Long = if (unconfined) 4294967296L else 1L

    fun f0(unconfined: Boolean) {
        f += d0(unconfined)
        if (!unconfined) g = true
    }

    /**
     * True once at least one unconfined weight is counted.
     */
    fun g0(): Boolean = f >= d0(true)

    open fun shutdown() {}
}
