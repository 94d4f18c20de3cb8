// Stand-in for the image-loading library's drawable transition options (obfuscated name
// c.c.a.n.w.e.c_2): the transition options (c.c.a.k) a Drawable request is given; set field b.
package c.c.a.n.w.e;

public class c_2 extends c.c.a.k {
}
