package c.f.c.a.a;

import java.util.concurrent.Future;

/**
 * A Future under this name; it declares no members of its own.
 */
public interface a_2<V> extends Future<V> {
}
