/*
 * Builds a graph of f32 providers for a dc0 subclass from a parent ds, the passed-in modules and
 * one local k00, then hands out results from that graph. The constructor creates each provider
 * from ones made earlier, so the order of its steps is the order of the dependencies. Groups of
 * providers are gathered through e32 builders into c32 set values, and each set is wrapped by a
 * factory into one aggregate. One t22 delegate closes a cycle in which the sb0 provider's own
 * inputs need that provider. The overrides call get() on stored providers, and f() and g() pass
 * the same nine values into new objects.
 */
package c.d.b.b.e.a;

import android.view.View;

import java.util.Set;

import org.json.JSONObject;

/**
 * The public fields hold every intermediate provider, while the overrides below expose only
 * aggregates and the sb0 provider through get().
 */
public final class gs extends dc0 {
    public f32<ga> d;
    public f32<mc1> e;
    public f32<JSONObject> f;
    public f32<ic0> g;
    public f32<fc0> h;
    public f32<JSONObject> i;
    public f32<ge2> j;
    public f32<uu> k;
    public f32<ru> l;
    public f32<wu> m;
    public f32<Set<b80<c30>>> n;
    public f32 o;
    public f32<b80<c30>> p;
    public f32<Set<b80<c30>>> q;
    public f32<b30> r;
    public f32<y40> s;
    public f32<b80<g20>> t;
    public f32<bd1> u;
    public f32<rc1> v;
    public f32<ld1> w;
    public f32<View> x;
    public f32<nu> y;
    public f32<b80<g20>> z;
    public f32<Set<b80<g20>>> A;
    public f32<h30> B;
    public f32<hk0> C;
    public f32<kp0> D;
    public f32<b80<bj2>> E;
    public f32<b80<bj2>> F;
    public f32<b80<bj2>> G;
    public f32<Set<b80<bj2>>> H;
    public f32<f20> I;
    public f32<Set<b80<z20>>> J;
    public f32<b80<z20>> K;
    public f32<b80<z20>> L;
    public f32<b80<o40>> M;
    public f32<oy0> N;
    public f32<b80<o40>> O;
    public f32<Set<b80<o40>>> P;
    public f32<j40> Q;
    public f32<b80<z20>> R;
    public f32<b80<z20>> S;
    public f32<bc0> T;
    public f32<ae0> U;
    public f32<b80<z20>> V;
    public f32<Set<b80<z20>>> W;
    public f32<y20> X;
    public f32<j80> Y;
    public f32<b80<g80>> Z;
    public f32<Set<b80<g80>>> a0;
    public f32<f80> b0;
    public f32<b80<w30>> c0;
    public f32<b80<w30>> d0;
    public f32<Set<b80<w30>>> e0;
    public f32<r30> f0;
    public f32<kz> g0;
    public f32<b80<c.d.b.b.a.y.a.t>> h0;
    public f32<b80<c.d.b.b.a.y.a.t>> i0;
    public f32<Set<b80<c.d.b.b.a.y.a.t>>> j0;
    public f32<e40> k0;
    public f32<Set<b80<c.d.b.b.a.r.a>>> l0;
    public f32<p80> m0;
    public f32<b80<p50>> n0;
    public f32<Set<b80<p50>>> o0;
    public f32<l50> p0;
    public f32<b80<v20>> q0;
    public f32<b80<v20>> r0;
    public f32<Set<b80<v20>>> s0;
    public f32<r20> t0;
    public f32<b80<k20>> u0;
    public f32<Set<b80<k20>>> v0;
    public f32<n20> w0;
    public f32<String> x0;
    public f32<b20> y0;
    public f32<py> z0;
    public f32<rg0> A0;
    public f32<fd0> B0;
    public f32<Set<b80<je2>>> C0;
    public f32<Set<b80<je2>>> D0;
    public f32<z70> E0;
    public f32<ab0> F0;
    public f32<jc0> G0;
    public f32<ge2> H0;
    public f32<jv> I0;
    public f32<gd0> J0;
    public f32<od0> K0;
    public f32<qb0> L0;
    public f32<ac0> M0;
    public f32<xc0> N0;
    public f32<sb0> O0;
    public f32<jg0> P0;
    public f32<hg0> Q0;
    public f32<mg0> R0;
    public f32<cg0> S0;
    public f32<lg0> T0;
    public f32<si> U0;
    public f32<yg0> V0;
    public f32<z70> W0;
    public f32<tf0> X0;
    /**
     * Y0 keeps the parent after construction because f() and g() still read its n2 provider.
     */
    public final ds Y0;
    public final nc0 b;
    public final gb0 c_4;
    public final k00 a;

