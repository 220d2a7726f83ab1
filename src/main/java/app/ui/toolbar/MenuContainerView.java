/*
 * Hosts the pop-up's pages as stacked children, with the newest added last. showPage adds the new
 * page. When a page was already there, it either removes the old one at once (when the animation
 * duration is 0) or runs the slide-in and slide-out helpers and adds a layout-change listener to
 * the new page. Each helper gets the same Transition object. animateHeight drives the container's
 * layout height between two values. Key events are offered to keyListener before the usual pre-IME
 * dispatch.
 */
package app.ui.toolbar;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import kotlin.jvm.functions.Function0;

/**
 * Shows one page of the pop-up at a time. A new page slides in over the old one, the height follows
 * from the old page to the new, and the old page is removed.
 */
public final class MenuContainerView extends FrameLayout {
    /** Hears the keys that reach the pop-up; the container takes focus so that they reach it. */
    public TouchAndKeyListener keyListener;

    public MenuContainerView(Context context) {
        super(context);
        // In touch mode, requestFocus fails on a view that is not focusable in touch mode, so this
        // is what lets the container take focus.
        setFocusableInTouchMode(true);
    }

    public long getAnimationDuration() {
        // The platform's short animation time, in milliseconds. When it is 0, showPage swaps pages
        // without animating.
        return getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    public TimeInterpolator getAnimationInterpolator() {
        return new FastOutSlowInInterpolator();
    }

    /** Shows the page: the first one at once, a later one sliding in (from the right going in, from the left coming back). */
    public void showPage(View page, boolean fromRight) {
        // Pages are appended, so the last child is the page now on top. null means the container
        // is empty and this is the first page.
        View old = getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
        // Width matches the container and height wraps the page, so each page is measured by its
        // own rows.
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (old == null) {
            // The first page needs no transition; it simply appears.
            return;
        }
        Transition transition = new Transition(this, page, fromRight, NullSupplier.instance);
        if (getAnimationDuration() == 0) {
            // With no duration, the old page is removed straight away and the slide helpers are
            // never made.
            new RemoveViewAction(transition, old).invoke();
            return;
        }
        ((ViewPropertyAnimator) new SlideInAnimation(transition).invoke(page)).setListener(new InnerAnimatorListener(transition));
        new SlideOutAnimation(transition).invoke(old);
        // The old page stays a child until this layout-change listener, given the Transition and
        // the old view, acts.
        page.addOnLayoutChangeListener(new LayoutChangeRemover(transition, old));
    }

    /** Animates the container's height, then runs onEnd. */
    public static void animateHeight(MenuContainerView container, int fromHeight, int toHeight, Function0 onEnd) {
        // ofInt yields whole pixel heights. For example, from 300 to 500 it passes values such as
        // 350 and 420, each written into the layout params.
        ValueAnimator animator = ValueAnimator.ofInt(fromHeight, toHeight);
        animator.addUpdateListener(update -> {
            // The same params object is changed and then set back, because setLayoutParams is what
            // requests a new layout at that height.
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.height = (Integer) update.getAnimatedValue();
            container.setLayoutParams(params);
        });
        animator.addListener(new CallbackAnimatorListener(onEnd));
        // Same duration and interpolator as the page slides, so height and slide move in step.
        animator.setDuration(container.getAnimationDuration());
        animator.setInterpolator(container.getAnimationInterpolator());
        animator.start();
    }

    /** Before the pop-up window's root, which closes the pop-up on BACK. */
    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // keyListener gets the first chance. When it is null or returns false, the event goes on
        // through the normal pre-IME path.
        return (keyListener != null && keyListener.dispatchKeyEvent(event)) || super.dispatchKeyEventPreIme(event);
    }

    /** One page change: the container, the page coming in (footer), its direction and what runs once it is in. */
    public static final class Transition implements Function0 {
        public final MenuContainerView owner;
        public final View footer;
        public final boolean fromRight;
        public final Function0 onEnd;

        public Transition(MenuContainerView owner, View footer, boolean fromRight, Function0 onEnd) {
            this.owner = owner;
            this.footer = footer;
            this.fromRight = fromRight;
            this.onEnd = onEnd;
        }

        @Override
        public Object invoke() {
            // Invoking a Transition runs its onEnd, so the object itself can be passed wherever a
            // Function0 is expected.
            return onEnd.invoke();
        }
    }
}
