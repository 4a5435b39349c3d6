// Stand-in for the ad SDK's internal provider classes that gs.java uses, written from how gs calls them.
package c.d.b.b.e.a;

import android.view.View;
import java.util.Collections;
import java.util.Set;
import org.json.JSONObject;

// Module-backed providers: they read from their module.
class gz extends Fac<mc1> { gz(dz m) { super(() -> m.a); } }
class hz extends Fac<bd1> { hz(dz m) { super(() -> m.b); } }
class iz extends Fac<rc1> { iz(dz m) { super(() -> m.c); } }
class fz extends Fac<String> { fz(dz m) { super(() -> m.d); } }
class ib0 extends Fac<JSONObject> { ib0(gb0 m) { super(() -> m.a); } }
class jb0 extends Fac<rg0> { jb0(gb0 m) { super(() -> m.b); } }
class uc0 extends Fac<View> { uc0(nc0 m) { super(() -> m.a); } }
class tc0 extends Fac<bc0> { tc0(nc0 m) { super(() -> m.b); } }
class hb0 extends Fac<fc0> { hb0(gb0 m, f32 a) { super(fc0::new, m, a); } }
class fb0 extends Fac<JSONObject> { fb0(gb0 m, f32 a) { super(JSONObject::new, m, a); } }
class ob0 extends Fac<b80<z20>> { ob0(gb0 m, f32 a) { super(b80::new, m, a); } }
class kb0 extends Fac<jc0> { kb0(gb0 m, f32 a) { super(jc0::new, m, a); } }
class rc0 extends Fac<si> { rc0(nc0 m, f32 a, f32 b) { super(si::new, m, a, b); } }

// Providers of one value.
class fv extends Fac<ga> { fv(f32 a) { super(ga::new, a); } }
class kc0 extends Fac<ic0> { kc0(f32 a, f32 b) { super(ic0::new, a, b); } }
class cv extends Fac<ge2> { cv(f32... a) { super(ge2::new, (Object[]) a); } }
class xu extends Fac<uu> { xu(f32 a, f32 b) { super(uu::new, a, b); } }
class av extends Fac<ru> { av(f32 a, f32 b, f32 c) { super(ru::new, a, b, c); } }
class k10 extends Fac<Object> { k10(f32 a, f32 b, f32 c) { super(Object::new, a, b, c); } }
class i30 extends Fac<b30> { i30(f32 a) { super(b30::new, a); } }
class od1 extends Fac<ld1> { od1(f32... a) { super(ld1::new, (Object[]) a); } }
class q30 extends Fac<h30> { q30(f32 a) { super(h30::new, a); } }
class h20 extends Fac<f20> { h20(f32 a) { super(f20::new, a); } }
class l40 extends Fac<j40> { l40(f32 a, f32 b) { super(j40::new, a, b); } }
class yd0 extends Fac<ae0> { yd0(f32 a, f32 b) { super(ae0::new, a, b); } }
class a30 extends Fac<y20> { a30(f32 a) { super(y20::new, a); } }
class i80 extends Fac<j80> { i80(f32 a, f32 b) { super(j80::new, a, b); } }
class h80 extends Fac<f80> { h80(f32 a) { super(f80::new, a); } }
class s30 extends Fac<r30> { s30(f32 a) { super(r30::new, a); } }
class jz extends Fac<kz> { jz(f32 a) { super(kz::new, a); } }
class k40 extends Fac<e40> { k40(f32 a) { super(e40::new, a); } }
class u80 extends Fac<p80> { u80(f32 a) { super(p80::new, a); } }
class q50 extends Fac<l50> { q50(f32 a) { super(l50::new, a); } }
class s20 extends Fac<r20> { s20(f32 a) { super(r20::new, a); } }
class w20 extends Fac<n20> { w20(f32 a, f32 b, f32 c) { super(n20::new, a, b, c); } }
class a20 extends Fac<b20> { a20(f32 a, f32 b, f32 c) { super(b20::new, a, b, c); } }
class hd0 extends Fac<fd0> { hd0(f32 a, f32 b) { super(fd0::new, a, b); } }
class c80 extends Fac<z70> { c80(f32 a, f32 b, f32 c) { super(z70::new, a, b, c); } }
class db0 extends Fac<ab0> { db0(f32... a) { super(ab0::new, (Object[]) a); } }
class lb0 extends Fac<ge2> { lb0(f32 a, f32 b) { super(ge2::new, a, b); } }
class nb0 extends Fac<jv> { nb0(f32... a) { super(jv::new, (Object[]) a); } }
class pd0 extends Fac<gd0> { pd0(f32... a) { super(gd0::new, (Object[]) a); } }
class xd0 extends Fac<od0> { xd0(f32 a, f32 b) { super(od0::new, a, b); } }
class pb0 extends Fac<qb0> { pb0(f32 a) { super(qb0::new, a); } }
class zb0 extends Fac<ac0> { zb0(f32 a) { super(ac0::new, a); } }
class ch0 extends Fac<yg0> { ch0(f32... a) { super(yg0::new, (Object[]) a); } }
class mb0 extends Fac<z70> { mb0(f32 a, f32 b) { super(z70::new, a, b); } }
class ag0 extends Fac<tf0> { ag0(f32 a, f32 b, f32 c) { super(tf0::new, a, b, c); } }

