/*
 * The root of the main navigation graph: the logo screen. It shows while no tab's screen is on,
 * and the screens pop back to it when they leave a tab.
 */
package com.daltadex.teams.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.daltadex.teams.ui.views.LogoScreenView
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

class TeamsLogoScreenFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { WebexTeamsTheme { LogoScreenView() } }
        }
}
