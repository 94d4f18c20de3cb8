// Stand-in for the ads SDK's ad sizes (obfuscated name c.f.b.a.a.f): h banner 320x50, l medium
// rectangle 300x250, n smart banner (full width, height by screen). Sizes in dp.
package c.f.b.a.a;

public final class f {
    public static final f h = new f("BANNER", 320, 50);
    public static final f l = new f("MEDIUM_RECTANGLE", 300, 250);
    /** Full width (-1) and automatic height (-2). */
    public static final f n = new f("SMART_BANNER", -1, -2);

    private final String name;
    private final int width;
    private final int height;

    private f(String name, int width, int height) {
        this.name = name;
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return name + " " + width + "x" + height;
    }
}
