// Stand-in for a shared SQL statement (Room's SharedSQLiteStatement) under the short names the code uses.
package c2;

import androidx.room.SharedSQLiteStatement;

public abstract class b0_2 extends SharedSQLiteStatement {
    public b0_2(w_2 database) {
        super(database);
    }

    /** The statement's SQL. */
    public abstract String b();

    @Override
    protected final String createQuery() {
        return b();
    }

    public g2.f_2 a() {
        return new g2.f_2(acquire());
    }

    public void c(g2.f_2 statement) {
        release(statement.statement);
    }
}
