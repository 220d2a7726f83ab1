// Stand-in for the date-picker library's R.attr under the binary name the code uses: the ids aapt gives
// the app's R once the date picker's resources are linked.
package com.afollestad.date;

public final class R$attr {
    public static final int colorAccent = com.bravitec.fokus.R.attr.colorAccent;

    private R$attr() {
    }
}
