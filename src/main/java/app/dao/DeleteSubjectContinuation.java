/*
 * A continuation with no completion attached, whose resume step hands back the result it was
 * given, unchanged.
 */
package app.dao;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The continuation a caller of the DAO's suspending method passes in. */
public class DeleteSubjectContinuation extends ContinuationImpl {
    public DeleteSubjectContinuation() {
        super(null);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return result;
    }
}
