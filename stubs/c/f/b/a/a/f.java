// Stand-in for the ads SDK's ad sizes (obfuscated name c.f.b.a.a.f): h banner, l medium rectangle,
// n smart banner. The stand-in's banners are empty, so a size only names the choice.
package c.f.b.a.a;

public final class f {
    public static final f h = new f();
    public static final f l = new f();
    public static final f n = new f();
}
