// Stand-in for the image-loading library's transition (obfuscated name c.c.a.r.k.d): the second
// argument of a target's b(resource, transition). The stand-in does not animate, so it passes null.
package c.c.a.r.k;

public interface d {
}
