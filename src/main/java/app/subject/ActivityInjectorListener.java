package app.subject;

import com.bravitec.fokus.features.subject.editor.SubjectEditorContainer;

/**
 * Holds the activity so injection runs against that same instance.
 */
public final class ActivityInjectorListener implements b.b_2 {
    public final BaseInjectedActivity activity;

    public ActivityInjectorListener(BaseInjectedActivity baseInjectedActivity) {
        this.activity = baseInjectedActivity;
    }

    @Override // b.b_2
    public final void a() {
        BaseInjectedActivity baseInjectedActivity = this.activity;
        // The injected flag keeps injection to a single run, even if this callback fires again.
        if (!baseInjectedActivity.injected) {
            baseInjectedActivity.injected = true;
            SubjectEditorContainerInjector injector = (SubjectEditorContainerInjector) baseInjectedActivity.f();
            // The cast fails fast if this is not the expected activity type
            SubjectEditorContainer container = (SubjectEditorContainer) baseInjectedActivity;
            injector.inject();
        }
    }
}
