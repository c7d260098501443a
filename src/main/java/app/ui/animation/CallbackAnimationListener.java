/*
 * Runs a callback when an animation ends and ignores the start and repeat events. The callback is
 * stored as a Function0 but cast to ActionCallback when it is invoked, so the object passed in at
 * construction must be an ActionCallback.
 */
package app.ui.animation;

import android.view.animation.Animation;

import kotlin.jvm.functions.Function0;

import ui.ActionCallback;

public final class CallbackAnimationListener implements Animation.AnimationListener {
    public final Function0 callback;
    public final int lambdaId;

    public CallbackAnimationListener(Function0 callback, int lambdaId) {
        this.lambdaId = lambdaId;
        this.callback = callback;
    }

    private final void ignoreAnimationStart(Animation animation) {
    }

    private final void ignoreAnimationEnd(Animation animation) {
    }

    private final void ignoreAnimationStop(Animation animation) {
    }

    private final void ignoreAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Both branches cast and invoke the same callback, so lambdaId does not change the
        // outcome. A callback that is not an ActionCallback throws ClassCastException here.
        switch (this.lambdaId) {
            case 0:
                ((ActionCallback) this.callback).invoke();
                return;
            default:
                ((ActionCallback) this.callback).invoke();
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
