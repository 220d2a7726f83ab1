package app.ui.toolbar;

import android.animation.Animator;

/**
 * Only onAnimationEnd runs callback. Android calls onAnimationEnd after a cancel too, so a
 * cancelled animation still runs it.
 */
public final class CallbackAnimatorListener implements Animator.AnimatorListener {
   public final h8.a_2 callback;

    public CallbackAnimatorListener(h8.a_2 callback) {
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
