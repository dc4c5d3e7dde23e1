/*
 * The host of the away status settings, opened from the availability picker, in the navigation
 * host or as a dialog. It shows one row per choice the core offers (greeting, how long, who is
 * told, number of rings), each with the user's current choice under it, and where calls go (the
 * routing options page); the pickers of NotificationPersonalAssistantUtils open from the rows and
 * hand a new choice to the core, and the rows follow the choices the profile view model reads back.
 * The routing page changes the shown choices in place, so they are handed on as it closes.
 */
package com.daltadex.teams.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import com.daltadex.teams.R
import com.daltadex.teams.appshared.ui.observeAsState
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.profile.ProfileViewModel
import com.daltadex.teams.uitoolkit.components.WebexListItem
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.OSUtils
import org.koin.android.ext.android.inject

class NotificationPersonalAssistantSettingsFragment : BaseFragment() {
    private val profileViewModel: ProfileViewModel by inject()

    override fun isShowAsDialog(): Boolean = arguments?.getBoolean(SimpleTitledFragment.SHOW_AS_DIALOG) ?: false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                WebexTeamsTheme(toolkitThemeType) {
                    val awayStatusDialog = remember { profileViewModel.scfProfileViewModel.awayStatusDialog }
                    // The pickers change the shown choices in place before handing them on, so each read-back
                    // redraws the rows even when it equals what is shown.
                    val selected by observeAsState(
                        profileViewModel.awayStatusSelectedOptionsLiveData, profileViewModel.awayStatusSelectedOptions, neverEqualPolicy()
                    )
                    BaseSettingsScaffold(
                        title = stringResource(R.string.LS_AwayFeatureTitle),
                        fragment = "AwayStatusSettings",
                        navigationAction = { handleBackNavigation() }
                    ) { padding ->
                        val options = selected ?: return@BaseSettingsScaffold
                        Column(modifier = Modifier.padding(padding)) {
                            NotificationPersonalAssistantUtils.GreetingOptionPicker(
                                profileViewModel, awayStatusDialog, stringResource(R.string.away_greeting),
                                options.selectedGreetingOptionsOrDefault.text, options
                            )
                            NotificationPersonalAssistantUtils.DurationOptionPicker(
                                requireActivity(), profileViewModel, awayStatusDialog, stringResource(R.string.away_duration),
                                options.selectedDurationOptionOrDefault.text, options
                            )
                            awayStatusDialog.numberOfRingsOptions.firstOrNull()?.let { firstRings ->
                                NotificationPersonalAssistantUtils.NotificationOptionPicker(
                                    profileViewModel, awayStatusDialog, firstRings, stringResource(R.string.away_notification),
                                    options.selectedNotificationOptionOrDefault.title, options
                                )
                                NotificationPersonalAssistantUtils.NumberOfRingsOptionPicker(
                                    profileViewModel, awayStatusDialog, stringResource(R.string.away_number_of_rings),
                                    options.selectedNumberOfRingsOptionsOrDefault.title, options
                                )
                            }
                            WebexListItem.StandardListItem(
                                modifier = Modifier.clickable { openRoutingOptions() },
                                primaryText = profileViewModel.scfProfileViewModel.addNumberDialog.headerText,
                                secondaryText = options.selectedRoutingOptionOrDefault.text
                            )
                        }
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) = handOnChoices()
        }, false)
    }

    override fun onResume() {
        super.onResume()
        handOnChoices()
    }

    private fun handOnChoices() {
        profileViewModel.awayStatusSelectedOptions?.let { profileViewModel.setAwayStatusSelectedOptions(it, true) }
    }

    /** The routing options: a dialog over a dialog or a wide screen, else a page of the navigation host. */
    private fun openRoutingOptions() {
        if (isShowAsDialog() || OSUtils.isMediumOrExpandedDevice(requireContext())) {
            NotificationPersonalAssistantRoutingOptionsFragment.newDialogInstance()
                .show(childFragmentManager, NotificationPersonalAssistantRoutingOptionsFragment.DIALOG_TAG)
        } else {
            findNavController().navigate(R.id.notificationPersonalAssistantRoutingOptionsFragment)
        }
    }

    companion object {
        fun newDialogInstance() = NotificationPersonalAssistantSettingsFragment().apply {
            arguments = bundleOf(SimpleTitledFragment.SHOW_AS_DIALOG to true)
        }
    }
}
