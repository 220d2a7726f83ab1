package app.ui.widget;

import android.view.View;

import h8.l_2;

import i8.h_2;

/**
 * All instances share one static guard, so a click on any view blocks the others until the reset
 * runs.
 */
public final class ThrottledClickListener implements View.OnClickListener {

    public final l_2 callback;

    public ThrottledClickListener(l_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        h_2.b(view, "it");
        // Only the first click passes; the posted reset re-enables the guard afterwards.
        if (ClickGuard.enabled) {
            ClickGuard.enabled = false;
            view.post(ResetFlag.instance);

            this.callback.B(view);
        }
    }
}
