// Stand-in for okhttputils (com.zhy.http.okhttp, com.zhy:okhttputils), which no registry serves:
// a built request, ready to run.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Request;

public class RequestCall {
    private final Request mRequest;

    public RequestCall(Request request) {
        mRequest = request;
    }

    /** Runs the request asynchronously; callback is called on the main thread. */
    public void execute(StringCallback callback) {
        OkHttpUtils.getInstance().execute(mRequest, callback);
    }
}
