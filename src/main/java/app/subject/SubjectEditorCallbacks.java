/*
 * Serves the subject editor fragment both as an activity result callback and as a lifecycle
 * Observer. An OK result starts DataImporterService with the returned data URI and the subject
 * import action. A Boolean change shows or clears the empty-input error on the binding's input
 * layout.
 */
package app.subject;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;
import com.bravitec.fokus.R;
import com.bravitec.fokus.components.service.DataImporterService;
import com.bravitec.fokus.features.subject.editor.SubjectEditorFragment;

import app.ui.layout.SubjectEditorBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SubjectEditorCallbacks implements ActivityResultCallback, Observer {
    public final SubjectEditorFragment fragment;

    public SubjectEditorCallbacks(SubjectEditorFragment subjectEditorFragment) {
        this.fragment = subjectEditorFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        SubjectEditorFragment subjectEditorFragment = this.fragment;
        ActivityResult activityResult = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(subjectEditorFragment, "this$0");
        // A cancelled or any other result than RESULT_OK starts no import.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Context context = subjectEditorFragment.getContext();
            // If getContext() returns null, the result is dropped without starting the service.
            if (context != null) {
                Intent importIntent = new Intent(subjectEditorFragment.getContext(), DataImporterService.class);
                Intent intent = activityResult.getData();
                // A result with no Intent leaves the import intent's data null instead of failing.
                importIntent.setData(intent != null ? intent.getData() : null);
                importIntent.setAction("action:import:subject");
                context.startService(importIntent);
            }
        }
    }

    @Override
    public final void onChanged(Object obj) {
        SubjectEditorFragment subjectEditorFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(subjectEditorFragment, "this$0");
        SubjectEditorBinding binding = subjectEditorFragment.binding;
        // checkNotNull throws if the fragment's binding is null when the change arrives.
        Intrinsics.checkNotNull(binding);
        TextInputLayout textInputLayout = binding.inputLayout;
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        // True sets the error_empty string as the error, and false clears it with null.
        textInputLayout.setError(bool.booleanValue() ? subjectEditorFragment.getString(R.string.error_empty) : null);
    }
}
