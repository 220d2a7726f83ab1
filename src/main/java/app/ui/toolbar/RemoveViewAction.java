/*
 * Packages the removal of one child view from a transition's owner as a no-argument function so it
 * can run later; it does the same work as the nested RemoveChildAction in LayoutChangeRemover.
 */
package app.ui.toolbar;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Removes child from wrapper.owner when run. Its result is always Unit.INSTANCE.
 */
public final class RemoveViewAction extends Lambda implements Function0 {
  public final View child;
  public final MenuContainerView.Transition wrapper;

    @Override
    public final Object invoke() {
	this.wrapper.owner.removeView(this.child);
        return Unit.INSTANCE;
    }

    public RemoveViewAction(MenuContainerView.Transition wrapper, View child) {
	super(0);
	this.wrapper = wrapper;
	this.child = child;
    }

}
