/*
 * Contract for handling both view touch events and key events, each with a boolean result.
 */
package app.ui.toolbar;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

public interface TouchAndKeyListener {
    boolean onTouch(View v, MotionEvent event);

    boolean dispatchKeyEvent(KeyEvent event);
}
