// Stand-in for the observable a DAO's observe method returns: a LiveData that follows the one Room's
// InvalidationTracker builds, which reruns its query whenever its tables change.
package c2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

public final class z_2<T> extends MediatorLiveData<T> {
    public z_2(LiveData<T> source) {
        addSource(source, this::setValue);
    }
}