    /**
     * Every this.x read on a right-hand side was assigned on an earlier line, so moving a step
     * above the one that sets its input would hand null to a factory.
     */
    public gs(ds parent, dz adModule, nc0 viewModule, gb0 dataModule, as extraModule) {
        // This must come first: p, c0 and h0 all take this same k00 instance.
        this.a = new k00();
        this.Y0 = parent;
        this.b = viewModule;
        this.c_4 = dataModule;
        this.d = new w22(new fv(parent.w2.g0));
        gz requestSource = new gz(adModule);
        this.e = requestSource;
        ib0 extrasSource = new ib0(dataModule);
        this.f = extrasSource;
        w22 signalSource = new w22(new kc0(requestSource, extrasSource));
        this.g = signalSource;
        hb0 responseSource = new hb0(dataModule, signalSource);
        this.h = responseSource;
        w22 headersSource = new w22(new fb0(dataModule, responseSource));
        this.i = headersSource;
        w22 sessionSource = new w22(new cv(this.e, parent.w2.h, headersSource, ya0.a));
        this.j = sessionSource;
        this.k = new w22(new xu(parent.k, sessionSource));
        w22 timerSource = new w22(new av(this.j, this.d, (f32) uf1.a));
        this.l = timerSource;
        // Providers handed back by factories get a caching w22 wrapper unless they already have one.
        f32 loaderSource = bv.a(this.d, this.k, parent.w2.o, timerSource, parent.w2.q);
        // This guard recurs for the results of i50.a, ou.a, kk0.a, np0.a, pc0.a and xb0.a, so no
        // provider is wrapped in w22 twice.
        this.m = loaderSource instanceof w22 ? loaderSource : new w22(loaderSource);
        this.n = new w22(new ev(this.m, (f32) wf1.a, this.i));
        w22 executorSource = new w22(new k10(parent.J, this.e, parent.w2.f0));
        this.o = executorSource;
        this.p = new w22(new w00(this.a, executorSource));
        // In every builder here, the two arguments to c32.a equal the number of entries then added
        // to list a and to list b. Here that is one entry in a and three in b, so adding or
        // removing an entry means changing these numbers too. Of this class's own providers,
        // single-element ones such as p go into a, and Set-valued ones such as n go into b.
        e32 listenerBuilder = c32.a(1, 3);
        listenerBuilder.b.add(parent.O1);
        listenerBuilder.b.add(parent.P1);
        listenerBuilder.b.add(this.n);
        listenerBuilder.a.add(this.p);
        // The built set is both stored in q and wrapped by i30, so a() returns an aggregate over
        // exactly this set.
        c32 listenerSet = listenerBuilder.a();
        this.q = listenerSet;
        this.r = new w22(new i30(listenerSet));
        f32 schedulerSource = i50.a;
        this.s = schedulerSource instanceof w22 ? schedulerSource : new w22(schedulerSource);
        // s, paired with parent.w2.o, feeds six element providers: t, F, L, M, i0 and q0. Each
        // goes into a different set: bridge, sink, event, frame, script and cache.
        this.t = new w22(new m00(this.s, parent.w2.o));
        this.u = new hz(adModule);
        iz adStateSource = new iz(adModule);
        this.v = adStateSource;
        w22 tokenSource = new w22(new od1(parent.w2.K, parent.w2.L, this.e, adStateSource));
        this.w = tokenSource;
        uc0 viewSource = new uc0(viewModule);
        this.x = viewSource;
        // The y provider built from this result is shared by five element providers, z, G, S, d0
        // and r0. Each is paired with wf1.a, and each lands in a different set.
        f32 gateSource = ou.a(parent.k, (f32) wf1.a, parent.w2.m, this.u, this.e, parent.b1, tokenSource, viewSource, parent.w2.I, parent.q1, parent.w2.h0);
        gateSource = gateSource instanceof w22 ? gateSource : new w22(gateSource);
        this.y = gateSource;
        this.z = new b00(gateSource, (f32) wf1.a);
        e32 bridgeBuilder = c32.a(3, 2);
        bridgeBuilder.a.add(parent.Q1);
        bridgeBuilder.b.add(parent.R1);
        bridgeBuilder.b.add(parent.S1);
        bridgeBuilder.a.add(this.t);
        bridgeBuilder.a.add(this.z);
        c32 bridgeSet = bridgeBuilder.a();
        this.A = bridgeSet;
        this.B = new w22(new q30(bridgeSet));
        f32 pingSource = kk0.a(parent.k, parent.w2.a0, parent.w2.M, this.u, this.e, parent.w2.K);
        // C and D are always used as a pair: E, K, n0 and u0 each take C, wf1.a and D in that
        // order.
        this.C = pingSource instanceof w22 ? pingSource : new w22(pingSource);
        f32 hostSource = np0.a(parent.k, parent.w2.a0, this.u, this.e, parent.w2.K, parent.w2.n, parent.m);
        this.D = hostSource instanceof w22 ? hostSource : new w22(hostSource);
        this.E = new w22(new u00(this.C, (f32) wf1.a, this.D));
        this.F = new w22(new j00(this.s, parent.w2.o));
        this.G = new c00(this.y, (f32) wf1.a);
        e32 sinkBuilder = c32.a(5, 2);
        sinkBuilder.a.add(parent.T1);
        sinkBuilder.a.add(parent.U1);
        sinkBuilder.b.add(parent.V1);
        sinkBuilder.b.add(parent.W1);
        sinkBuilder.a.add(this.E);
        sinkBuilder.a.add(this.F);
        sinkBuilder.a.add(this.G);
        c32 sinkSet = sinkBuilder.a();
        this.H = sinkSet;
        this.I = new w22(new h20(sinkSet));
        // J, n and C0 are all built from m, wf1.a and i through different factories, and each
        // enters its builder's b list as a Set-valued provider.
        w22 eventSetSource = new w22(new dv(this.m, (f32) wf1.a, this.i));
        this.J = eventSetSource;
        this.K = new w22(new x00(this.C, (f32) wf1.a, this.D));
        this.L = new w22(new n00(this.s, parent.w2.o));
        this.M = new w22(new r00(this.s, parent.w2.o));
        f32 trackerSource = pc0.a;
        this.N = trackerSource instanceof w22 ? trackerSource : new w22(trackerSource);
        this.O = new sc0(this.N, (f32) wf1.a);
        e32 frameBuilder = c32.a(2, 1);
        frameBuilder.b.add(parent.b2);
        frameBuilder.a.add(this.M);
        frameBuilder.a.add(this.O);
        c32 frameSet = frameBuilder.a();
        this.P = frameSet;
        // The frame set gets no accessor of its own; l40 folds it with e into Q, and R, built from
        // Q, joins the event set below.
        w22 frameSource = new w22(new l40(frameSet, this.e));
        this.Q = frameSource;
        this.R = new mz(frameSource, (f32) wf1.a);
        this.S = new d00(this.y, (f32) wf1.a);
        tc0 paramsSource = new tc0(viewModule);
        this.T = paramsSource;
        w22 routerSource = new w22(new yd0(paramsSource, this.h));
        this.U = routerSource;
        this.V = new ob0(dataModule, routerSource);
        // Seven single providers go to a and three Set-valued ones to b. eventSetSource is the
        // only one of this class's own providers in b.
        e32 eventBuilder = c32.a(7, 3);
        eventBuilder.a.add(parent.X1);
        eventBuilder.a.add(parent.Y1);
        eventBuilder.b.add(parent.Z1);
        eventBuilder.b.add(parent.a2);
        eventBuilder.b.add(eventSetSource);
        eventBuilder.a.add(this.K);
        eventBuilder.a.add(this.L);
        eventBuilder.a.add(this.R);
        eventBuilder.a.add(this.S);
        eventBuilder.a.add(this.V);
        c32 eventSet = eventBuilder.a();
        this.W = eventSet;
        this.X = new w22(new a30(eventSet));
        w22 flagsSource = new w22(new i80(this.e, parent.w2.L));
        this.Y = flagsSource;
        this.Z = new zz(flagsSource, (f32) wf1.a);
        e32 flagBuilder = c32.a(1, 1);
        flagBuilder.b.add(parent.c2);
        flagBuilder.a.add(this.Z);
        c32 flagSet = flagBuilder.a();
        this.a0 = flagSet;
        this.b0 = new w22(new h80(flagSet));
        this.c0 = new w22(new z00(this.a, this.o));
        this.d0 = new g00(this.y, (f32) wf1.a);
        e32 logBuilder = c32.a(6, 3);
        logBuilder.a.add(parent.d2);
        logBuilder.a.add(parent.e2);
        logBuilder.a.add(parent.f2);
        logBuilder.b.add(parent.g2);
        logBuilder.b.add(parent.h2);
        logBuilder.b.add(parent.i2);
        logBuilder.a.add(parent.j2);
        logBuilder.a.add(this.c0);
        logBuilder.a.add(this.d0);
        c32 logSet = logBuilder.a();
        this.e0 = logSet;
        this.f0 = new w22(new s30(logSet));
        this.g0 = new w22(new jz(this.B));
        this.h0 = new t00(this.a, this.g0);
        this.i0 = new w22(new p00(this.s, parent.w2.o));
        e32 scriptBuilder = c32.a(2, 1);
        scriptBuilder.b.add(parent.o2);
        scriptBuilder.a.add(this.h0);
        scriptBuilder.a.add(this.i0);
        c32 scriptSet = scriptBuilder.a();
        this.j0 = scriptSet;
        this.k0 = new w22(new k40(scriptSet));
        // With the counts 0 and 1, the reward set holds only the parent's p2 provider. The
        // app-event set below, with 1 and 0, holds only n0.
        e32 rewardBuilder = c32.a(0, 1);
        rewardBuilder.b.add(parent.p2);
        c32 rewardSet = rewardBuilder.a();
        this.l0 = rewardSet;
        this.m0 = new w22(new u80(rewardSet));
        this.n0 = new w22(new v00(this.C, (f32) wf1.a, this.D));
        e32 appEventBuilder = c32.a(1, 0);
        appEventBuilder.a.add(this.n0);
        c32 appEventSet = appEventBuilder.a();
        this.o0 = appEventSet;
        this.p0 = new w22(new q50(appEventSet));
        this.q0 = new w22(new o00(this.s, parent.w2.o));
        this.r0 = new e00(this.y, (f32) wf1.a);
        e32 cacheBuilder = c32.a(2, 1);
        cacheBuilder.b.add(parent.q2);
        cacheBuilder.a.add(this.q0);
        cacheBuilder.a.add(this.r0);
        c32 cacheSet = cacheBuilder.a();
        this.s0 = cacheSet;
        this.t0 = new s20(cacheSet);
        this.u0 = new w22(new l00(this.C, (f32) wf1.a, this.D));
        e32 trackBuilder = c32.a(1, 0);
        trackBuilder.a.add(this.u0);
        c32 trackSet = trackBuilder.a();
        this.v0 = trackSet;
        // w0 combines two sets: t0, built over the cache set, and the track set that contains only
        // u0.
        this.w0 = new w22(new w20(this.t0, trackSet, (f32) wf1.a));
        fz keySource = new fz(adModule);
        this.x0 = keySource;
        this.y0 = new a20(this.e, keySource, parent.N);
        this.z0 = f00.a(this.u, this.e, this.r, this.f0, parent.r2, this.y0, this.s);
        this.A0 = new jb0(dataModule);
        this.B0 = new w22(new hd0(this.A0, parent.w2.q));
        this.C0 = new w22(new hv(this.m, (f32) wf1.a, this.i));
        e32 reportBuilder = c32.a(0, 2);
        reportBuilder.b.add(parent.s2);
        reportBuilder.b.add(this.C0);
        c32 reportSet = reportBuilder.a();
        this.D0 = reportSet;
        this.E0 = new w22(new c80(parent.J, reportSet, this.e));
        this.F0 = new w22(new db0(parent.J, parent.f0, this.f, this.A0, this.T, parent.w2.I, this.X, this.I, this.e, parent.w2.h, parent.c0, this.m, this.B0, parent.w2.q, this.E0, parent.w2.L));
        this.G0 = new kb0(dataModule, this.F0);
        this.H0 = new w22(new lb0(parent.w2.h, ya0.a));
        this.I0 = new w22(new nb0(this.H0, parent.w2.o, parent.J, parent.w2.q));
        this.J0 = new pd0(parent.s1, this.A0, this.I0, this.G0);
        this.K0 = new xd0(parent.s1, this.A0);
        this.L0 = new pb0(this.T);
        w22 fallbackSource = new w22(new zb0(this.L0));
        this.M0 = fallbackSource;
        // N0 needs J0, K0 and the fallback M0 built first. viewSetSource and xb0.a both read it
        // afterwards.
        this.N0 = cd0.a(parent.K, parent.c0, this.h, this.T, this.J0, this.K0, parent.w2.o, (f32) wf1.a, fallbackSource);
        // The delegate is created before its target exists. P0, Q0, R0, S0 and viewSetSource all
        // take O0, yet xb0.a, which makes the real provider, takes those five in turn. O0 must not
        // be read before it is given its target below.
        t22 sinkDelegate = new t22();
        this.O0 = sinkDelegate;
        this.P0 = new w22(new ig0(this.x0, sinkDelegate, this.T));
        this.Q0 = new w22(new fg0(this.x0, this.O0, this.T));
        this.R0 = new w22(new pg0(this.x0, this.O0, this.T));
        this.S0 = new w22(new dg0(this.O0, this.T));
        w22 viewSetSource = new w22(new ng0(parent.k, this.T, this.N0, this.O0));
        this.T0 = viewSetSource;
        this.U0 = new rc0(this.b, parent.k, parent.c0);
        f32 sinkSource = xb0.a(this.z0, parent.w2.o, this.T, this.G0, this.N0, this.h, parent.f0, this.P0, this.Q0, this.R0, this.S0, viewSetSource, this.U0, parent.w2.I, parent.w2.h, parent.k, this.M0, this.N);
        // t22.a receives O0 and the wrapped sinkSource only here, after every provider that takes
        // O0 has been built.
        t22.a(this.O0, sinkSource instanceof w22 ? sinkSource : new w22(sinkSource));
        this.V0 = new w22(new ch0(this.I, this.B, parent.v2, this.k0, parent.n2, this.e, this.v));
        this.W0 = new w22(new mb0(parent.J, this.e));
        this.X0 = new w22(new ag0(parent.w2.o, this.I0, this.W0));
    }

