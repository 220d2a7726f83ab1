/*
 * A one-method callback: implementers do their injection work in inject(), which takes and returns
 * nothing.
 */
package app.subject;

/**
 * Called from ActivityInjectorListener once per activity, guarded by its injected flag.
 */
public interface SubjectEditorContainerInjector {
    void inject();
}
