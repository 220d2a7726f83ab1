// Stand-in for Room's InvalidationTracker under the short names the code uses.
package c2;

import androidx.room.InvalidationTracker;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public class p_2 extends InvalidationTracker {
    public p_2(w_2 database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTables, viewTables, tableNames);
    }

    public <T> z_2<T> b(String[] tableNames, boolean inTransaction, Callable<T> computeFunction) {
        return new z_2<>(createLiveData(tableNames, inTransaction, computeFunction));
    }
}
