/*
 * The call-me settings that the meeting join options open (their settings icon, or Call me while
 * no number is set): the number that meetings call the user on, a country code and a phone number.
 * Save makes it the default call-me number, which the core keeps and the join options then show
 * under Call me, and goes back.
 */
package com.daltadex.teams.ui.settings.meeting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.PhoneNumber
import com.daltadex.teams.R
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.settings.BaseSettingsScaffold
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import org.koin.android.ext.android.inject

/**
 * Edits the default call-me number in a Compose scaffold and writes it to the core through
 * MobileSettingsViewModel.
 */
class CallMeSettingsFragment : BaseFragment() {

    private val mobileSettingsViewModel: MobileSettingsViewModel by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // merely when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The number passed in, else the one set before.
            val current = mobileSettingsViewModel.getDefaultCallMePhoneNumber()
            // This reads the "phoneNumber" argument that MeetingSettingsFragmentDirections puts
            // in. A missing argument becomes "", which falls back to the saved number.
            val given = arguments?.getString("phoneNumber").orEmpty()
            setContent {
                // The country code always starts from the saved default, even when a number is
                // passed in.
                val countryCode = remember { mutableStateOf(current.formattedCountryCode) }
                // ifEmpty treats an empty argument like a missing one. For example, "" shows the
                // saved number, while "5551234" shows the passed one.
                val number = remember { mutableStateOf(given.ifEmpty { current.phoneNumber }) }
                WebexTeamsTheme(themeType = toolkitThemeType) {
                    // The Save action is enabled only while the number has non-blank text. The
                    // country code may be left empty.
                    BaseSettingsScaffold(
                        title = stringResource(R.string.call_me_settings_title),
                        fragment = "CallMeSettingsFragment",
                        navigationAction = { handleBackNavigation() },
                        otherActions = {
                            WebexButton.PrimaryButton(
                                onClick = { save(countryCode.value, number.value) },
                                modifier = Modifier.padding(end = 16.dp),
                                text = stringResource(R.string.save),
                                enabled = number.value.isNotBlank()
                            )
                        }
                    ) { values ->
                        Column(modifier = Modifier.padding(values).padding(16.dp)) {
                            // The first field edits the country code.
                            OutlinedTextField(
                                value = countryCode.value,
                                onValueChange = { countryCode.value = it },
                                modifier = Modifier.fillMaxWidth(),
                                placeholder = { WebexText.SecondaryText(text = stringResource(R.string.call_me_country_code)) }
                            )
                            // The second field edits the phone number, 8dp below the country code.
                            OutlinedTextField(
                                value = number.value,
                                onValueChange = { number.value = it },
                                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                                placeholder = { WebexText.SecondaryText(text = stringResource(R.string.contact_phone_number)) }
                            )
                        }
                    }
                }
            }
        }

    /**
     * Builds a new PhoneNumber carrying only the two typed fields and makes it the default. Going
     * back after the write lets the join options read the new number.
     */
    private fun save(countryCode: String, number: String) {
        mobileSettingsViewModel.setDefaultCallMePhoneNumber(PhoneNumber().apply {
            formattedCountryCode = countryCode
            phoneNumber = number
        })
        handleBackNavigation()
    }
}
