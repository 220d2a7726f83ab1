// Stand-in for Kotlin's string helpers under the short name the code uses; hands on to kotlin.text.
package wa;

import kotlin.text.StringsKt;

public final class k_2 {
    private k_2() {
    }

    /** Whether the text contains the other. */
    public static boolean g2(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }
}
