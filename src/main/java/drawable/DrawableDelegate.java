/*
 * Wraps another Drawable and passes drawing, bounds, alpha, color filter, opacity, padding and
 * size on to it, so the wrapper draws exactly as the delegate does.
 */
package drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** A Drawable that forwards to the one it wraps. */
public class DrawableDelegate extends Drawable {
    public final Drawable delegate;

    public DrawableDelegate(Drawable delegate) {
        this.delegate = delegate;
    }

    @Override
    public void draw(Canvas canvas) {
        delegate.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Keeps the delegate's bounds equal to the wrapper's, so it draws into the same rectangle.
        delegate.setBounds(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        // The value goes only to the delegate; the wrapper keeps no copy of its own.
        delegate.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        delegate.setColorFilter(colorFilter);
    }

    @Override
    @SuppressWarnings("deprecation")
    public int getOpacity() {
        return delegate.getOpacity();
    }

    @Override
    public boolean getPadding(Rect padding) {
        return delegate.getPadding(padding);
    }

    @Override
    public int getIntrinsicWidth() {
        return delegate.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return delegate.getIntrinsicHeight();
    }
}