// Take the sink delegate O0 (s) but do not read it in get(): it is unset while gs builds,
// and reading it would loop back through xb0.
class ig0 extends Fac<jg0> { ig0(f32 a, f32 s, f32 b) { super(jg0::new, a, b); } }
class fg0 extends Fac<hg0> { fg0(f32 a, f32 s, f32 b) { super(hg0::new, a, b); } }
class pg0 extends Fac<mg0> { pg0(f32 a, f32 s, f32 b) { super(mg0::new, a, b); } }
class dg0 extends Fac<cg0> { dg0(f32 s, f32 a) { super(cg0::new, a); } }
class ng0 extends Fac<lg0> { ng0(f32 a, f32 b, f32 c, f32 s) { super(lg0::new, a, b, c); } }

// Static a(...) hands back an uncached provider.
class bv extends Fac<wu> { bv(f32... a) { super(wu::new, (Object[]) a); } static f32 a(f32 a, f32 b, f32 c, f32 d, f32 e) { return new bv(a, b, c, d, e); } }
class ou extends Fac<nu> { ou(f32... a) { super(nu::new, (Object[]) a); } static f32 a(f32... a) { return new ou(a); } }
class kk0 extends Fac<hk0> { kk0(f32... a) { super(hk0::new, (Object[]) a); } static f32 a(f32... a) { return new kk0(a); } }
class np0 extends Fac<kp0> { np0(f32... a) { super(kp0::new, (Object[]) a); } static f32 a(f32... a) { return new np0(a); } }
class f00 extends Fac<py> { f00(f32... a) { super(py::new, (Object[]) a); } static f32 a(f32... a) { return new f00(a); } }
class cd0 extends Fac<xc0> { cd0(f32... a) { super(xc0::new, (Object[]) a); } static f32 a(f32... a) { return new cd0(a); } }
class xb0 extends Fac<sb0> { xb0(f32... a) { super(sb0::new, (Object[]) a); } static f32 a(f32... a) { return new xb0(a); } }

// Providers of one set element (b80).
class w00 extends Fac<b80<c30>> { w00(k00 k, f32 a) { super(b80::new, k, a); } }
class z00 extends Fac<b80<w30>> { z00(k00 k, f32 a) { super(b80::new, k, a); } }
class t00 extends Fac<b80<c.d.b.b.a.y.a.t>> { t00(k00 k, f32 a) { super(b80::new, k, a); } }
class m00 extends Fac<b80<g20>> { m00(f32 a, f32 b) { super(b80::new, a, b); } }
class b00 extends Fac<b80<g20>> { b00(f32 a, f32 b) { super(b80::new, a, b); } }
class j00 extends Fac<b80<bj2>> { j00(f32 a, f32 b) { super(b80::new, a, b); } }
class c00 extends Fac<b80<bj2>> { c00(f32 a, f32 b) { super(b80::new, a, b); } }
class u00 extends Fac<b80<bj2>> { u00(f32 a, f32 b, f32 c) { super(b80::new, a, b, c); } }
class x00 extends Fac<b80<z20>> { x00(f32 a, f32 b, f32 c) { super(b80::new, a, b, c); } }
class n00 extends Fac<b80<z20>> { n00(f32 a, f32 b) { super(b80::new, a, b); } }
class mz extends Fac<b80<z20>> { mz(f32 a, f32 b) { super(b80::new, a, b); } }
class d00 extends Fac<b80<z20>> { d00(f32 a, f32 b) { super(b80::new, a, b); } }
class r00 extends Fac<b80<o40>> { r00(f32 a, f32 b) { super(b80::new, a, b); } }
class sc0 extends Fac<b80<o40>> { sc0(f32 a, f32 b) { super(b80::new, a, b); } }
class zz extends Fac<b80<g80>> { zz(f32 a, f32 b) { super(b80::new, a, b); } }
class g00 extends Fac<b80<w30>> { g00(f32 a, f32 b) { super(b80::new, a, b); } }
class p00 extends Fac<b80<c.d.b.b.a.y.a.t>> { p00(f32 a, f32 b) { super(b80::new, a, b); } }
class v00 extends Fac<b80<p50>> { v00(f32 a, f32 b, f32 c) { super(b80::new, a, b, c); } }
class o00 extends Fac<b80<v20>> { o00(f32 a, f32 b) { super(b80::new, a, b); } }
class e00 extends Fac<b80<v20>> { e00(f32 a, f32 b) { super(b80::new, a, b); } }
class l00 extends Fac<b80<k20>> { l00(f32 a, f32 b, f32 c) { super(b80::new, a, b, c); } }

// Providers of a whole set (added to an e32's b list).
class ev extends Fac<Set<b80<c30>>> { ev(f32 a, f32 b, f32 c) { super(() -> Collections.singleton(new b80<>()), a, b, c); } }
class dv extends Fac<Set<b80<z20>>> { dv(f32 a, f32 b, f32 c) { super(() -> Collections.singleton(new b80<>()), a, b, c); } }
class hv extends Fac<Set<b80<je2>>> { hv(f32 a, f32 b, f32 c) { super(() -> Collections.singleton(new b80<>()), a, b, c); } }
