/*
 * Two static helpers: a storage permission check and clearing an enter transition.
 */
package app.backup;

import android.content.Context;

import androidx.appcompat.widget.q_2;

public final class PermissionUtils {

    public static final int hasStoragePermission(Context context) {
        // Returns the permission check result code, not a boolean.
        return context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
    }

    public static final void clearEnterTransition(q_2 view) {
        view.setEnterTransition(null);
    }
}
