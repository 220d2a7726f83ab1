/*
 * Caches typefaces by family name and creates a missing one with NORMAL style on first request. If
 * creation throws, it returns a default face chosen from the name.
 */
package app.ui.widget;

import android.graphics.Typeface;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class TypefaceCache {

    /**
     * Static and shared by every caller; it gains one entry per distinct family name that loads.
     */
    public static final HashMap<String, Typeface> cache;

    public static Typeface getTypeface(String fontFamily) {
        Typeface typeface = cache.get(fontFamily);
        if (typeface == null) {
            try {
                typeface = Typeface.create(fontFamily, Typeface.NORMAL);
                Intrinsics.checkNotNullExpressionValue(typeface, "it");
                // Only faces that load are stored; a name that throws is never cached, so each
                // later call tries Typeface.create again.
                cache.put(fontFamily, typeface);
            } catch (Exception ex) {
                // The fallback keeps a bold weight when the name contains "medium" or "bold".
                boolean isBoldFamily = fontFamily.contains("medium") || fontFamily.contains("bold");

                if (isBoldFamily) typeface = Typeface.DEFAULT_BOLD;
                else typeface = Typeface.DEFAULT;

                Intrinsics.checkNotNullExpressionValue(typeface, (isBoldFamily) ? "Typeface.DEFAULT_BOLD" : "Typeface.DEFAULT");
            }
        }

        return typeface;
    }

    static {
        cache = new HashMap<>();
    }
}
