/*
 * Moves a sheet's toolbar below the top system bar and lifts its bottom views above the bottom
 * system bar by setting margins from the system-bar insets.
 */
package app.ui.sheet

import com.bravitec.fokus.R
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import com.google.android.material.appbar.MaterialToolbar

class InsetsPaddingListener(
    private val topView: MaterialToolbar,
    private val bottomView: View?,
    private val contentViews: Array<View>
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat) : WindowInsetsCompat {
        val sysInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Top Toolbar
        topView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = sysInsets.top
        }
        // Bottom Bar
        bottomView?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // getDimension gives pixels: 16dp is 48 at density 3, and a 24 inset makes the margin 72.
            val bottomMarginDp = view.context.resources.getDimension(R.dimen.__mini_bottom_bar_margin_bottom)
            val finalMargin = bottomMarginDp.toInt() + sysInsets.bottom
            bottomMargin = finalMargin
        }
        // Content Views
        for (v in contentViews) {
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Content views get only the inset, with no extra dimension added.
                bottomMargin = sysInsets.bottom
            }
        }
        // Consumed insets are not passed on to the layout's children.
        return WindowInsetsCompat.CONSUMED
    }
}
