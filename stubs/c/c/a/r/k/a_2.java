// Stand-in for the image-loading library's cross-fade transition factory (obfuscated name
// c.c.a.r.k.a_2): a fade of the given duration (ms), the old image fading out too when crossFade.
// The stand-in shows images at once, so the values are only kept.
package c.c.a.r.k;

public class a_2 {
    private final int duration;
    private final boolean crossFade;

    public a_2(int duration, boolean crossFade) {
        this.duration = duration;
        this.crossFade = crossFade;
    }

    @Override
    public String toString() {
        return "fade " + duration + " ms" + (crossFade ? ", cross-fade" : "");
    }
}
