package app.ui.toolbar;

import android.view.View;

/**
 * Removes child from wrapper.owner when run. Its result is always w7.o_2.a.
 */
public final class RemoveViewAction extends i8.j_2 implements h8.a_2 {
  public final View child;
  public final MenuContainerView.Transition wrapper;

    @Override
    public final Object e() {
	this.wrapper.owner.removeView(this.child);
        return w7.o_2.a;
    }

    public RemoveViewAction(MenuContainerView.Transition wrapper, View child) {
	super(0);
	this.wrapper = wrapper;
	this.child = child;
    }

}
