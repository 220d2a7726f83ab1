/*
 * Function that slides a view away from its resting position within the transition owner and
 * returns the running animator, using the owner's duration and interpolator.
 */
package app.ui.toolbar;

import android.view.View;
import android.view.ViewPropertyAnimator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SlideOutAnimation extends Lambda implements Function1 {
  public final MenuContainerView.Transition wrapper;

    public Object invoke(Object obj) {
	View view;
        Intrinsics.checkNotNullParameter(view = (View)obj, "it");
        view.setTranslationX(0.0f);
        ViewPropertyAnimator viewPropertyAnimator = view.animate();
        // Mirrors SlideInAnimation. With width 400 and fromRight, the view goes to -100 while the
        // incoming one comes from 400, so both move left; otherwise it goes out to 400 and the
        // incoming one comes in from -100.
        float targetX = this.wrapper.fromRight ? -(0.25f * (float)this.wrapper.owner.getWidth()) : (float)this.wrapper.owner.getWidth();
        ViewPropertyAnimator animator = viewPropertyAnimator.translationX(targetX).setDuration(this.wrapper.owner.getAnimationDuration()).setInterpolator(this.wrapper.owner.getAnimationInterpolator());
        Intrinsics.checkNotNullExpressionValue(animator, "it.animate()\n           …or(animationInterpolator)");
        return animator;
    }

    public SlideOutAnimation(MenuContainerView.Transition transition) {
	super(1);
	this.wrapper = transition;
    }

}
