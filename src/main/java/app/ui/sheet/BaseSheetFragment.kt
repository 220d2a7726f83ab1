/*
 * Base fragments for sheet screens set Hold as their enter and return transitions, so the visible
 * motion comes from the MaterialContainerTransform that createSheetConfig builds and draws in the
 * sheet container. Subclasses use the instance helpers to reach the drawer two fragment levels up,
 * build toolbar menus, hide the keyboard, listen for fragment results and set the toolbar's
 * navigation. applyInsetsPadding hands window insets to an InsetsPaddingListener that moves the
 * toolbar and bottom views clear of the system bars.
 */
package app.ui.sheet

import com.bravitec.fokus.R
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.color.MaterialColors
import com.google.android.material.transition.Hold
import com.google.android.material.transition.MaterialContainerTransform
import app.ui.toolbar.ToolbarPopupMenu

abstract class BaseSheetFragment : Fragment() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        enterTransition = Hold()
        returnTransition = Hold()
    }

    fun findDrawerLayout(): DrawerLayout? {
        // Returns null if either parent fragment or the grandparent's view is missing, or if the
        // found view is not a DrawerLayout.
        return parentFragment?.parentFragment?.view?.findViewById<View>(R.id.drawer_layout) as? DrawerLayout
    }

    fun createMenuPopup(context: Context, anchor: View): ToolbarPopupMenu {
        return ToolbarPopupMenu(context, anchor, ToolbarPopupMenu.Config({
            // The drawable is looked up through this fragment's context, not the passed one, so
            // the fragment must be attached whenever this lambda runs.
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_remove_selection)
        }))
    }

    fun hideKeyboardIn(group: ViewGroup) {
        group.children.forEach {
            // The search is depth-first, and groups are searched but never tested for focus
            // themselves. The first focused leaf hides the keyboard, and its return ends only the
            // current level, so enclosing levels keep scanning their remaining children.
            when (it) {
                is ViewGroup -> hideKeyboardIn(it)
                else -> if (it.hasFocus()) {
                    val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(it.windowToken, 0)
                    return
                }
            }
        }
    }

    fun hideKeyboard(view: View) {
        when (view) {
            is ViewGroup -> hideKeyboardIn(view)
            else -> {}
        }
    }

    fun registerResultListeners(keys: Array<String>, listener: FragmentResultListener) {
        // Listeners are bound to the view lifecycle, so call this only after the view exists. They
        // are dropped when the view is destroyed, and a repeated key replaces the earlier
        // listener.
        keys.forEach { key -> parentFragmentManager.setFragmentResultListener(key, viewLifecycleOwner, listener) }
    }

    fun setupNavigation(toolbar: MaterialToolbar, icon: Int?, onNavigate: () -> Unit) {
        toolbar.apply {
            // A null icon falls back to the close icon.
            setNavigationIcon(icon ?: R.drawable.ic_close)
            setNavigationOnClickListener { onNavigate() }
        }
    }

    companion object {

        fun createSheetConfig(fragment: BaseSheetFragment): MaterialContainerTransform {
            return MaterialContainerTransform().apply {
                drawingViewId = R.id.sheet_container
                // 300 ms matches the elevation scale duration in TransitionSheetFragment.
                setDuration(300L)
                scrimColor = Color.TRANSPARENT
                fadeMode = MaterialContainerTransform.FADE_MODE_OUT
                setInterpolator(FastOutSlowInInterpolator())
                // bg is computed once and shared by the container, start and end colours.
                val bg = MaterialColors.getColor(fragment.requireContext(), R.attr.windowBackground, ContextCompat.getColor(fragment.requireContext(), R.color.dn_background))
                containerColor = bg
                startContainerColor = bg
                endContainerColor = bg
            }
        }

        fun applyInsetsPadding(
            layout: CoordinatorLayout,
            toolbar: MaterialToolbar,
            contentViews: Array<View> = emptyArray(),
            bottomView: View? = null
        ) {
            ViewCompat.setOnApplyWindowInsetsListener(layout, InsetsPaddingListener(toolbar, bottomView, contentViews))
        }
    }
}
