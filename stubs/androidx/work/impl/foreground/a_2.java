// Stand-in for WorkManager's foreground dispatcher state under the short names the code uses: g the
// lock, j the foreground work specs by id, k those whose constraints are tracked, l the tracker. The
// tracker listens, through WorkManager's WorkConstraintsTracker, to exactly the specs it is given and
// stops a foreground work whose constraints are no longer met.
package androidx.work.impl.foreground;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.ConstraintsState;
import androidx.work.impl.constraints.OnConstraintsStateChangedListener;
import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.constraints.WorkConstraintsTrackerKt;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecKt;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/**
 * Holds only a lock, the spec map, the tracked set and a constraint tracker. WorkManager's
 * SystemForegroundDispatcher also keeps foreground notification state and handles the service's
 * start, notify and stop commands, none of which happens here.
 */
public class a_2 {
    public final Object g = new Object();
    public final Map<String, WorkSpec> j = new LinkedHashMap<>();
    public final Set<WorkSpec> k = new HashSet<>();
    public final Tracker l;

    public a_2(WorkManagerImpl workManager) {
        this.l = new Tracker(workManager);
    }

    public static final class Tracker implements OnConstraintsStateChangedListener {
        private final WorkManagerImpl workManager;
        private final WorkConstraintsTracker constraints;
        private final Map<String, Job> listening = new HashMap<>();

        Tracker(WorkManagerImpl workManager) {
            this.workManager = workManager;
            this.constraints = new WorkConstraintsTracker(workManager.getTrackers());
        }

        /** Tracks exactly these specs. */
        public void b(Collection<WorkSpec> specs) {
            Set<String> ids = new HashSet<>();
            for (WorkSpec spec : specs) {
                ids.add(spec.id);
                if (!listening.containsKey(spec.id)) {
                    listening.put(spec.id, WorkConstraintsTrackerKt.listen(constraints, spec,
                            workManager.getWorkTaskExecutor().getTaskCoroutineDispatcher(), this));
                }
            }
            for (Iterator<Map.Entry<String, Job>> it = listening.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, Job> entry = it.next();
                if (!ids.contains(entry.getKey())) {
                    entry.getValue().cancel((CancellationException) null);
                    it.remove();
                }
            }
        }

        @Override
        public void onConstraintsStateChanged(WorkSpec spec, ConstraintsState state) {
            if (state instanceof ConstraintsState.ConstraintsNotMet) {
                workManager.stopForegroundWork(WorkSpecKt.generationalId(spec));
            }
        }
    }
}
