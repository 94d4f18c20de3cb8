// Stand-in for the image-loading library's cross-fade transition factory (obfuscated name
// c.c.a.r.k.a_2). The stand-in shows images at once, so it keeps nothing.
package c.c.a.r.k;

public class a_2 {
    public a_2(int duration, boolean crossFade) {
    }
}
