// Stand-in for the ads SDK's interstitial ad (obfuscated name c.f.b.a.a.b0.a_2): what a load
// callback receives; the stand-in's one kind is c.f.b.a.e.a.r8.
package c.f.b.a.a.b0;

public abstract class a_2 {
}
