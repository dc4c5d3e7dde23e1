/*
 * The host of the quiet hours settings (the hours in which notifications stay silent), opened from
 * the availability picker and the notification settings page, in the navigation host or as a
 * dialog. It shows NotificationQuietHoursSettingsContent on the quiet hours view model.
 */
package com.daltadex.teams.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import org.koin.android.ext.android.inject

class NotificationQuietHoursSettingsFragment : BaseFragment() {
    val quietHoursViewModel: QuietHoursViewModel by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val content = NotificationQuietHoursSettingsContent(this)
        return ComposeView(requireContext()).apply {
            setContent {
                WebexTeamsTheme(toolkitThemeType) {
                    content.Content()
                }
            }
        }
    }

    companion object {
        fun newDialogInstance() = NotificationQuietHoursSettingsFragment().apply {
            arguments = bundleOf(SimpleTitledFragment.SHOW_AS_DIALOG to true)
        }
    }
}
