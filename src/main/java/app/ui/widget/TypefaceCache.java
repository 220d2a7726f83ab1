package app.ui.widget;

import android.graphics.Typeface;

import i8.h_2;

import java.util.HashMap;

import wa.k_2;

/**
 * Keyed by family name. Only created typefaces are cached, so a name that throws is retried on
 * each call.
 */
public final class TypefaceCache {

    public static final HashMap<String, Typeface> cache;

    public static Typeface getTypeface(String fontFamily) {
        Typeface typeface = cache.get(fontFamily);
        if (typeface == null) {
            try {
                typeface = Typeface.create(fontFamily, Typeface.NORMAL);
                h_2.b(typeface, "it");
                cache.put(fontFamily, typeface);
            } catch (Exception ex) {
                // The fallback keeps a bold weight when k_2.g2 matches "medium" or "bold".
                boolean isBoldFamily = k_2.g2(fontFamily, "medium") || k_2.g2(fontFamily, "bold");

                if (isBoldFamily) typeface = Typeface.DEFAULT_BOLD;
                else typeface = Typeface.DEFAULT;

                h_2.b(typeface, (isBoldFamily) ? "Typeface.DEFAULT_BOLD" : "Typeface.DEFAULT");
            }
        }

        return typeface;
    }

    static {
        cache = new HashMap<>();
    }
}
