/*
 * A single static flag, true at start, shared process-wide by everything that reads or sets it.
 */
package app.ui.widget;

/** Whether a throttled click may pass now; shared by every ThrottledClickListener. */
public final class ClickGuard {
    public static boolean enabled = true;

    private ClickGuard() {
    }
}
