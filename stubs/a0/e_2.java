// Stand-in for Room's string helper under the short name the code uses; hands on to androidx.room.util.StringUtil.
package a0;

import androidx.room.util.StringUtil;

public final class e_2 {
    private e_2() {
    }

    public static void g(int count, StringBuilder builder) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
