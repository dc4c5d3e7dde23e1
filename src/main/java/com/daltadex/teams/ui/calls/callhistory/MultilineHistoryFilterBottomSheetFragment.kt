/*
 * The sheet that picks which of the user's lines the call history shows: one row per line of the
 * calling hub's line filters; a row selects that line (keeping the chosen tab) and closes the sheet.
 */
package com.daltadex.teams.ui.calls.callhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject

class MultilineHistoryFilterBottomSheetFragment : BottomSheetDialogFragment() {

    private val callHistoryRecentsViewModel by inject<CallHistoryRecentsViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rows = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        callHistoryRecentsViewModel.multilineFilter.value.orEmpty().forEachIndexed { index, line ->
            rows.addView(TextView(requireContext()).apply {
                text = line.lineBadge.text
                setPadding(48, 32, 48, 32)
                setOnClickListener {
                    val selected = callHistoryRecentsViewModel.selectedTab.value
                    // The sheet goes first: the calls tab then shows that line's page in place of the one that opened it.
                    dismiss()
                    callHistoryRecentsViewModel.selectTab(selected.tabType, SelectedLine(index + 1, line.lineBadge.text))
                }
            })
        }
        return rows
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            MultilineHistoryFilterBottomSheetFragment().show(fragmentManager, "MultilineHistoryFilterBottomSheetFragment")
        }
    }
}
