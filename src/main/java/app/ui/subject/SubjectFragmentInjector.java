/*
 * A one-method callback: implementers do their injection work in inject(), which takes and returns
 * nothing.
 */
package app.ui.subject;

/**
 * Called from HiltFragment once per fragment, guarded by its injected flag.
 */
public interface SubjectFragmentInjector {
    void inject();
}
