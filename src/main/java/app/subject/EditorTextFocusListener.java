/*
 * Saves a title field into an editor's view model when the field loses focus. A kind of 0 casts
 * the fragment to the subject editor and sets its title; any other kind casts it to the task
 * editor and renames the task. A fragment that does not match kind throws ClassCastException at
 * the cast.
 */
package app.subject;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.bravitec.fokus.features.subject.editor.SubjectEditorFragment;
import com.bravitec.fokus.features.task.Task;
import com.bravitec.fokus.features.task.editor.TaskEditorFragment;
import com.bravitec.fokus.features.task.editor.TaskEditorViewModel;

import app.ui.sheet.TransitionSheetFragment;

import kotlin.jvm.internal.Intrinsics;

public final class EditorTextFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final TransitionSheetFragment fragment;

    public EditorTextFocusListener(TransitionSheetFragment transitionSheetFragment, int kind) {
        this.kind = kind;
        this.fragment = transitionSheetFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0: {
                SubjectEditorFragment subjectEditorFragment = (SubjectEditorFragment) this.fragment;
                Intrinsics.checkNotNullParameter(subjectEditorFragment, "this$0");
                // Gaining focus, or focus changes on a view other than TextInputEditText, leave
                // the model unchanged.
                if (!hasFocus && (view instanceof TextInputEditText)) {
                    // The subject branch sets the title on every focus loss without comparing it
                    // to the current value.
                    subjectEditorFragment.getViewModel().setTitle(String.valueOf(((TextInputEditText) view).getText()));
                    return;
                }
                return;
            }
            default: {
                TaskEditorFragment taskEditorFragment = (TaskEditorFragment) this.fragment;
                Intrinsics.checkNotNullParameter(taskEditorFragment, "this$0");
                if (!hasFocus && (view instanceof TextInputEditText)) {
                    TaskEditorViewModel viewModel = taskEditorFragment.getViewModel();
                    String text = String.valueOf(((TextInputEditText) view).getText());
                    String currentTitle = viewModel.getTitle();
                    // The text is compared with viewModel.getTitle() rather than the task's name,
                    // so leaving "Essay" as "Essay" does nothing. A differing text sets the name
                    // on the task, if there is one, and passes that same object back to setTask.
                    if (!Intrinsics.areEqual(text, currentTitle)) {
                        Task task = viewModel.getTask();
                        if (task != null) {
                            task.name = text;
                        }
                        viewModel.setTask(task);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
