// Stand-in for Room's AutoMigrationSpec under the short name the code uses.
package d2;

import androidx.room.migration.AutoMigrationSpec;

public interface a_2 extends AutoMigrationSpec {
}
