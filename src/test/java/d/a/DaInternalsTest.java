/*
 * Drives small subclasses of m0, h0 and c1 and checks what the assertions pin down. These are
 * first-in first-out order as m0's task array wraps and doubles, use counts packed into one long,
 * the value or failure that h0.run hands a continuation, and node removal by c1.i. Whether a mode
 * is cancellable comes from c_2.p, and c_2.m hands fatal failures to the thread's
 * uncaught-exception handler.
 */
package d.a;

import static org.junit.Assert.*;

import d.a.a.a;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;

/** m0's queue and use counting, h0.run's resume branches, c1.i's node removal (on the stand-ins). */
public class DaInternalsTest {
    /** Continuation that records its results and the thread-context value seen during the resume. */
    static class Rec implements h.i.d_2<Object> {
        final CoroutineContext ctx;
        final List<Object> got = new ArrayList<>();
        Object seen;
        RuntimeException fail;
        Rec(CoroutineContext ctx) { this.ctx = ctx; }
        public CoroutineContext getContext() { return ctx; }
        /**
         * Reads a.c before recording, so seen holds the value in effect during the resume; a set
         * fail is thrown only after the result is recorded.
         */
        public void d(Object r) { seen = a.c.get(); got.add(r); if (fail != null) throw fail; }
    }

    static class Task extends h0<Object> {
        final e0<Object> dc; final Object state;
        Object notState; Throwable notCause; int after;
        Task(int mode, Rec rec, Object state) {
            // f is replaced by a counter so that a test can tell how many times it ran.
            super(mode); dc = new e0<>(rec, "elem"); this.state = state; f = () -> after++;
        }
        @Override public h.i.d_2<Object> c() { return dc; }
        @Override public Object g() { return state; }
        @Override public void a(Object s, Throwable c) { notState = s; notCause = c; }
    }

    static class Loop extends m0 {
        int shutdowns;
        @Override public void shutdown() { shutdowns++; }
    }

    static final CoroutineContext EMPTY = EmptyCoroutineContext.INSTANCE;

    @Test public void queueRunsTasksInOrderWrapsAndGrows() {
        Loop loop = new Loop();
        assertFalse(loop.h0());
        Rec rec = new Rec(EMPTY);
        for (int i = 0; i < 10; i++) loop.e0(new Task(1, rec, i));
        for (int i = 0; i < 6; i++) assertTrue(loop.h0());
        // Tail wraps past 15 to 0, then the queue fills with head 6 and doubles.
        for (int i = 10; i < 26; i++) loop.e0(new Task(1, rec, i));
        // After 10 adds and 6 runs, 4 tasks wait; 12 more fill the 16 slots, so the last 4 of the
        // 16 fit only after the array doubles to 32.
        assertEquals(32, loop.h_3.a.length);
        for (int i = 6; i < 26; i++) assertTrue(loop.h0());
        List<Object> want = new ArrayList<>();
        for (int i = 0; i < 26; i++) want.add(i);
        assertEquals(want, rec.got);
        assertFalse(loop.h0());
    }

    @Test public void countsUsesAndShutsDownAfterRegularUse() {
        Loop loop = new Loop();
        // One true use counts 2^32 = 4294967296; the later totals show that a false use counts 1.
        assertEquals(4294967296L, loop.d0(true));
        loop.f0(true);
        assertFalse(loop.g);
        assertTrue(loop.g0());
        loop.c0(true);
        assertEquals(0L, loop.f);
        assertEquals(0, loop.shutdowns);   // only unconfined uses: no shutdown

        loop.f0(true); loop.f0(false); loop.f0(false);
        // One true and two false uses give 4294967296 + 1 + 1 = 4294967298.
        assertEquals(4294967298L, loop.f);
        loop.c0(false); loop.c0(false);
        assertEquals(0, loop.shutdowns);
        loop.c0(true);
        // Releasing the last true use brings the count to zero, and because regular uses were
        // counted this time, shutdown runs once.
        assertEquals(1, loop.shutdowns);

        Loop regular = new Loop();
        regular.f0(false); regular.f0(false);
        assertFalse(regular.g0());
        regular.c0(false);
        assertEquals(0, regular.shutdowns);
        regular.c0(false);
        assertEquals(1, regular.shutdowns);
    }

