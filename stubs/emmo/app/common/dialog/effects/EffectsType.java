// Stand-in for emmo.app.common.dialog.effects.EffectsType from the maker's own library
// (emmo.app.common), which no registry serves: the entrance effects that BaseDialog runs on its
// main view when shown. Only the effects the app's dialogs name.
package emmo.app.common.dialog.effects;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public enum EffectsType {
    /** Fades the view in. */
    Fadein {
        @Override
        void play(AnimatorSet set, View view) {
            set.play(ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
        }
    },
    /** Slides the view up from below while it fades in. */
    SlideBottom {
        @Override
        void play(AnimatorSet set, View view) {
            set.playTogether(
                    ObjectAnimator.ofFloat(view, "translationY", 300f, 0f),
                    ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
        }
    };

    private static final long DURATION = 500;

    abstract void play(AnimatorSet set, View view);

    public void start(View view) {
        AnimatorSet set = new AnimatorSet();
        play(set, view);
        set.setDuration(DURATION);
        set.start();
    }
}
