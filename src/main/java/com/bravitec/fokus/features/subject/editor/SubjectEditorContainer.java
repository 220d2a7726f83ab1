/*
 * Activity that shows its container layout and puts a single SubjectEditorFragment in the sheet
 * container.
 */
package com.bravitec.fokus.features.subject.editor;

import android.os.Bundle;

import app.subject.BaseInjectedActivity;

import com.bravitec.fokus.R;

/** The activity that hosts the subject editor. */
public final class SubjectEditorContainer extends BaseInjectedActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container_subject);
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself. commitNow attaches the fragment before onCreate returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.sheet_container, new SubjectEditorFragment()).commitNow();
        }
    }
}
