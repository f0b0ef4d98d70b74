// Stand-in for okhttputils (com.zhy.http.okhttp, com.zhy:okhttputils), which no registry serves:
// the request builders the app uses, handing on to okhttp3. Calls run asynchronously (enqueue)
// and the callbacks arrive on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {
    private static OkHttpUtils sInstance;

    private final OkHttpClient mOkHttpClient = new OkHttpClient();
    private final Handler mDelivery = new Handler(Looper.getMainLooper());

    public static synchronized OkHttpUtils getInstance() {
        if (sInstance == null) {
            sInstance = new OkHttpUtils();
        }
        return sInstance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    /** Cancels the queued and running calls made with this tag. */
    public void cancelTag(Object tag) {
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /**
     * Runs request; a reply with a 2xx code gives callback.onResponse(body), anything else
     * (no connection, another code, a cancelled call) callback.onError. The id passed to the
     * callback is always 0.
     */
    public void execute(Request request, final StringCallback callback) {
        final int id = 0;
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendError(call, e, callback, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        sendError(call, new IOException("request failed, response's code is: " + r.code()), callback, id);
                        return;
                    }
                    final String body = r.body().string();
                    mDelivery.post(() -> callback.onResponse(body, id));
                } catch (Exception e) {
                    sendError(call, e, callback, id);
                }
            }
        });
    }

    private void sendError(final Call call, final Exception e, final StringCallback callback, final int id) {
        mDelivery.post(() -> callback.onError(call, e, id));
    }
}