    @Test public void runResumesWithValueAndRestoresContext() {
        Rec rec = new Rec(EMPTY);
        Task t = new Task(1, rec, "v");
        t.run();
        assertEquals(Arrays.asList("v"), rec.got);
        // e0 was built with "elem", and a.c holds that value while the continuation runs;
        // afterwards it is null again.
        assertEquals("elem", rec.seen);
        assertNull(a.c.get());
        assertEquals(1, t.after);
    }

    @Test public void runResumesExceptionalStateAsFailure() {
        Exception ex = new Exception("x");
        Rec rec = new Rec(EMPTY);
        new Task(1, rec, new p(ex)).run();
        // Resuming a p state records a failure, and h.d_2.a gets ex back from it.
        assertSame(ex, h.d_2.a(rec.got.get(0)));
    }

    @Test public void runResumesWithCauseOfInactiveJob() {
        Exception cause = new Exception("cancelled");
        Rec rec = new Rec(new d1(new p(cause)));
        Task t = new Task(1, rec, "v");
        t.run();
        assertSame(cause, h.d_2.a(rec.got.get(0)));
        assertEquals("v", t.notState);
        assertSame(cause, t.notCause);

        Task atomic = new Task(0, rec, "w");   // mode 0 is not cancellable: the job is not checked
        atomic.run();
        assertEquals("w", rec.got.get(1));
        assertNull(atomic.notCause);

        Rec active = new Rec(new d1(e1.g));
        new Task(1, active, "v").run();
        assertEquals(Arrays.asList("v"), active.got);
    }

    @Test public void failingResumeIsReportedThroughC2m() {
        RuntimeException boom = new RuntimeException("boom");
        IllegalStateException afterFail = new IllegalStateException("after");
        Rec rec = new Rec(EMPTY);
        rec.fail = boom;
        Task t = new Task(1, rec, "v");
        // f now counts and then throws, so its exception must end up suppressed into the resume
        // failure.
        t.f = () -> { t.after++; throw afterFail; };
        List<Throwable> reported = new ArrayList<>();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler old = thread.getUncaughtExceptionHandler();
        // c_2.m reports to this thread's handler, so the test installs a collector and restores
        // the old handler in finally so that other tests are unaffected.
        thread.setUncaughtExceptionHandler((th, e) -> reported.add(e));
        try {
            t.run();
        } finally {
            thread.setUncaughtExceptionHandler(old);
        }
        assertEquals(1, reported.size());
        assertTrue(reported.get(0) instanceof a0);
        assertSame(boom, reported.get(0).getCause());
        assertSame(afterFail, boom.getSuppressed()[0]);
        assertEquals(1, t.after);
        assertNull(a.c.get());
    }

    static class Node extends c1<d1> { Node(d1 job) { super(job); } }

    @Test public void disposeSwapsSingleNodeStateForEmpty() {
        d1 job = new d1(null);
        Node node = new Node(job);
        Node other = new Node(job);
        // The job's state is another node, so disposing node must leave it unchanged.
        d1.e.set(job, other);
        node.i();
        assertSame(other, job.q());   // another node's state is left alone
        d1.e.set(job, node);
        node.i();
        // Once node itself is the state, i() replaces it with e1.g, the value the active-job test
        // builds d1 from.
        assertSame(e1.g, job.q());
    }

    @Test public void disposeUnlinksNodeFromList() {
        h1 list = new h1();
        d1 job = new d1(list);
        Node first = new Node(job), second = new Node(job);
        list.add(first);
        list.add(second);
        // After first.i(), the job's state is still the list, second links back to the list on
        // both sides, and first points to itself.
        first.i();
        assertSame(list, job.q());
        assertSame(second, list.next);
        assertSame(list, second.next);
        assertSame(list, second.prev);
        assertSame(first, first.next);
    }
}
