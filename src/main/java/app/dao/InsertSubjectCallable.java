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
        // setTransactionSuccessful() is reached only when the insert succeeds. If the adapter throws,
        // it is skipped while endTransaction() in the finally still runs.
        dao.__db.beginTransaction();
        try {
            dao.__insertAdapterOfSubject.insert(subject);
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
