// Stand-in for the ads SDK's internal request builder (obfuscated name c.f.b.a.e.a.rp2): d lists the
// test device ids; new op2(builder) makes the request.
package c.f.b.a.e.a;

import java.util.ArrayList;
import java.util.List;

public class rp2 {
    /** Test device ids. */
    public final List<String> d = new ArrayList<String>();
}
