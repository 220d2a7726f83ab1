/*
 * Bridges an Animator to a Kotlin no-argument function, invoking the callback only from
 * onAnimationEnd; start, repeat and cancel only null-check the animator.
 */
package app.ui.toolbar;

import android.animation.Animator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackAnimatorListener implements Animator.AnimatorListener {
   public final Function0 callback;

    public CallbackAnimatorListener(Function0 callback) {
      this.callback = callback;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Animator also calls onAnimationEnd after onAnimationCancel, so a cancelled animation
        // still runs the callback.
        this.callback.invoke();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
