// Stand-in for the QQ sign-in SDK (com.tencent.tauth), which no registry serves: the listener
// that gets the result of a QQ sign-in.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
