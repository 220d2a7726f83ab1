// Stand-in for Room's open helper (RoomOpenHelper), its Delegate and ValidationResult under the short
// names the code uses.
package c2;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class x_2 extends RoomOpenHelper {
    public x_2(j_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        super(configuration.configuration, delegate, identityHash, legacyHash);
    }

    public abstract static class a_2 extends RoomOpenHelper.Delegate {
        public a_2(int version) {
            super(version);
        }

        /** Creates all tables. */
        public abstract void a(h2.a_2 db);

        /** Drops all tables. */
        public abstract void b(h2.a_2 db);

        /** After the tables were created. */
        public abstract void c();

        /** The database was opened. */
        public abstract void d(h2.a_2 db);

        /** After a migration. */
        public abstract void e();

        /** Before a migration. */
        public abstract void f(h2.a_2 db);

        /** Compares the schema found with the one expected. */
        public abstract b_2 g(h2.a_2 db);

        @Override
        public final void createAllTables(SupportSQLiteDatabase db) {
            a(new h2.a_2(db));
        }

        @Override
        public final void dropAllTables(SupportSQLiteDatabase db) {
            b(new h2.a_2(db));
        }

        @Override
        public final void onCreate(SupportSQLiteDatabase db) {
            c();
        }

        @Override
        public final void onOpen(SupportSQLiteDatabase db) {
            d(new h2.a_2(db));
        }

        @Override
        public final void onPostMigrate(SupportSQLiteDatabase db) {
            e();
        }

        @Override
        public final void onPreMigrate(SupportSQLiteDatabase db) {
            f(new h2.a_2(db));
        }

        @Override
        public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            return g(new h2.a_2(db));
        }
    }

    public static class b_2 extends RoomOpenHelper.ValidationResult {
        public b_2(String message, boolean valid) {
            super(valid, message);
        }
    }
}
