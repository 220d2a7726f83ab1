package app.dao;

import com.bravitec.fokus.features.subject.Subject;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateSubjectCallable implements Callable<Unit> {
    public final SubjectDaoImpl dao;
    public final Subject subject;

    public UpdateSubjectCallable(final SubjectDaoImpl dao, final Subject subject) {
        this.dao = dao;
        this.subject = subject;
    }

    @Override
    public Unit call() {
        // setTransactionSuccessful() is reached only when the update succeeds. If the adapter throws,
        // it is skipped while endTransaction() in the finally still runs.
        dao.__db.beginTransaction();
        try {
            dao.__updateAdapterOfSubject.handle(subject);
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
