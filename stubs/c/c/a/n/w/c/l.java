// Stand-in for the image-loading library's downsample strategy (obfuscated name c.c.a.n.w.c.l): the
// constant c_4 goes with the centre crop. The stand-in never downsamples, so it only names the choice.
package c.c.a.n.w.c;

public final class l {
    public static final l c_4 = new l();
}
