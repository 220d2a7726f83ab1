// Stand-in for RoomDatabase under the short names the code uses: a real androidx.room.RoomDatabase
// whose open helper, invalidation tracker and migrations come from the short-named methods below.
package c2;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class w_2 extends RoomDatabase {
    /** The open database, set when it opens. */
    public volatile h2.a_2 a;
    /** The invalidation tracker. */
    public final p_2 e;
    /** The callbacks given to the builder. */
    public List<b_2> g;

    public w_2() {
        e = (p_2) getInvalidationTracker();
    }

    /** Builds the open helper. */
    public abstract g2.c_2 e(j_2 configuration);

    /** Builds the invalidation tracker. */
    public abstract p_2 d();

    /** The auto migrations. */
    public abstract List<d2.b_2> f();

    /** The auto-migration specs required. */
    public abstract Set<Class<? extends d2.a_2>> g();

    /** The type converters each DAO requires. */
    public abstract Map<Class<?>, List<Class<?>>> h();

    @Override
    public void init(DatabaseConfiguration configuration) {
        List<b_2> callbacks = new ArrayList<>();
        if (configuration.callbacks != null) {
            for (RoomDatabase.Callback callback : configuration.callbacks) {
                callbacks.add(new b_2(callback));
            }
        }
        g = callbacks;
        super.init(configuration);
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        return e(new j_2(configuration));
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        return d();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        return new ArrayList<>(f());
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>(g());
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return h();
    }

    @Override
    public void clearAllTables() {
        throw new UnsupportedOperationException("this database defines no clearAllTables");
    }

    /** Fails on the main thread. */
    public void b() {
        assertNotMainThread();
    }

    public void c() {
        beginTransaction();
    }

    public void n() {
        setTransactionSuccessful();
    }

    public void j() {
        endTransaction();
    }

    /** Starts invalidation tracking on the opened database. */
    public void k(h2.a_2 db) {
        mDatabase = db.database;
        internalInitInvalidationTracker(db.database);
    }

    /** A callback given to the builder; a(db) is its onOpen. */
    public static final class b_2 {
        public final RoomDatabase.Callback callback;

        public b_2(RoomDatabase.Callback callback) {
            this.callback = callback;
        }

        public void a(h2.a_2 db) {
            callback.onOpen(db.database);
        }
    }
}
