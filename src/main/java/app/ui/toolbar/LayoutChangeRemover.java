/*
 * One-shot layout listener. After the next layout of the view it watches, it animates the
 * transition owner's height from fitting child to fitting the footer, then removes child from the
 * owner.
 */
package app.ui.toolbar;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LayoutChangeRemover implements View.OnLayoutChangeListener {
  public final View child;
  public final MenuContainerView.Transition wrapper;

    public LayoutChangeRemover(MenuContainerView.Transition wrapper, View child) {
    this.wrapper = wrapper;
       this.child = child;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Unregistering first makes this run at most once, whatever later layouts occur.
        view.removeOnLayoutChangeListener(this);
            MenuContainerView container = wrapper.owner;
            int childHeight = child.getHeight();
            // Both heights add the owner's vertical padding; with padding 8 and 8 and a child 100
            // tall, fromHeight is 116.
            int fromHeight = container.getPaddingTop() + container.getPaddingBottom() + childHeight;
            int footerHeight = wrapper.footer.getHeight();
            int toHeight = container.getPaddingTop() + container.getPaddingBottom() + footerHeight;
            class RemoveChildAction extends Lambda implements Function0 {
                RemoveChildAction() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    LayoutChangeRemover.this.wrapper.owner.removeView(child);
                    return Unit.INSTANCE;
                }
            }
            // Animate from the old child's height to the new one, then drop the old child
            MenuContainerView.animateHeight(container, fromHeight, toHeight, new RemoveChildAction());
    }
}
