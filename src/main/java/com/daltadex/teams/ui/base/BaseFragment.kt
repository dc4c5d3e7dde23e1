/*
 * The base of the app's fragments. injectToolbar puts a toolbar above a fragment's content: the
 * toolbar shows the title of the navigation destination (or of the activity) and its navigation
 * button goes back.
 */
package com.daltadex.teams.ui.base

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

open class BaseFragment : Fragment() {

    fun injectToolbar(inflater: LayoutInflater, view: View): View {
        val context = inflater.context
        val toolbar = Toolbar(context).apply {
            title = runCatching { NavHostFragment.findNavController(this@BaseFragment).currentDestination?.label }
                .getOrNull() ?: activity?.title
            setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            setNavigationContentDescription(androidx.appcompat.R.string.abc_action_bar_up_description)
            setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            addView(view, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }
}
