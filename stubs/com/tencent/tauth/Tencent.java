// Stand-in for the QQ sign-in SDK (com.tencent.tauth), which no registry serves. Sign-in services
// are not rebuilt: no QQ app is here, so login() reports that to its listener, and request() makes
// no network call. onActivityResultData() reads the answer that the QQ app puts in its result
// intent (extras "key_response", or "key_error_code"/"key_error_msg") and hands it to the listener;
// a sign-in answer with an access_token and openid makes the session valid.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    /** Request code of the QQ sign-in activity result. */
    public static final int REQUEST_LOGIN = 11101;

    private static Tencent sInstance;
    private static boolean sPermissionGranted;

    private final String mAppId;
    private String mAccessToken;
    private String mOpenId;

    private Tencent(String appId) {
        mAppId = appId;
    }

    /** One instance per app id, as in the SDK. */
    public static synchronized Tencent createInstance(String appId, Context context) {
        if (sInstance == null || !sInstance.mAppId.equals(appId)) {
            sInstance = new Tencent(appId);
        }
        return sInstance;
    }

    /** The user's consent to the SDK's privacy terms; the SDK does nothing before it. */
    public static void setIsPermissionGranted(boolean granted) {
        sPermissionGranted = granted;
    }

    public boolean isSessionValid() {
        return mAccessToken != null && mOpenId != null;
    }

    /**
     * The sign-in cannot start: before setIsPermissionGranted(true) the SDK does nothing, and no
     * QQ app is installed here. Either is reported to the listener.
     */
    public void login(Activity activity, String scope, IUiListener listener) {
        if (!sPermissionGranted) {
            listener.onError(new UiError(-1, "permission not granted", null));
            return;
        }
        listener.onError(new UiError(-1, "QQ is not installed", null));
    }

    /** Makes no network call: there is no answer, so null. */
    public JSONObject request(String graphPath, Bundle params, String httpMethod) {
        return null;
    }

    /** Hands the QQ app's sign-in result on to the listener; true if the request code was a sign-in. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN) {
            return false;
        }
        if (resultCode == Activity.RESULT_CANCELED || data == null) {
            listener.onCancel();
            return true;
        }
        int errorCode = data.getIntExtra("key_error_code", 0);
        if (errorCode != 0) {
            listener.onError(new UiError(errorCode, data.getStringExtra("key_error_msg"),
                    data.getStringExtra("key_error_detail")));
            return true;
        }
        String response = data.getStringExtra("key_response");
        try {
            JSONObject json = new JSONObject(response == null ? "" : response);
            if (sInstance != null && json.has("access_token") && json.has("openid")) {
                sInstance.mAccessToken = json.getString("access_token");
                sInstance.mOpenId = json.getString("openid");
            }
            listener.onComplete(json);
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "parse json error", response));
        }
        return true;
    }
}
