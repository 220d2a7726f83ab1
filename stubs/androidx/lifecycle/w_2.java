// Stand-in for androidx.lifecycle.Observer under the short names the code uses: d is onChanged.
package androidx.lifecycle;

public interface w_2 extends Observer<Object> {
    void d(Object value);

    @Override
    default void onChanged(Object value) {
        d(value);
    }
}
