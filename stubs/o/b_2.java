// Stand-in for androidx.collection.ArrayMap under the short names the code uses: field f is the size.
package o;

import androidx.collection.ArrayMap;

public class b_2<K, V> extends ArrayMap<K, V> {
    public int f;

    public b_2() {
    }

    public b_2(int capacity) {
        super(capacity);
    }

    public K i(int index) {
        return keyAt(index);
    }

    public V k(int index) {
        return valueAt(index);
    }

    @Override
    public V put(K key, V value) {
        V previous = super.put(key, value);
        f = size();
        return previous;
    }

    @Override
    public V removeAt(int index) {
        V removed = super.removeAt(index);
        f = size();
        return removed;
    }

    @Override
    public void clear() {
        super.clear();
        f = 0;
    }
}
