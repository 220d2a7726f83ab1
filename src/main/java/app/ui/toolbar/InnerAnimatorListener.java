/*
 * Same end-only Animator listener as CallbackAnimatorListener, but its constructor accepts only a
 * MenuContainerView.Transition, which must therefore be a Function0; the transition is invoked
 * from onAnimationEnd.
 */
package app.ui.toolbar;

import android.animation.Animator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class InnerAnimatorListener implements Animator.AnimatorListener {
   public final Function0 callback;

    public InnerAnimatorListener(MenuContainerView.Transition callback) {
     this.callback = callback;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
       // Also reached when the animation is cancelled, since Animator reports end after cancel.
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