    /**
     * Each accessor calls get() on its provider on every call. b(), e(), c(), a() and d() return
     * the aggregates over bridgeSet, flagSet, sinkSet, listenerSet and eventSet.
     */
    @Override
    public final h30 b() {
        return this.B.get();
    }

    @Override
    public final f80 e() {
        return this.b0.get();
    }

    @Override
    public final f20 c() {
        return this.I.get();
    }

    @Override
    public final b30 a() {
        return this.r.get();
    }

    @Override
    public final y20 d() {
        return this.X.get();
    }

    /**
     * Returns whatever O0 yields, so it relies on the constructor having passed the delegate its
     * target through t22.a.
     */
    @Override
    public final sb0 h() {
        return this.O0.get();
    }

    /**
     * Creates a new qw0 on each call. Its nine values are fetched in a fixed order: the aggregates
     * over sinkSet, eventSet, bridgeSet and logSet, the parent's n2, the aggregates over
     * scriptSet, rewardSet and appEventSet, and w0 over the cache and track sets.
     */
    @Override
    public final qw0 f() {
        return new qw0(this.I.get(), this.X.get(), this.B.get(), this.f0.get(), this.Y0.n2.get(), this.k0.get(), this.m0.get(), this.p0.get(), this.w0.get());
    }

    /**
     * Passes exactly the same nine values, in the same order, into a new kw0, so the results of
     * f() and g() differ only in type.
     */
    @Override
    public final kw0 g() {
        return new kw0(this.I.get(), this.X.get(), this.B.get(), this.f0.get(), this.Y0.n2.get(), this.k0.get(), this.m0.get(), this.p0.get(), this.w0.get());
    }
}
