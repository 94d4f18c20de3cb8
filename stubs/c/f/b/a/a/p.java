// Stand-in for the ads SDK's argument check (obfuscated name c.f.b.a.a.p): g(value, message) throws
// NullPointerException(message) for a null value, else returns the value.
package c.f.b.a.a;

public final class p {
    private p() {
    }

    public static <T> T g(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
