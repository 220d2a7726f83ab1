/*
 * Declares a single callback for reporting a swiped item's position and direction.
 */
package app.ui.callback;

public interface SwipeCallback {

    public abstract void onSwipe(int adapterPosition, int swipeDirection);

}
