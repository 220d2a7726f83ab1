// Stand-in for androidx.core.util.Consumer under the short name the code uses (a type only).
package f1;

import androidx.core.util.Consumer;

public interface a_2<T> extends Consumer<T> {
}
