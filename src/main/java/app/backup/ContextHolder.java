/*
 * Keeps a Context in a public mutable field set at construction.
 */
package app.backup;

import android.content.Context;

public final class ContextHolder {

    public ContextHolder(Context context) {
        this.context = context;
    }

    public Context context;
}
