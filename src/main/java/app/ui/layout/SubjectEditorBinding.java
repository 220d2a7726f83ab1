/*
 * Inflates the subject editor layout and keeps its input layout and two text fields, so editor
 * code reaches them through fields instead of repeated lookups.
 */
package app.ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravitec.fokus.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** The views of the subject editor (layout fragment_editor_subject). */
public final class SubjectEditorBinding {
    public final View root;
    public final TextInputLayout inputLayout;
    public final TextInputEditText titleField;
    public final TextInputEditText descriptionField;

    public SubjectEditorBinding(View root, TextInputLayout inputLayout, TextInputEditText titleField, TextInputEditText descriptionField) {
        this.root = root;
        this.inputLayout = inputLayout;
        this.titleField = titleField;
        this.descriptionField = descriptionField;
    }

    public static SubjectEditorBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, the view gets layout params suited to parent but is not added
        // to it. The caller attaches the view.
        View root = inflater.inflate(R.layout.fragment_editor_subject, parent, false);
        // findViewById returns null for an id absent from the layout, and that null is kept in the
        // matching field.
        return new SubjectEditorBinding(root, root.findViewById(R.id.input_layout), root.findViewById(R.id.title_field),
                root.findViewById(R.id.description_field));
    }
}
