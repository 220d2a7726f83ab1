/*
 * Delegating drawable that reports zero padding on every side while returning true from
 * getPadding; all other behaviour comes from DrawableDelegate.
 */
package app.ui.toolbar;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import drawable.DrawableDelegate;

import kotlin.jvm.internal.Intrinsics;

public final class ZeroPaddingDrawable extends DrawableDelegate {
    public ZeroPaddingDrawable(Drawable drawable) {
	super(drawable);
    }

    @Override
    public final boolean getPadding(Rect rect) {
	Intrinsics.checkNotNullParameter(rect, "padding");
	rect.set(0, 0, 0, 0);
	return true;
    }
}
