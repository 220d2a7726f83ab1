// Stand-in for an entity statement adapter (Room's insertion and deletion-or-update adapters) under the
// short names the code uses.
package c2;

public abstract class l_2 extends b0_2 {
    public l_2(w_2 database) {
        super(database);
    }

    /** Binds the entity to the statement. */
    public abstract void d(g2.f_2 statement, Object entity);

    /** Runs the update or delete for one entity; the count of rows changed. */
    public final int e(Object entity) {
        g2.f_2 statement = a();
        try {
            d(statement, entity);
            return statement.s();
        } finally {
            c(statement);
        }
    }

    /** Runs the insert for one entity. */
    public final void f(Object entity) {
        g2.f_2 statement = a();
        try {
            d(statement, entity);
            statement.X();
        } finally {
            c(statement);
        }
    }
}
