/*
 * Scroll listener that hands the stored anchor view and RecyclerView to
 * ViewExtensions.updateOnScroll after every scroll event.
 */
package app.ui.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import util.ViewExtensions;

public final class ScrollPositionListener extends RecyclerView.OnScrollListener {

    public final View anchorView;
    public final RecyclerView recyclerView;

    public ScrollPositionListener(View anchorView, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.anchorView = anchorView;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dX, int dY) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");

        // Uses the RecyclerView given to the constructor, not the callback argument, and ignores
        // dX and dY.
        ViewExtensions.updateOnScroll(this.anchorView, this.recyclerView);
    }
}
