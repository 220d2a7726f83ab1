/*
 * Looks up a work spec by id in the WorkDatabase. If the spec exists and has constraints, it is
 * recorded in the processor's j and k and k is passed to l.b, all while synchronized on the
 * processor's g.
 */
package app.work;

import androidx.work.impl.WorkDatabase;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.model.WorkSpecDao_Impl;

public final class ForegroundUpdateTask implements Runnable {
    public final androidx.work.impl.foreground.a_2 processor;
    public final WorkDatabase database;
    public final String workSpecId;

    public ForegroundUpdateTask(androidx.work.impl.foreground.a_2 processor, WorkDatabase workDatabase, String id) {
        this.processor = processor;
        this.database = workDatabase;
        this.workSpecId = id;
    }

    /**
     * Does nothing when no spec exists for the id or when it has no constraints.
     */
    public final void run() {
        WorkSpecDao dao = this.database.workSpecDao();
        String id = this.workSpecId;
        // The cast requires the generated WorkSpecDao_Impl; any other DAO implementation throws
        // ClassCastException.
        WorkSpecDao_Impl daoImpl = (WorkSpecDao_Impl) dao;
        WorkSpec workSpec = daoImpl.getWorkSpec(id);
        if (workSpec != null) {
            if (workSpec.hasConstraints()) {
                // The put, the add and the call on l run in one synchronized block, so other code
                // locking on g sees all three together.
                synchronized (this.processor.g) {
                    this.processor.j.put(this.workSpecId, workSpec);
                    this.processor.k.add(workSpec);
                    androidx.work.impl.foreground.a_2 foreground = this.processor;
                    foreground.l.b(foreground.k);
                }
            }
        }
    }
}
