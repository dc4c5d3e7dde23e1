/*
 * Renders the alternate sign-in screen inside the shared onboarding frame, taking every label,
 * visibility flag and provider list from an OnboardingModel and sending user actions to
 * IOnboardingViewModel. The screen keeps no state of its own, so each recomposition rebuilds the
 * body from the current model. While showSpinner is true, the one-time-PIN button and the provider
 * section are disabled. The help link does not go through the view model: it opens through the
 * Activity, in Custom Tabs or a regular browser, as BrowserUtils decides. A preview function fills
 * a model with sample values and renders the screen with no Activity.
 */
package com.daltadex.teams.onboarding.screens

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.OnboardingBannerDisplayType
import com.daltadex.scf.commonhead.models.OnboardingItemVisibility
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.scf.commonhead.models.OnboardingTextLinkAction
import com.daltadex.scf.commonhead.models.ThirdPartyProvider
import com.daltadex.scf.commonhead.viewmodels.IOnboardingViewModel
import com.daltadex.teams.browser.BrowserUserAgent
import com.daltadex.teams.onboarding.customviews.OnboardingButtonWithProgress
import com.daltadex.teams.onboarding.customviews.ThirdPartySSOProvidersSectionView
import com.daltadex.teams.onboarding.utils.OnboardingUtils
import com.daltadex.teams.ui.calls.incall.breakoutsession.stringResource
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.BrowserUtils
import com.daltadex.teams.util.openLinkWithBrowser
import com.daltadex.teams.util.toAnnotatedString

/**
 * Each optional section has its own gate. The PIN button and the help link are left out only when
 * their itemVisibility is Hide, and the provider list appears only when allowAlternateSignIn is
 * true. The title text is always shown.
 */
@Composable
fun SignInAlternateScreen(
    onboardingModel: OnboardingModel,
    scfOnboardingViewModel: IOnboardingViewModel,
    activity: Activity?,
    modifier: Modifier = OnboardingUtils.modifier
) {
    // The unnamed true comes after named arguments. Kotlin accepts this only while every argument
    // before it sits in its declared position, so reordering those named arguments would stop this
    // call from compiling.
    BaseOnboardingScreen(
        modifier = modifier,
        activity = activity,
        onboardingModel = onboardingModel,
        title = onboardingModel.signInAlternate.header.title,
        scfOnboardingViewModel = scfOnboardingViewModel,
        true,
        content = {
            val title = onboardingModel.signInAlternate.title.text

            WebexText.SecondaryAnnotatedText(
                text = title.toAnnotatedString(),
                fontSize = FontSize.MEDIUM,
                textAlign = TextAlign.Center
            )

            if (onboardingModel.signInAlternate.oneTimePin.itemVisibility != OnboardingItemVisibility.Hide) {
                // For example, Show_Enabled with showSpinner false gives an enabled button. The
                // same visibility while the spinner shows, or any visibility other than Hide and
                // Show_Enabled, renders the button visible but disabled.
                OnboardingButtonWithProgress(
                    modifier = Modifier.padding(top = 12.dp),
                    buttonText = onboardingModel.signInAlternate.oneTimePin.text,
                    buttonEnabled = onboardingModel.signInAlternate.oneTimePin.itemVisibility == OnboardingItemVisibility.Show_Enabled
                            && !onboardingModel.showSpinner,
                    onClick = remember(scfOnboardingViewModel) {
                        {
                            // The lambda is remembered with the view model as its key, so
                            // recompositions reuse one instance until a different view model is
                            // passed.
                            scfOnboardingViewModel.onSignInAlternateOneTimePinClicked()
                        }
                    },
                    testTag = "onboarding_signInAlternate_onTimePinButton"
                )
            }
            if (onboardingModel.signInAlternate.helpLinkAction.itemVisibility != OnboardingItemVisibility.Hide) {
                // Unlike the PIN button, this button's enabled state depends only on its
                // visibility, so it stays clickable while the spinner shows.
                WebexButton.GhostAccentButton(
                    modifier = Modifier.padding(top = 24.dp),
                    text = onboardingModel.signInAlternate.helpLinkAction.text,
                    enabled = onboardingModel.signInAlternate.helpLinkAction.itemVisibility == OnboardingItemVisibility.Show_Enabled,
                    onClick = remember(activity, onboardingModel) {
                        {
                            // When activity is null, as in the preview, a click does nothing.
                            activity?.let { activity ->
                                with(onboardingModel.signInAlternate.helpLinkAction) {
                                    // linkText is read at click time from the model, not captured
                                    // when the lambda is built. The lambda itself is rebuilt only
                                    // when the activity or the model instance changes.
                                    BrowserUtils.buildBrowserConfig(linkText).let { browserConfig ->
                                        if (browserConfig.browserUserAgent == BrowserUserAgent.CUSTOM_TABS) {
                                            // Taken only when the built config selects the Custom
                                            // Tabs user agent. Every other agent falls to the
                                            // plain browser below.
                                            BrowserUtils.performLaunchUrlRequestViaCustomTabs(
                                                linkText,
                                                browserConfig,
                                                activity
                                            )
                                        } else {
                                            // Fallback for any user agent other than CUSTOM_TABS.
                                            activity.openLinkWithBrowser(linkText)
                                        }
                                    }
                                }
                            }
                        }
                    },
                    testTag = "onboarding_signInAlternate_helpLinkAction"
                )
            }
            if (onboardingModel.signInAlternate.allowAlternateSignIn) {
                // A click sends only the provider's name to the view model, through the same
                // handler the sign-up chooser uses for third-party sign-up.
                ThirdPartySSOProvidersSectionView(
                    modifier = Modifier.padding(top = 24.dp),
                    providers = onboardingModel.signInAlternate.alternateThirdPartyProviders,
                    isEnabled = !onboardingModel.showSpinner,
                    onProviderClicked = remember(scfOnboardingViewModel) {
                        { provider ->
                            scfOnboardingViewModel.onSignUpChooserScreenSignUpViaThirdPartyClicked(provider.name)
                        }
                    }
                )
            }
        })
}

