package app.ui.toolbar;

import android.animation.Animator;

/**
 * Accepts only a MenuContainerView.Transition. It runs callback on end, which on Android also
 * follows a cancel.
 */
public final class InnerAnimatorListener implements Animator.AnimatorListener {
   public final h8.a_2 callback;

    public InnerAnimatorListener(MenuContainerView.Transition callback) {
     this.callback = callback;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        i8.h_2.g(animator, "animator");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        i8.h_2.g(animator, "animator");
       this.callback.e();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        i8.h_2.g(animator, "animator");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        i8.h_2.g(animator, "animator");
    }
}
