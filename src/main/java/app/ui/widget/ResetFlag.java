/*
 * Shared Runnable that sets the ClickGuard flag back to enabled.
 */
package app.ui.widget;

public final class ResetFlag implements Runnable {
    public static final ResetFlag instance = new ResetFlag();
    @Override
    public final void run() {
        ClickGuard.enabled = true;
    }
}
