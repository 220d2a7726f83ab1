package app.work;

import androidx.work.impl.WorkDatabase;

import x2.o_2;
import x2.p_2;
import x2.q_2;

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
     * Does nothing when no spec exists for the id or when b() reports false.
     */
    public final void run() {
        p_2 dao = this.database.u();
        String id = this.workSpecId;
        q_2 daoImpl = (q_2) dao;
        o_2 workSpec = daoImpl.i(id);
        if (workSpec != null) {
            if (workSpec.b()) {
                // Both collections change, and l.b receives k, while holding processor.g, so code
                // holding the same lock sees them consistent.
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
