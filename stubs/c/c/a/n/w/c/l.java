// Stand-in for the image-loading library's downsample strategy (obfuscated name c.c.a.n.w.c.l): the
// constant c_4 goes with the centre crop in i.p(c_4, new c.c.a.n.w.c.i()). The stand-in never
// downsamples, so it only names the choice.
package c.c.a.n.w.c;

public final class l {
    /** Scale so the image covers the target (used with the centre crop). */
    public static final l c_4 = new l("centre outside");

    private final String name;

    private l(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
