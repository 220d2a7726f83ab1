/*
 * Function that starts a view's slide into place within the transition owner and returns the
 * running animator, using the owner's duration and interpolator.
 */
package app.ui.toolbar;

import android.view.View;
import android.view.ViewPropertyAnimator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SlideInAnimation extends Lambda implements Function1 {
  public final MenuContainerView.Transition wrapper;

    public Object invoke(Object obj) {
        View view;
        Intrinsics.checkNotNullParameter(view = (View)obj, "it");
        // With fromRight, the view starts a full owner width to the right; otherwise it starts a
        // quarter width to the left. With width 400 that is 400 or -100, both ending at 0.
        if (this.wrapper.fromRight) {
            view.setTranslationX(this.wrapper.owner.getWidth());
        } else {
            float offset = 0.25f * (float)this.wrapper.owner.getWidth();
            view.setTranslationX(-offset);
        }
	ViewPropertyAnimator viewPropertyAnimator = view.animate().translationX(0.0f).setDuration(this.wrapper.owner.getAnimationDuration()).setInterpolator(this.wrapper.owner.getAnimationInterpolator());
        Intrinsics.checkNotNullExpressionValue(viewPropertyAnimator, "it.animate()\n           …or(animationInterpolator)");
        return viewPropertyAnimator;
    }

    public SlideInAnimation(MenuContainerView.Transition transition) {
	super(1);
	this.wrapper = transition;
    }

}
