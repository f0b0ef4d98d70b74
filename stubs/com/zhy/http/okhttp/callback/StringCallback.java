// Stand-in for okhttputils (com.zhy.http.okhttp, com.zhy:okhttputils), which no registry serves:
// the callback that gets a reply's body as a string, on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
