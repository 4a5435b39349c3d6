package d.a

import app.rating.c_2
import d.a.a.a
import h.i.d_2

abstract class h0<T>(
    @JvmField var g: Int
) : d.a.s1.h_2() {

    /**
     * Called when the job of the context is no longer active before resuming with [state].
     */
    open fun a(state: Any?, cause: Throwable) {}

    /**
     * The dispatched continuation this task resumes.
     */
    abstract fun c(): d_2<T>

    /**
     * Extracts the successful result from [state].
     */
    @Suppress("UNCHECKED_CAST")
    open fun <T> e(state: Any?): T = state as T

    /**
     * Takes the state the continuation is resumed with.
     */
    abstract fun g(): Any?

    final override fun run() {
        /*
         * Exceptions are not rethrown: they are passed to the fatal exception handler
         * after the task context has been notified.
         */
        var finallyResult: Any? = h.g_2.a
        // The task context is captured up front so A() runs on both the success path and the
        // failure path.
        val taskContext = f
        try {
            @Suppress("UNCHECKED_CAST")
            val dispatched = c() as e0<T>
            val continuation = dispatched.l
            val context = continuation.context
            val state = g()
            // The context element is set for the resume and restored in the finally block, even
            // when the resume throws.
            val countOrElement = a.b(context, dispatched.j)
            try {
                val exception = (state as? p)?.a
                // The job is looked up only when c_2.p accepts mode g; in other modes,
                // cancellation is not checked here.
                val job = if (c_2.p(g)) context.get(y0.d_5) else null
                // A job that is no longer active overrides a successful state: a() is notified,
                // then the continuation resumes with the job's cancellation cause.
                val result: Any? = if (exception == null && job != null && !job.a()) {
                    val cause = job.K()
                    a(state, cause)
                    c_2.h(cause)
                } else if (exception == null) {
                    e<Any?>(state)
                } else {
                    c_2.h(exception)
                }
                continuation.d(result)
            } finally {
                a.a(context, countOrElement)
            }
        } catch (e: Throwable) {
            try {
                // A() still runs after a failed resume; its own failure is kept and reported
                // together with the first.
                taskContext.A()
            } catch (e1: Throwable) {
                finallyResult = c_2.h(e1)
            }
            f(e, h.d_2.a(finallyResult))
            return
        }
        try {
            taskContext.A()
        } catch (e: Throwable) {
            finallyResult = c_2.h(e)
        }
        f(null, h.d_2.a(finallyResult))
    }

    fun f(exception: Throwable?, finallyException: Throwable?) {
        // Nothing is reported when both steps succeeded.
        if (exception === null && finallyException === null) return
        if (exception !== null && finallyException !== null) {
            // When both steps fail, the two are combined through c_2.b, and the resume failure is
            // reported.
            c_2.b(exception, finallyException)
        }
        val reason = exception ?: finallyException
        val message = "Fatal exception in coroutines machinery for $this. " +
            "Please read KDoc to 'handleFatalException' method and report this incident to maintainers"
        val exceptionToLog = a0(message, reason!!)
        c_2.m(c().context, exceptionToLog)
    }
}
