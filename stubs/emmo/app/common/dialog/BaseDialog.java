// Stand-in for emmo.app.common.dialog.BaseDialog from the maker's own library (emmo.app.common),
// which no registry serves: the base of the app's dialogs. The constructor sets the content view
// from getLayoutResID(), then calls initView() and setListener(); when the dialog is shown, the
// EffectsType from initEffectsType() (if any) animates mainView.
package emmo.app.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import emmo.app.common.dialog.effects.EffectsType;

public abstract class BaseDialog extends Dialog {

    protected Context mContext;
    protected View mainView;

    /** No title and a transparent window, so the layout's own background shows. */
    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setUp(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setUp(context);
    }

    private void setUp(Context context) {
        mContext = context;
        setContentView(getLayoutResID());
        initView();
        setListener();
    }

    protected abstract int getLayoutResID();

    protected abstract void initView();

    protected abstract EffectsType initEffectsType();

    protected void setListener() {
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                EffectsType type = initEffectsType();
                if (type != null) {
                    type.start(mainView);
                }
            }
        });
    }
}
