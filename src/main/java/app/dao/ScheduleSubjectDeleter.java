package app.dao;

import g2.f_2;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ScheduleSubjectDeleter implements Callable {
    public final ScheduleDaoImpl dao;
    public final String subject;

    public ScheduleSubjectDeleter(ScheduleDaoImpl scheduleDaoImpl, String str) {
        this.dao = scheduleDaoImpl;
        subject = str;
    }

    @Override
    public final Object call() {
        // Bound before c(), and handed back through c(statement) only after j(), whether s()
        // succeeded or threw. n() is skipped when s() throws.
        f_2 statement = dao.deleteAdapter.a();
        String str = subject;
        if (str == null) {
            statement.u(1);
        } else {
            statement.R(str, 1);
        }
        dao.database.c();
        try {
            statement.s();
            dao.database.n();
            return Unit.INSTANCE;
        } finally {
            dao.database.j();
            dao.deleteAdapter.c(statement);
        }
    }
}
