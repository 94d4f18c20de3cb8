// Stand-in for the ads SDK's internal request builder (here
// com.google.android.gms.internal.ads.InternalAdRequestBuilder): testDeviceIds lists the test
// device ids; new InternalAdRequest(builder) makes the request.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class InternalAdRequestBuilder {
    /** Test device ids. */
    public final List<String> testDeviceIds = new ArrayList<String>();
}
