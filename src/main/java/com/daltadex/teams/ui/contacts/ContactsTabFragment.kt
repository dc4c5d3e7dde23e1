/*
 * Contacts-tab variant of the call pages screen. It fixes contact-tab bottom-navigation mode to
 * true and supplies navigation directions from this fragment's own graph. Back presses are sent to
 * TeamsActivity through a dispatcher callback added in onResume (and again once the tab's page, a
 * screen that adds a back handling of its own as it starts, shows after it), and the base handleBackPressed
 * hook is left empty.
 */
package com.daltadex.teams.ui.contacts

import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavDirections
import com.daltadex.scf.commonhead.models.NavigationTabType
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.ui.calls.CallPagesFragment
import com.daltadex.teams.ui.calls.callhistory.CallHistoryViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ContactsTabFragment : CallPagesFragment() {

    /**
     * Both mode flags reach the view model as Koin parameters; here
     * contactTabInBottomNavigationBarMode is always true.
     */
    override val callHistoryViewModel: CallHistoryViewModel by viewModel {
        parametersOf(contactTabInBottomNavigationBarMode, voicemailTabInBottomNavigationBarMode) }

    /**
     * Enabled from creation. It assumes the host activity is a TeamsActivity.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            (activity as TeamsActivity).handleTabBackPresses(NavigationTabType.Contacts)
        }
    }

    override fun handleBackPressed(callback: OnBackPressedCallback) {
        // Intentionally empty: back presses on this tab are handled by TeamsActivity.
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        childFragmentManager.registerFragmentLifecycleCallbacks(object : androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: androidx.fragment.app.FragmentManager, f: androidx.fragment.app.Fragment) {
                if (isResumed) activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback.also { it.remove() })
            }
        }, false)
    }

    override fun onResume() {
        super.onResume()
        // Tying the callback to viewLifecycleOwner removes it automatically when the view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    override val contactTabInBottomNavigationBarMode: Boolean
        get() = true

    /**
     * Each direction below comes from this fragment's navigation graph, so the shared base screen
     * navigates from the contacts destination.
     */
    override val freeCallingUserTipsFragmentDirection: NavDirections
        get() = ContactsTabFragmentDirections.actionContactsTabFragmentToFreeCallingUserTipsFragment()

    override val dialoutFullScreenFragmentDirection: NavDirections
        get() = ContactsTabFragmentDirections.actionContactsTabFragmentToDialoutFullScreenFragment()

    override val callPickupFragmentDirection: NavDirections
        get() = ContactsTabFragmentDirections.actionContactsTabFragmentToCallPickupFragment()

    override val callRetrieveFragmentDirection: NavDirections
        get() = ContactsTabFragmentDirections.actionContactsTabFragmentToCallRetrieveFragment()
}
