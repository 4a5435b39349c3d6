package d.a

abstract class c1<J : y0>(
    @JvmField val h_3: J
) : s(), j0, t0 {
    override fun a(): Boolean = true

    override fun c(): h1? = null

    override fun i() {
        val jobSupport = h_3 as d1
        while (true) {
            val state = jobSupport.q()
            if (state !is c1<*>) {
                // The node sits in a node list: unlink it from there
                if (state is t0 && state.c() != null) k()
                return
            }
            // The node is the job's single state: replace it with the empty active state
            if (state !== this) return
            // If the state changed concurrently, the swap fails, and the loop reads the state
            // again and retries.
            if (d1.e.compareAndSet(jobSupport, state, e1.g)) return
        }
    }
}