/**
 * Builds a sample model and renders the screen inside the app theme so the layout can be inspected
 * without live data.
 */
@Composable
fun SignInAlternateScreenPreview() {
    val onboardingModel = OnboardingModel(true)

    // The model is built inside this composable without remember, so every recomposition starts
    // from a new model with these values.
    with(onboardingModel) {
        signInAlternate.header.title = "Something went wrong"
        signInAlternate.title.text = "Return to the <b>start</b> page and try again"
        signInAlternate.oneTimePin.text = "Back to Start"
        signInAlternate.oneTimePin.itemVisibility = OnboardingItemVisibility.Show_Enabled
        with(signInAlternate) {
            // Each provider gets a name and an accessibility label resolved through
            // stringResource, which needs a composition to run in.
            alternateThirdPartyProviders = listOf(
                ThirdPartyProvider().also {
                    it.name = ThirdPartyProviders.Google.name
                    it.accLabel = stringResource(ThirdPartyProviders.Google.accessibilityLabel)
                },
                ThirdPartyProvider().also {
                    it.name = ThirdPartyProviders.Apple.name
                    it.accLabel = stringResource(ThirdPartyProviders.Apple.accessibilityLabel)
                },
                ThirdPartyProvider().also {
                    it.name = ThirdPartyProviders.Outlook.name
                    it.accLabel = stringResource(ThirdPartyProviders.Outlook.accessibilityLabel)
                })
        }
        signInAlternate.allowAlternateSignIn = true
        signInAlternate.helpLinkAction = OnboardingTextLinkAction().also {
            it.itemVisibility = OnboardingItemVisibility.Show_Enabled
            it.text = "Need help?"
            it.linkText = "https://support.example/help"
        }
        signInAlternate.useInstead.text = "Use Instead"
        // The screen body never reads showErrorText, errorInfo or the test banner. They can only
        // reach the preview through BaseOnboardingScreen, which receives the whole model.
        showErrorText = true
        errorInfo.userErrorMessage = "Learn how to fix error (0x10000001)"
        OnboardingUtils.createTestBannerModel(onboardingModel, true, OnboardingBannerDisplayType.Info)
    }

    WebexTeamsTheme {
        // With a null activity the help link is inert here, and the view model is a freshly
        // constructed IOnboardingViewModel.
        SignInAlternateScreen(
            onboardingModel = onboardingModel,
            scfOnboardingViewModel = IOnboardingViewModel(),
            activity = null,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
