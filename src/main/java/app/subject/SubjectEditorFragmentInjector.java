/*
 * Declares the no-argument injection call that BaseInjectedFragment makes on its generated
 * component.
 */
package app.subject;

public interface SubjectEditorFragmentInjector {
    void inject();
}
