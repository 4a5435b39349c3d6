// Stand-in for the ad SDK's internal provider classes that gs.java uses, written from how gs calls them.
package c.d.b.b.e.a;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

/** A provider. */
interface f32<T> {
    T get();
}

/** Wraps a provider and keeps its first result. */
final class w22<T> implements f32<T> {
    private f32<T> src;
    private T value;

    w22(f32<T> src) {
        this.src = src;
    }

    public synchronized T get() {
        if (src != null) {
            value = src.get();
            src = null;
        }
        return value;
    }
}

/** Delegate provider: its target is set later by a(delegate, target); get() forwards. */
final class t22<T> implements f32<T> {
    private f32<T> target;

    static void a(f32 delegate, f32 target) {
        t22 d = (t22) delegate;
        if (d.target != null) throw new IllegalStateException("t22: target already set");
        d.target = target;
    }

    public T get() {
        if (target == null) throw new IllegalStateException("t22: get() called before t22.a set the target");
        return target.get();
    }
}

/** Set provider: every element of a's providers plus every member of b's sets, in a new Set. */
final class c32<T> implements f32<Set<T>> {
    private final List<f32> a, b;

    c32(List<f32> a, List<f32> b) {
        this.a = a;
        this.b = b;
    }

    /** x and y are the numbers of entries that will be added to a and b. */
    static e32 a(int x, int y) {
        return new e32(x, y);
    }

    @SuppressWarnings("unchecked")
    public Set<T> get() {
        Set<T> set = new LinkedHashSet<>();
        for (f32 p : a) set.add((T) p.get());
        for (f32 p : b) set.addAll((Set<T>) p.get());
        return set;
    }
}

/** Builder of a c32: a takes providers of single elements, b providers of sets. */
final class e32 {
    final List<f32> a, b;
    private final int x, y;

    e32(int x, int y) {
        this.x = x;
        this.y = y;
        a = new ArrayList<>(x);
        b = new ArrayList<>(y);
    }

    c32 a() {
        if (a.size() != x || b.size() != y)
            throw new IllegalStateException("e32: counts " + x + "," + y + " but got " + a.size() + "," + b.size());
        return new c32<>(new ArrayList<>(a), new ArrayList<>(b));
    }
}

/** Factory provider: get() reads every provider argument, then builds a new value. */
class Fac<T> implements f32<T> {
    private final Supplier<T> make;
    private final Object[] in;

    Fac(Supplier<T> make, Object... in) {
        this.make = make;
        this.in = in;
    }

    public T get() {
        for (Object o : in) if (o instanceof f32) ((f32) o).get();
        return make.get();
    }
}

/** Shared by p, c0 and h0. */
final class k00 {
}

// Singleton providers.
final class uf1 extends Fac<Object> { static final uf1 a = new uf1(); uf1() { super(Object::new); } }
final class wf1 extends Fac<Object> { static final wf1 a = new wf1(); wf1() { super(Object::new); } }
final class ya0 extends Fac<Object> { static final ya0 a = new ya0(); ya0() { super(Object::new); } }
final class i50 extends Fac<y40> { static final i50 a = new i50(); i50() { super(y40::new); } }
final class pc0 extends Fac<oy0> { static final pc0 a = new pc0(); pc0() { super(oy0::new); } }
