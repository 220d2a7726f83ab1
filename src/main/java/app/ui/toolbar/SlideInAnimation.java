package app.ui.toolbar;

import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Slides a view into place at translationX 0, using the owner's duration and interpolator.
 */
public final class SlideInAnimation extends i8.j_2 implements h8.l_2 {
  public final MenuContainerView.Transition wrapper;

    public Object B(Object obj) {
        View view;
        i8.h_2.f(view = (View)obj, "it");
        // With owner width 400, the view starts at 400 (from the right) or -100 (a quarter width
        // to the left).
        if (this.wrapper.fromRight) {
            view.setTranslationX(this.wrapper.owner.getWidth());
        } else {
            float offset = 0.25f * (float)this.wrapper.owner.getWidth();
            view.setTranslationX(-offset);
        }
	ViewPropertyAnimator viewPropertyAnimator = view.animate().translationX(0.0f).setDuration(this.wrapper.owner.getAnimationDuration()).setInterpolator(this.wrapper.owner.getAnimationInterpolator());
        i8.h_2.e(viewPropertyAnimator, "it.animate()\n           …or(animationInterpolator)");
        return viewPropertyAnimator;
    }

    public SlideInAnimation(MenuContainerView.Transition transition) {
	super(1);
	this.wrapper = transition;
    }

}
