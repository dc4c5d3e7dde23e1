/*
 * A side sheet over the right of a wide screen that hosts a navigation graph (the AI assistant's
 * or the AI actions'), started at the graph's start with the given arguments. At most one shows
 * in a fragment at a time. The graph's host sits in a container of a fixed id, which it finds again when the sheet's
 * view is made anew (back from a screen opened over the conversation).
 */
package com.daltadex.teams.ui.messages

import android.os.Bundle
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import com.daltadex.teams.R
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment

class SideSheetDialogFragment : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.sheet_nav_host }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (childFragmentManager.findFragmentById(view.id) == null) {
            val args = requireArguments()
            childFragmentManager.beginTransaction()
                .replace(view.id, NavHostFragment.create(args.getInt(ARG_GRAPH), args.getBundle(ARG_START_ARGS)))
                .commitNow()
        }
        // Back goes to the graph's screen before (the assistant's custom range back to the panel) as long as there is one.
        (requireDialog() as ComponentDialog).onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (!childFragmentManager.findFragmentById(view.id)!!.findNavController().popBackStack()) requireDialog().cancel()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.END)
    }

    companion object {
        private const val TAG = "SideSheetDialogFragment"
        private const val ARG_GRAPH = "navigationGraph"
        private const val ARG_START_ARGS = "startArguments"

        fun isVisible(fragmentManager: FragmentManager): Boolean = fragmentManager.findFragmentByTag(TAG) != null

        fun show(fragmentManager: FragmentManager, navigationGraphId: Int, arguments: Bundle) {
            SideSheetDialogFragment().apply {
                this.arguments = bundleOf(ARG_GRAPH to navigationGraphId, ARG_START_ARGS to arguments)
            }.show(fragmentManager, TAG)
        }
    }
}
