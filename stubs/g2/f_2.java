// Stand-in for SupportSQLiteStatement under the short names the code uses; wraps the real one.
package g2;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class f_2 {
    public final SupportSQLiteStatement statement;

    public f_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void u(int index) {
        statement.bindNull(index);
    }

    public void R(String value, int index) {
        statement.bindString(index, value);
    }

    public void J(int index, long value) {
        statement.bindLong(index, value);
    }

    public long X() {
        return statement.executeInsert();
    }

    public int s() {
        return statement.executeUpdateDelete();
    }
}
