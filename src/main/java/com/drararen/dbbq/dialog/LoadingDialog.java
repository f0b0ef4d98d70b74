/*
 * Loading dialog on BaseDialog that supplies the loading_dialog layout and the DialogTheme_ style.
 * It is set cancelable, but a touch outside does not cancel it. It returns null for its effects
 * type.
 */
package com.drararen.dbbq.dialog;

import android.content.Context;

import com.drararen.dbbq.R;

import emmo.app.common.dialog.BaseDialog;
import emmo.app.common.dialog.effects.EffectsType;

public class LoadingDialog extends BaseDialog {

    public LoadingDialog(Context context) {
        super(context, R.style.DialogTheme_);
    }

    @Override
    protected void initView() {
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.loading_dialog;
    }

    @Override
    protected EffectsType initEffectsType() {
        return null;
    }
}
