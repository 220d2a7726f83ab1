// Stand-in for Room's database helper under the short names the code uses; hands on to androidx.room.util.DBUtil.
package e2;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class c_2 {
    private c_2() {
    }

    public static void a(h2.a_2 db) {
        DBUtil.dropFtsSyncTriggers(db.database);
    }

    public static Cursor b(c2.w_2 database, SupportSQLiteQuery query, boolean maybeCopy) {
        return DBUtil.query(database, query, maybeCopy, null);
    }
}
