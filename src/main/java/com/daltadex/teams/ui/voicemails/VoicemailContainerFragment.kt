/*
 * The voicemail page of the calls screens: it shows the page of the folder chosen in the voicemail
 * dropdown (the inbox at first), and calls the voicemail service for a user whose voicemail is not
 * visual.
 */
package com.daltadex.teams.ui.voicemails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import com.daltadex.teams.R
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.calls.callhistory.BrickletBaseFragment.FilterItem
import com.daltadex.scf.commonhead.viewmodels.ICallingHubViewModel
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class VoicemailContainerFragment : BaseFragment() {

    private val voicemailViewModel by activityViewModel<VoicemailViewModel>()

    private var shown: VoicemailType? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(requireContext()).apply { id = R.id.voicemail_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shown = null
        voicemailViewModel.selectedType.observe(viewLifecycleOwner) { type ->
            if (type == shown) return@observe
            shown = type
            val item = when (type) {
                VoicemailType.UNREAD -> FilterItem.UNREAD
                VoicemailType.TRASH -> FilterItem.TRASH
                VoicemailType.SENT -> FilterItem.SENT
                else -> FilterItem.INBOX
            }
            childFragmentManager.beginTransaction()
                .replace(R.id.voicemail_container, item.fragmentClass, null)
                .commit()
        }
    }

    /** Calls the voicemail service of the user's first line through the core's calling hub. */
    fun callVoicemail() {
        get<ICallingHubViewModel>().callVoicemail(0)
    }
}
