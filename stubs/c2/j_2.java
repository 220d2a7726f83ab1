// Stand-in for Room's DatabaseConfiguration under the short names the code uses: a is the open-helper
// factory (the configured real one, wrapped), b the Context, c the database name.
package c2;

import android.content.Context;

import androidx.room.DatabaseConfiguration;

public final class j_2 {
    public final g2.c_2.a_2 a;
    public final Context b;
    public final String c;
    public final DatabaseConfiguration configuration;

    public j_2(DatabaseConfiguration configuration) {
        this.configuration = configuration;
        this.a = sqliteConfig -> new g2.c_2(configuration.sqliteOpenHelperFactory.create(sqliteConfig.configuration));
        this.b = configuration.context;
        this.c = configuration.name;
    }
}
