/*
 * Runs one-time injection for an activity when its context becomes available, using the activity's
 * injected flag to skip later callbacks.
 */
package app.subject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.bravitec.fokus.features.subject.editor.SubjectEditorContainer;

public final class ActivityInjectorListener implements OnContextAvailableListener {
    public final BaseInjectedActivity activity;

    public ActivityInjectorListener(BaseInjectedActivity baseInjectedActivity) {
        this.activity = baseInjectedActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseInjectedActivity baseInjectedActivity = this.activity;
        if (!baseInjectedActivity.injected) {
            // The flag is set before injecting, so any later context-available callback returns
            // without injecting again.
            baseInjectedActivity.injected = true;
            // generatedComponent() creates the component manager on first use, and this cast
            // throws ClassCastException if the component does not implement the injector.
            SubjectEditorContainerInjector injector = (SubjectEditorContainerInjector) baseInjectedActivity.generatedComponent();
            // The cast fails fast if this is not the expected activity type
            SubjectEditorContainer container = (SubjectEditorContainer) baseInjectedActivity;
            injector.inject();
        }
    }
}
