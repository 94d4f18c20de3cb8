// Stand-in for the ads SDK's internal ad request (obfuscated name c.f.b.a.e.a.op2): built from rp2,
// keeps a copy of its test device ids.
package c.f.b.a.e.a;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class op2 {
    /** Test device ids, as the builder had them. */
    public final List<String> d;

    public op2(rp2 builder) {
        this.d = Collections.unmodifiableList(new ArrayList<String>(builder.d));
    }
}
