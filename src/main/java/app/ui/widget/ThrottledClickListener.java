/*
 * Click listener that runs its callback only while the shared ClickGuard flag is enabled, which
 * blocks rapid repeat clicks.
 */
package app.ui.widget;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ThrottledClickListener implements View.OnClickListener {

    public final Function1 callback;

    public ThrottledClickListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullExpressionValue(view, "it");
        // Only the first click passes; the posted reset re-enables the guard afterwards.
        if (ClickGuard.enabled) {
            ClickGuard.enabled = false;
            // ClickGuard.enabled is static, so until the posted reset runs, clicks on every view
            // using this listener are dropped.
            view.post(ResetFlag.instance);

            this.callback.invoke(view);
        }
    }
}
