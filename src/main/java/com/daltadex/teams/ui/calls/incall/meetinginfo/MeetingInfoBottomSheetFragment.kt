/*
 * The meeting info sheet of the in-call screen (and of AI notes) on a phone-sized screen: tabs over
 * the pages of the meeting's information, each given the call's id (meetingInfoPages, which the
 * popup of wider screens shows too); the services page only where services take part in the meeting. show opens it on the given fragment manager; openEncryptionTab
 * opens it on the page of the meeting's encryption.
 */
package com.daltadex.teams.ui.calls.incall.meetinginfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.daltadex.scf.commonhead.models.ServicesInfo
import com.daltadex.teams.R
import com.daltadex.teams.util.adjustBottomSheetDialogSize
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class MeetingInfoBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        meetingInfoPages(this, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet takes the screen's height: its pager is otherwise only as tall as the first page, and cuts off the longer ones.
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        adjustBottomSheetDialogSize(dialog as BottomSheetDialog)
    }

    companion object {
        const val TAG = "MEETING_INFO_BOTTOM_SHEET_FRAGMENT"
        internal const val ARG_CALL_ID = "callId"
        internal const val ARG_OPEN_ENCRYPTION_TAB = "openEncryptionTab"

        fun show(fragmentManager: FragmentManager, callId: String, openEncryptionTab: Boolean) {
            MeetingInfoBottomSheetFragment().apply {
                arguments = bundleOf(ARG_CALL_ID to callId, ARG_OPEN_ENCRYPTION_TAB to openEncryptionTab)
            }.show(fragmentManager, TAG)
        }
    }
}

/** The pages of the meeting's information: their titles and how each is made. */
private val pages: List<Pair<Int, () -> Fragment>> = listOf(
    R.string.meeting_info_general to { MeetingGeneralInfoFragment() },
    R.string.meeting_info_encryption to { MeetingEncryptionInfoFragment() },
    R.string.meeting_info_services to { ServicesInfoFragment() }
)

/**
 * Tabs over a pager of the meeting's information pages, for the dialog [fragment] whose arguments
 * name the call (and whether to open on the encryption page).
 */
internal fun meetingInfoPages(fragment: DialogFragment, savedInstanceState: Bundle?): View {
    val arguments = fragment.requireArguments()
    val callId = arguments.getString(MeetingInfoBottomSheetFragment.ARG_CALL_ID, "")
    val context = fragment.requireContext()
    // The services page only where services take part in the meeting (the core gives their texts); else it would be blank.
    val encryptionInfoViewModel by fragment.activityViewModel<MeetingEncryptionInfoViewModel>()
    encryptionInfoViewModel.initialize(callId)
    val hasServices = encryptionInfoViewModel.meetingEncryptionInfoLiveData.value?.servicesInfo?.let { it != ServicesInfo() } == true
    val shownPages = pages.filter { hasServices || it.first != R.string.meeting_info_services }
    val tabs = TabLayout(context)
    val pager = ViewPager2(context).apply { id = R.id.meeting_info_pager }
    pager.adapter = object : FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {
        override fun getItemCount() = shownPages.size
        override fun createFragment(position: Int): Fragment =
            shownPages[position].second().apply { this.arguments = bundleOf(MeetingInfoBottomSheetFragment.ARG_CALL_ID to callId) }
    }
    TabLayoutMediator(tabs, pager) { tab, position -> tab.setText(shownPages[position].first) }.attach()
    if (savedInstanceState == null && arguments.getBoolean(MeetingInfoBottomSheetFragment.ARG_OPEN_ENCRYPTION_TAB)) {
        pager.setCurrentItem(shownPages.indexOfFirst { it.first == R.string.meeting_info_encryption }, false)
    }
    return LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(tabs)
        addView(pager, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
}
