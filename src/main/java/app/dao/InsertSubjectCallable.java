package app.dao;

import com.bravitec.fokus.features.subject.Subject;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertSubjectCallable implements Callable<Unit> {
    public final SubjectDaoImpl dao;
    public final Subject subject;

    public InsertSubjectCallable(final SubjectDaoImpl dao, final Subject subject) {
        this.dao = dao;
        this.subject = subject;
    }

    @Override
    public Unit call() {
        // n() is reached only when the insert succeeds. If the adapter throws, n() is skipped
        // while j() in the finally still runs.
        dao.__db.c();
        try {
            dao.__insertAdapterOfSubject.f(subject);
            dao.__db.n();
            return Unit.INSTANCE;
        } finally {
            dao.__db.j();
        }
    }
}
