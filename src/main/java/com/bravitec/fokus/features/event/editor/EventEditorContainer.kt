/*
 * Inflates the event container layout without a parent and sets it as the activity's content view.
 */
package com.bravitec.fokus.features.event.editor

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.bravitec.fokus.R
import app.ui.sheet.BaseActivity

class EventEditorContainer : BaseActivity() {

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view: View? = layoutInflater.inflate(R.layout.activity_container_event, null, false)
        // A null inflation result ends creation with a NullPointerException.
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The cast throws ClassCastException unless the layout's root is a CoordinatorLayout.
        setContentView(view as CoordinatorLayout)
    }
}
