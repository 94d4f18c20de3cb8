// Stand-in for Glide's RequestManagerRetriever: hands out request managers (RequestManager).
package com.bumptech.glide.manager;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class RequestManagerRetriever {
    /** A request manager whose requests load for (and take resources from) the context. */
    public RequestManager get(Context context) {
        return new RequestManager(Glide.get(context), context);
    }
}
