// Stand-in for the ads SDK's internal ad request (here
// com.google.android.gms.internal.ads.InternalAdRequest): built from InternalAdRequestBuilder,
// keeps a copy of its test device ids.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InternalAdRequest {
    /** Test device ids, as the builder had them. */
    public final List<String> testDeviceIds;

    public InternalAdRequest(InternalAdRequestBuilder builder) {
        this.testDeviceIds = Collections.unmodifiableList(new ArrayList<String>(builder.testDeviceIds));
    }
}
