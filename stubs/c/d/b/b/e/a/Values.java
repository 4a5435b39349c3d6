// Stand-in for the ad SDK's internal provider classes that gs.java uses, written from how gs calls them.
package c.d.b.b.e.a;

// Value types: nothing in gs reads them.
class b80<T> {}
class ga {} class mc1 {} class ic0 {} class fc0 {} class ge2 {} class uu {} class ru {} class wu {}
class c30 {} class y40 {} class g20 {} class bd1 {} class rc1 {} class ld1 {} class nu {} class hk0 {}
class kp0 {} class bj2 {} class z20 {} class o40 {} class oy0 {} class j40 {} class bc0 {} class ae0 {}
class j80 {} class g80 {} class w30 {} class r30 {} class kz {} class e40 {} class p80 {} class p50 {}
class l50 {} class v20 {} class r20 {} class k20 {} class n20 {} class b20 {} class py {} class rg0 {}
class fd0 {} class je2 {} class z70 {} class ab0 {} class jc0 {} class jv {} class gd0 {} class od0 {}
class qb0 {} class ac0 {} class xc0 {} class jg0 {} class hg0 {} class mg0 {} class cg0 {} class lg0 {}
class si {} class yg0 {} class tf0 {}
