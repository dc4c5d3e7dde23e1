/*
 * Onboarding through the app as the launcher starts it: the licence agreement before the start
 * screen (ONB-1), sign-in with an email and the PIN the sign-in service sends (ONB-3), with the
 * errors a malformed email and a wrong PIN get, government-cloud sign-in with the configured login
 * hint (ONB-5), sign-in through the browser (its page opened, or a device code where no browser opens), and the
 * wait for it when the app starts again before it ends (ONB-4), the theme picked before sign-in
 * (ONB-2), joining a meeting as a guest, with the pending join and with what a meeting needs
 * first: its password, a captcha, a disclaimer, sign-in, a registration, or joining it as a
 * webcast; and the older steps (the meeting, then the guest, who is remembered); the app opened
 * with a meeting's link, and the meeting joined once a sign-in it asked for is done (ONB-6),
 * a new user creating a password where the service asks for one, and signing in another way where
 * the usual sign-in is off, or where the service offers other providers' accounts up front (ONB-3),
 * reporting an issue before sign-in with a file attached (ONB-7), signing out (ONB-9), and the app opened
 * again before sign-in, which leaves no onboarding under the main activity.
 */
package com.daltadex.teams.onboarding

import com.daltadex.teams.security.AppConfig
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.RestrictionsManager
import android.graphics.Bitmap
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.daltadex.host.Device
import com.daltadex.scf.commonhead.models.OnboardingState
import com.daltadex.scf.commonhead.viewmodels.IOnboardingViewModel
import com.daltadex.stubs.ShadowCoreFramework
import com.daltadex.stubs.ShadowOnboardingViewModel
import com.daltadex.stubs.ShadowDeviceAuthorizationViewModel
import com.daltadex.teams.TeamsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowProcess

/**
 * Native graphics mode has Robolectric lay out and draw with real graphics. The Compose node
 * positions read in reportAnIssueWithAFileThenTheConfirmation depend on that layout.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingTest {

    /**
     * Each pair is a command and its text. The command "tap" taps the text, and any other command
     * word types it. Each action must return true, and the device settles after each one so the
     * next action finds the screen this one led to. The same Device is returned, so calls chain,
     * as in Device().launch().step(...).rotate().
     */
    private fun Device.step(vararg commands: Pair<String, String>): Device {
        for ((command, text) in commands) {
            // The failure message is the command and text joined, for example "tap Next", which
            // names the step that failed.
            assertTrue("$command $text", if (command == "tap") tap(text) else type(text))
            settle()
        }
        return this
    }

    /** Lets the service's pending join end, as the time it takes passes. */
    private fun Device.joined() {
        // Advancing the main looper's clock by three seconds runs the delayed messages due in that
        // span. A join that takes longer would still be pending when the test checks.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        settle()
    }

    @Test
    fun licenceComesBeforeTheStartScreenAndIsAskedOnce() {
        val device = Device().launch()
        // On first launch the licence screen shows and the start screen's entries do not.
        assertTrue(device.texts().contains("Licence agreement"))
        // The title is said once, not again above the licence's text.
        assertFalse(device.texts().contains("Licence"))
        assertFalse(device.texts().contains("Join a meeting"))

        device.step("tap" to "Accept")
        assertTrue(device.texts().containsAll(listOf("Sign in", "Join a meeting")))
        // Back from the start screen leaves the app: either no activity is current, or the current
        // one is finishing.
        device.back()
        assertTrue(device.current == null || device.current!!.isFinishing)

        // A second Device launched in the same test no longer shows the licence, so the earlier
        // acceptance persists across launches.
        val again = Device().launch()
        assertFalse(again.texts().contains("Licence agreement"))
    }

    @Test
    fun declineClosesOnboarding() {
        val device = Device().launch().step("tap" to "Decline")
        assertTrue(device.current == null || device.current!!.isFinishing)
    }

    @Test
    fun signInWithEmailAndPinOpensTheMainActivity() {
        // A malformed address keeps the user on the email step, with the validation message shown.
        val device = Device().launch().step("tap" to "Accept", "tap" to "Sign in", "type" to "not-an-email", "tap" to "Next")
        assertTrue(device.texts().contains("Enter a valid email address."))

        // Clear is tapped first so the field holds only the valid address typed next.
        device.step("tap" to "Clear", "type" to "ann@example.com", "tap" to "Next")
        assertTrue(device.texts().contains("We sent a code to ann@example.com"))

        // Six zeros are not the code that was sent. The error shows and onboarding stays open.
        device.step("type" to "000000", "tap" to "Sign in")
        assertTrue(device.texts().contains("That code is not right. Try again."))
        assertTrue(device.current is OnboardingActivity)

        // A turn of the device keeps the typed code and name.
        device.step("tap" to "Clear", "type" to ShadowOnboardingViewModel.lastSentPin()).rotate()
        device.step("tap" to "Sign in")
        assertTrue(device.texts().contains("What is your name?"))
        device.step("type" to "Ann").rotate()
        device.step("tap" to "Next")
        // Next on the name step ends onboarding in the main activity.
        assertTrue(device.current is TeamsActivity)
    }

    /** The app opened again before sign-in brings back its onboarding: once signed in, Back leaves the app at once. */
    @Test
    fun appOpenedAgainBeforeSignInLeavesNoOnboardingUnderTheMainActivity() {
        val device = Device().launch().step("tap" to "Accept")
        device.home()
        // launch() on the same device after home() reopens the app. Sign in is tapped at once
        // because the licence was already accepted.
        device.launch().step("tap" to "Sign in", "type" to "ann@example.com", "tap" to "Next")
        device.step("type" to ShadowOnboardingViewModel.lastSentPin(), "tap" to "Sign in", "type" to "Ann", "tap" to "Next")
        assertTrue(device.current is TeamsActivity)
        device.back()
        // This check is stricter than the one after Decline: current must be null, not merely
        // finishing. Any onboarding activity left under the main activity would fail it.
        assertTrue(device.current == null)
    }

    @Test
    fun newUserCreatesAPasswordThatMeetsTheRulesBeforeSignIn() {
        // System properties last for the whole JVM, so the finally block clears this switch even
        // when an assertion fails. That keeps later tests on the usual flow.
        System.setProperty("onboarding.newpassword", "true")
        try {
            val device = Device().launch().step("tap" to "Accept", "tap" to "Sign in", "type" to "cara@example.com", "tap" to "Next")
            device.step("type" to ShadowOnboardingViewModel.lastSentPin(), "tap" to "Sign in", "type" to "Cara", "tap" to "Next")
            // After the name step, the new-password screen lists its rules.
            assertTrue(device.texts().containsAll(listOf("Create a password", "8 characters", "1 number")))
            // This first password is turned down and the user stays in onboarding. The second one
            // typed below is accepted.
            device.step("type" to "cara1234", "tap" to "Create")
            assertTrue(device.current is OnboardingActivity)
            device.step("type" to "Secret123", "tap" to "Create")
            assertTrue(device.current is TeamsActivity)
        } finally {
            System.clearProperty("onboarding.newpassword")
        }
    }

    /** A password that meets the rules as typed, with its trailing space, is the one the service gets. */
    @Test
    fun newPasswordThatMeetsTheRulesAsTypedSignsTheUserIn() {
        System.setProperty("onboarding.newpassword", "true")
        try {
            val device = Device().launch().step("tap" to "Accept", "tap" to "Sign in", "type" to "cara@example.com", "tap" to "Next")
            device.step("type" to ShadowOnboardingViewModel.lastSentPin(), "tap" to "Sign in", "type" to "Cara", "tap" to "Next")
            device.step("type" to "Secret1 ", "tap" to "Create")
            // On failure, the message lists what was on screen instead of the main activity.
            assertTrue(device.texts().toString(), device.current is TeamsActivity)
        } finally {
            System.clearProperty("onboarding.newpassword")
        }
    }

    @Test
    fun userOfADomainWithoutTheUsualSignInIsOfferedOtherWaysAndSignsInWithAOneTimePin() {
        // This address's domain leads to the alternative sign-in choices instead of the usual PIN
        // step.
        val device = Device().launch().step("tap" to "Accept", "tap" to "Sign in", "type" to "dee@alt.example.com", "tap" to "Next")
        assertTrue(device.texts().containsAll(listOf("Sign in another way", "Send me a PIN", "Google", "Outlook")))
        // Back from the PIN returns to the ways offered.
        device.step("tap" to "Send me a PIN").back()
        // The PIN choice is picked again after Back, so the code used below is the one sent by
        // this second request.
        device.step("tap" to "Send me a PIN")
        device.step("type" to ShadowOnboardingViewModel.lastSentPin(), "tap" to "Sign in", "type" to "Dee", "tap" to "Next")
        assertTrue(device.current is TeamsActivity)
    }

    @Test
    fun withoutABrowserTheSignInGoesOnInTheAppsWebPage() {
        // No activity is registered for https links in this test, unlike
        // browserSignInOpensTheBrowserAndWaitsForIt. The browser sign-in therefore goes to the
        // app's own web page.
        val device = Device().launch().step("tap" to "Accept", "tap" to "Sign in", "type" to "bo@sso.example.com", "tap" to "Next")
        // shownCode() is the device code the authorization view model shows. The page address
        // passed as loginAuthUrl must carry it as the user_code query parameter.
        val code = ShadowDeviceAuthorizationViewModel.shownCode()
        assertTrue(device.current is OnboardingWebViewActivity)
        assertEquals("https://login.example.com/device?user_code=$code", device.current!!.intent.getStringExtra("loginAuthUrl"))
        // Back from the page shows the notice that no browser took it.
        device.back()
        assertTrue(device.texts().contains("No supported browser was found. Sign in goes on in the app."))
        // confirm returns false for any code other than the one shown, so only the shown code
        // below completes the sign-in.
        assertFalse(ShadowDeviceAuthorizationViewModel.confirm("XXXX-XXXX"))

        assertTrue(ShadowDeviceAuthorizationViewModel.confirm(code))
        // Settling lets the confirmation reach the screen, which then asks for the user's name.
        device.settle()
        device.step("type" to "Bo", "tap" to "Next")
        assertTrue(device.current is TeamsActivity)
    }

    @Test
    fun browserSignInOpensTheBrowserAndWaitsForIt() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        // This registers an activity whose VIEW filter accepts https data in the default category,
        // so a link intent sent by the app resolves to it.
        shadowOf(context.packageManager).apply {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        }
        val device = Device().launch().step("tap" to "Accept", "tap" to "Sign in", "type" to "bo@sso.example.com", "tap" to "Next")
        assertTrue(device.texts().contains("Continue in your browser"))
        // The last intent in forOtherApps must carry the device page without a code, unlike the
        // in-app page above.
        assertEquals("https://login.example.com/device", device.forOtherApps.last().dataString)
        // A turn of the device keeps the wait, with the page opened once.
        device.rotate()
        assertTrue(device.texts().contains("Continue in your browser"))
        // After the recreation, forOtherApps still holds one intent, so the rotated screen did not
        // send the page again.
        assertEquals(1, device.forOtherApps.size)

        assertTrue(ShadowDeviceAuthorizationViewModel.confirm(ShadowDeviceAuthorizationViewModel.shownCode()))
        device.settle()
        device.step("type" to "Bo", "tap" to "Next")
        assertTrue(device.current is TeamsActivity)
    }

    @Test
    fun appStartedAgainWaitsForThePendingBrowserSignIn() {
        // This first run is left waiting on the browser. The Device launched next finds the same
        // pending sign-in.
        Device().launch().step("tap" to "Accept", "tap" to "Sign in", "type" to "bo@sso.example.com", "tap" to "Next")
        val code = ShadowDeviceAuthorizationViewModel.shownCode()

        val again = Device().launch()
        assertTrue(again.texts().contains("Just a moment while we set everything up."))
        // The code shown to the first run still completes the sign-in for the second launch.
        assertTrue(ShadowDeviceAuthorizationViewModel.confirm(code))
        again.settle()
        again.step("type" to "Bo", "tap" to "Next")
        assertTrue(again.current is TeamsActivity)
    }

    @Test
    fun backFromThePinGoesBackToTheEmail() {
        val device = Device().launch().step("tap" to "Accept", "tap" to "Sign in", "type" to "ann@example.com", "tap" to "Next")
        device.back()
        device.settle()
        // texts().first() is the first text collected, which is the email step's heading here.
        assertEquals("Enter your email address", device.texts().first())
        device.back()
        device.settle()
        // A second Back goes from the email step to the start screen.
        assertTrue(device.texts().contains("Join a meeting"))
    }

    @Test
    fun providersOfferedUpFrontBesideTheEmailSignInThroughTheBrowser() {
        System.setProperty("onboarding.social.upfront", "true")
        try {
            val device = Device().launch().step("tap" to "Accept", "tap" to "Sign in")
            // With the switch on, the sign-in screen offers the provider buttons beside the email
            // field.
            assertTrue(device.texts().containsAll(listOf("Sign in or sign up", "Google", "Apple", "Outlook")))
            device.step("type" to "eve@example.com", "tap" to "Next")
            // An address typed on this screen still goes through the PIN step.
            assertTrue(device.texts().contains("We sent a code to eve@example.com"))
            device.back()
            device.settle()
            // Back from the PIN returns to the combined screen, not the start screen.
            assertEquals("Sign in or sign up", device.texts().first())

            // A provider button goes through the same device authorization as the browser sign-in,
            // confirmed with the shown code.
            device.step("tap" to "Google")
            assertTrue(ShadowDeviceAuthorizationViewModel.confirm(ShadowDeviceAuthorizationViewModel.shownCode()))
            device.settle()
            device.step("type" to "Eve", "tap" to "Next")
            assertTrue(device.current is TeamsActivity)
        } finally {
            System.clearProperty("onboarding.social.upfront")
        }
    }

    @Test
    fun providerSignsInItsOwnAccountWhereNoEmailWasTyped() {
        System.setProperty("onboarding.social.upfront", "true")
        try {
            val device = Device().launch().step("tap" to "Accept", "tap" to "Sign in", "tap" to "Apple")
            assertTrue(ShadowDeviceAuthorizationViewModel.confirm(ShadowDeviceAuthorizationViewModel.shownCode()))
            device.settle()
            device.step("type" to "Ivy", "tap" to "Next")
            assertTrue(device.current is TeamsActivity)
            // The stored signed-in email is the address the provider's account gives, since none
            // was typed. The empty default makes a missing entry fail the comparison.
            assertEquals("user@apple.example.com", ShadowCoreFramework.preferences(ApplicationProvider.getApplicationContext()).getString(ShadowCoreFramework.SIGNED_IN_EMAIL, ""))
        } finally {
            System.clearProperty("onboarding.social.upfront")
        }
    }

    @Test
    fun returningUserSignsInWithTheirPassword() {
        System.setProperty("onboarding.newpassword", "true")
        try {
            val device = Device().launch().step("tap" to "Accept", "tap" to "Sign in", "type" to "zoe@example.com", "tap" to "Next")
            // The new-password flow runs once to its end, so this address now has a password.
            device.step("type" to ShadowOnboardingViewModel.lastSentPin(), "tap" to "Sign in", "type" to "Zoe", "tap" to "Next", "type" to "Harbor2024", "tap" to "Create")
            assertTrue(device.current is TeamsActivity)
            // Removing the signed-in email makes the next launch start onboarding again, while the
            // password set above is kept.
            ShadowCoreFramework.preferences(ApplicationProvider.getApplicationContext()).edit().remove(ShadowCoreFramework.SIGNED_IN_EMAIL).commit()

            // Accept is not tapped because the licence was accepted in the first run.
            val again = Device().launch().step("tap" to "Sign in", "type" to "zoe@example.com", "tap" to "Next")
            assertTrue(again.texts().contains("Enter your password"))
            // A wrong password keeps the password step open with its error.
            again.step("type" to "Harbor2023", "tap" to "Sign in")
            assertTrue(again.texts().contains("That password is not right. Try again."))
            // A third launch opens straight on the password step: the password is typed with no
            // email first, and the correct one reaches the main activity.
            val third = Device().launch().step("type" to "Harbor2024", "tap" to "Sign in")
            assertTrue(third.current is TeamsActivity)
        } finally {
            System.clearProperty("onboarding.newpassword")
        }
    }

    @Test
    fun guestJoinsTheMeetingTheyTyped() {
        val device = Device().launch().step(
            "tap" to "Accept", "tap" to "Join a meeting",
            "tap" to "Meeting number or link", "type" to "lunch",
            "tap" to "Your name", "type" to "Ann Guest",
            "tap" to "Email address", "type" to "ann@example.com", "tap" to "Join"
        )
        // Input that is no meeting number or link finds no meeting: the field says so.
        assertTrue(device.texts().toString(), device.texts().contains("No meeting has that number or link."))
        // An input that finds no meeting keeps the guest on the join form.
        assertTrue(device.current is OnboardingActivity)

        // Clear empties the meeting field, which is then tapped to focus it before the number is
        // typed.
        device.step("tap" to "Clear", "tap" to "Meeting number or link", "type" to "123 456 789")
        // Join is tapped without step(), so no settle runs before the joining screen is checked.
        assertTrue(device.tap("Join"))
        // The joining step shows until the call screen opens (which a slow settle may already have reached).
        assertTrue(device.texts().containsAll(listOf("Joining the meeting", "123 456 789")) || device.current !is OnboardingActivity)
        device.joined()

        // Koin's global context returns the registered onboarding view model. Its model must still
        // be in JoinMeeting with the number exactly as typed, spaces included.
        val model = GlobalContext.get().get<IOnboardingViewModel>().getModel()
        assertEquals(OnboardingState.JoinMeeting, model.state)
        assertEquals("123 456 789", model.joinMeetingData.meetingInput)
        // The class is compared by name. The call screen's meeting extra carries the typed input
        // unchanged.
        assertEquals("com.daltadex.teams.ui.calls.incall.InCallActivity", device.current?.javaClass?.name)
        assertEquals("123 456 789", device.current?.intent?.getStringExtra("meeting"))

        // Leaving the meeting comes back to the start screen.
        assertTrue(device.tap("Leave"))
        // Leaving the call brings back the start screen's entries.
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Sign in", "Join a meeting")))
    }

    @Test
    fun guestGivesTheMeetingPasswordBeforeJoining() {
        // The setting maps the meeting number, written without spaces, to its password.
        System.setProperty("onboarding.meeting.passwords", "555000111=open-sesame")
        try {
            val device = Device().launch().step(
                "tap" to "Accept", "tap" to "Join a meeting",
                "tap" to "Meeting number or link", "type" to "555 000 111",
                "tap" to "Your name", "type" to "Ann Guest",
                "tap" to "Email address", "type" to "ann@example.com", "tap" to "Join"
            )
            assertTrue(device.texts().contains("Meeting password"))
            device.step("type" to "guess")
            // The focused password field carries Compose's Password semantics property, so what is
            // typed is not shown as plain text.
            assertTrue(device.nodes().any { it.config.contains(androidx.compose.ui.semantics.SemanticsProperties.Password) })
            // The rotation falls between typing and Join, so the wrong password typed before it
            // must be submitted after the screen is recreated.
            device.rotate()
            device.step("tap" to "Join")
            assertTrue(device.texts().contains("That password is not right."))
            assertTrue(device.current is OnboardingActivity)

            // Clear empties the field, and the right password lets the join go through.
            device.step("tap" to "Clear", "type" to "open-sesame", "tap" to "Join")
            device.joined()
            assertEquals("555 000 111", device.current?.intent?.getStringExtra("meeting"))
            // Back leaves the call screen while the call goes on: the start screen, not the pending join.
            device.back()
            // The check is for the start screen's entries, which rules out the pending-join screen
            // under the call.
            assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Sign in", "Join a meeting")))
        } finally {
            System.clearProperty("onboarding.meeting.passwords")
        }
    }

    /** Starts a guest join of [meeting], which needs [need] (the stand-in's setting), from the start screen. */
    private fun joinMeetingThatNeeds(meeting: String, need: String): Device {
        // Spaces are removed to form the setting's key, so a meeting typed as "222 333 444" is
        // listed as 222333444. The property is cleared by forgetMeetingNeeds, not here.
        System.setProperty("onboarding.meeting.needs", "${meeting.replace(" ", "")}=$need")
        return Device().launch().step(
            "tap" to "Accept", "tap" to "Join a meeting",
            "tap" to "Meeting number or link", "type" to meeting,
            "tap" to "Your name", "type" to "Ann Guest",
            "tap" to "Email address", "type" to "ann@example.com", "tap" to "Join"
        )
    }

    /**
     * JUnit runs this after every test, including failing ones. It clears the two properties that
     * joinMeetingThatNeeds and the older-steps tests set without a try/finally.
     */
    @org.junit.After
    fun forgetMeetingNeeds() {
        System.clearProperty("onboarding.meeting.needs")
        System.clearProperty("onboarding.newstyle")
    }

    @Test
    fun guestTypesTheCaptchaBeforeJoining() {
        val device = joinMeetingThatNeeds("222 333 444", "captcha")
        // The captcha screen names the meeting number and the guest name that were typed.
        assertTrue(device.texts().containsAll(listOf("Are you a person?", "Joining 222 333 444 as Ann Guest")))
        // The captcha image last delivered to the activity's observer must be 240 wide.
        assertEquals(240, (device.current as OnboardingActivity).onboardingViewModelGuestCaptchaLiveDataObserver.value?.width)
        device.step("type" to "nope", "tap" to "Next")
        // Characters that do not match keep the captcha screen open with its error.
        assertTrue(device.texts().contains("Those are not the characters in the image."))

        // lastCaptcha() gives the characters of the image shown, so the join goes through.
        device.step("tap" to "Clear", "type" to ShadowOnboardingViewModel.lastCaptcha(), "tap" to "Next")
        device.joined()
        assertEquals("222 333 444", device.current?.intent?.getStringExtra("meeting"))
    }

    @Test
    fun guestAnswersTheMeetingDisclaimer() {
        // Decline on the disclaimer returns to the join form with its meeting field.
        val device = joinMeetingThatNeeds("333 444 555", "disclaimer").step("tap" to "Decline")
        assertTrue(device.texts().contains("Meeting number or link"))

        // Join again brings the disclaimer back, and Accept lets the join go through.
        device.step("tap" to "Join")
        assertTrue(device.texts().contains("This meeting may be recorded. By joining, you agree to be recorded."))
        device.step("tap" to "Accept")
        device.joined()
        assertEquals("333 444 555", device.current?.intent?.getStringExtra("meeting"))
    }

    @Test
    fun meetingForSignedInUsersIsJoinedOnceTheGuestSignsIn() {
        val device = joinMeetingThatNeeds("444 555 666", "sign-in")
        // A meeting that needs sign-in stops the guest join and offers Sign in.
        assertTrue(device.texts().contains("Only signed-in users can join this meeting."))
        device.step("tap" to "Sign in")
        assertEquals("Enter your email address", device.texts().first())
        // The guest's email is kept; once signed in, the meeting is joined: its call screen over the main activity.
        device.step("tap" to "Next")
        device.step("type" to ShadowOnboardingViewModel.lastSentPin(), "tap" to "Sign in", "type" to "Ann", "tap" to "Next")
        // After sign-in, the meeting that asked for it opens without another Join.
        assertEquals("444 555 666", device.current?.intent?.getStringExtra("meeting"))
        device.back()
        // Back from the call screen shows the main activity beneath it, not onboarding.
        assertTrue(device.current is TeamsActivity)
    }

    @Test
    fun appOpenedWithAMeetingLinkStartsThereAndTheGuestJoinsThatMeeting() {
        val device = Device()
        // openLink must return true for the app to take the link. The licence still comes first.
        assertTrue(device.openLink("https://meet.example.com/ada"))
        // The licence comes first, then the meeting's own start.
        device.step("tap" to "Accept")
        // The start screen for a link names that link and offers a guest join.
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("Join this meeting", "https://meet.example.com/ada", "Join as a guest")))
        device.step("tap" to "Join as a guest")
        assertTrue(device.texts().contains("Who is joining?"))
        device.step("tap" to "Your name", "type" to "Ann Guest", "tap" to "Email address", "type" to "ann@example.com", "tap" to "Next")
        device.joined()
        // The call screen receives the link itself as its meeting extra.
        assertEquals("https://meet.example.com/ada", device.current?.intent?.getStringExtra("meeting"))
    }

    @Test
    fun meetingThatNeedsARegistrationOpensItsPage() {
        val device = joinMeetingThatNeeds("555 666 777", "registration")
        assertTrue(device.texts().contains("Register for this meeting before you join it."))
        device.step("tap" to "Register")
        // Register sends out an intent for the meeting's registration page, with the meeting
        // number written without spaces at the end of the path.
        assertEquals("https://meetings.example.com/register/555666777", device.forOtherApps.last().dataString)
    }

    @Test
    fun guestJoinsAWebcastToWatch() {
        val device = joinMeetingThatNeeds("666 777 888", "webcast")
        // A webcast meeting shows its own notice and a button to join it.
        assertTrue(device.texts().contains("This meeting is a webcast"))
        device.step("tap" to "Join the webcast")
        device.joined()
        assertEquals("666 777 888", device.current?.intent?.getStringExtra("meeting"))
    }

    @Test
    fun olderStepsTakeTheMeetingThenTheGuestWithTheCaptcha() {
        // The older style takes the meeting first and then the guest's details on a single screen,
        // together with the captcha field.
        System.setProperty("onboarding.newstyle", "false")
        System.setProperty("onboarding.meeting.needs", "777888999=captcha")
        val device = Device().launch().step("tap" to "Accept", "tap" to "Join a meeting", "type" to "777 888 999", "tap" to "Join")
        assertTrue(device.texts().contains("Who is joining?"))

        device.step(
            "tap" to "Your name", "type" to "Ann", "tap" to "Email address", "type" to "ann@example.com",
            "tap" to "Characters in the image", "type" to ShadowOnboardingViewModel.lastCaptcha(), "tap" to "Next"
        )
        device.joined()
        assertEquals("777 888 999", device.current?.intent?.getStringExtra("meeting"))
    }

    @Test
    fun returningGuestEditsTheirDetailsThenTypesTheCaptcha() {
        System.setProperty("onboarding.newstyle", "false")
        System.setProperty("onboarding.meeting.needs", "777888999=captcha")
        // commit() writes the guest's name and email synchronously, so the launch below already
        // finds them as a returning guest.
        ShadowCoreFramework.preferences(ApplicationProvider.getApplicationContext()).edit()
            .putString(ShadowOnboardingViewModel.GUEST_NAME, "Ann").putString(ShadowOnboardingViewModel.GUEST_EMAIL, "ann@example.com").commit()
        val device = Device().launch().step("tap" to "Accept", "tap" to "Join a meeting")
        assertTrue(device.texts().contains("Joining as Ann"))
        // Edit opens the saved details. The old name's field is tapped before the new name is
        // typed.
        device.step("tap" to "Edit", "tap" to "Ann", "type" to "Ann Guest", "tap" to "Save")
        assertTrue(device.texts().contains("Joining as Ann Guest"))

        device.step("type" to "777 888 999", "tap" to "Join")
        // After Join, the captcha screen shows the meeting and the edited name.
        assertTrue(device.texts().contains("Joining 777 888 999 as Ann Guest"))
        device.step("type" to ShadowOnboardingViewModel.lastCaptcha(), "tap" to "Next")
        device.joined()
        assertEquals("777 888 999", device.current?.intent?.getStringExtra("meeting"))
    }

    @Test
    fun governmentCloudSignInStartsFromTheLoginHintAndNeedsTheTerms() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val restrictions = context.getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager
        // Setting the managed restrictions puts the login hint where the app reads its
        // configuration from the RestrictionsManager.
        shadowOf(restrictions).setApplicationRestrictions(Bundle().apply { putString(AppConfig.KEY_LOGIN_HINT, "bob@agency.example") })

        val device = Device().launch().step("tap" to "Accept", "tap" to "Server environment")
        assertTrue(device.texts().contains("Learn more about server environments"))
        device.step("tap" to "Government cloud")
        // Choosing the government cloud fills in the address from the login hint.
        assertTrue(device.texts().contains("bob@agency.example"))

        device.step("tap" to "Next")
        assertTrue(device.texts().contains("Sign in to the government cloud"))

        // The terms have to be agreed before Next sends the code to the hinted address.
        device.step("tap" to "I agree to the government cloud's terms and conditions", "tap" to "Next")
        assertTrue(device.texts().contains("We sent a code to bob@agency.example"))
        device.step("type" to ShadowOnboardingViewModel.lastSentPin(), "tap" to "Sign in", "type" to "Bob", "tap" to "Next")
        assertTrue(device.current is TeamsActivity)
    }

    @Test
    fun signOutForgetsTheUserAndClosesTheApp() {
        val prefs = ShadowCoreFramework.preferences(ApplicationProvider.getApplicationContext())
        // A stored signed-in email makes the launch go straight to the main activity with no
        // onboarding.
        prefs.edit().putString(ShadowCoreFramework.SIGNED_IN_EMAIL, "ann@example.com").commit()
        val device = Device().launch()
        assertTrue(device.current is TeamsActivity)

        OnboardingSignOutActivity.signOut(device.current!!)
        device.settle()
        // After sign-out the entry reads as the empty default, so it was removed or emptied.
        assertEquals("", prefs.getString(ShadowCoreFramework.SIGNED_IN_EMAIL, ""))
        // ShadowProcess records killProcess calls. This asserts that the app's own process was
        // killed.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()))
    }

    @Test
    fun theSigningOutScreenComesBackAfterATurn() {
        // recreate() destroys the activity and builds a new one as a configuration change does.
        val controller = org.robolectric.Robolectric.buildActivity(OnboardingSignOutActivity::class.java).setup().recreate()
        // single() fails unless exactly one fragment is present, and that fragment's view must be
        // attached to the new window.
        assertTrue(controller.get().supportFragmentManager.fragments.single().view?.isAttachedToWindow == true)
    }

    @Test
    fun signOutAfterABrowserSignInEndsTheSessionOnItsPage() {
        // No browser is registered in this test, so this sign-in adds nothing to forOtherApps
        // before sign-out.
        val device = Device().launch().step("tap" to "Accept", "tap" to "Sign in", "type" to "bo@sso.example.com", "tap" to "Next")
        assertTrue(ShadowDeviceAuthorizationViewModel.confirm(ShadowDeviceAuthorizationViewModel.shownCode()))
        device.settle()
        device.step("type" to "Bo", "tap" to "Next")
        OnboardingSignOutActivity.signOut(device.current!!)
        device.settle()
        // The page opens once; its return reaches the signing-out screen, which closes the app.
        assertEquals(listOf("https://login.example.com/logout"), device.forOtherApps.map { it.dataString })
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()))
    }

    @Test
    fun reportAnIssueWithAFileThenTheConfirmation() {
        val device = Device().launch().step("tap" to "Accept", "tap" to "Send feedback")
        // Product areas are not listed until their combo box is opened.
        assertFalse(device.texts().contains("Meetings"))
        device.step("tap" to "Product area combo box", "tap" to "Meetings", "tap" to "Issue type combo box", "tap" to "Joining a meeting", "tap" to "Attach a file")

        val activity = shadowOf(device.current!!)
        // nextStartedActivityForResult takes the file picker request the form started.
        // receiveResult hands back RESULT_OK with a content URI, as a picker would.
        val request = activity.nextStartedActivityForResult
        activity.receiveResult(request.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.parse("content://files/screen.png")))
        device.settle()
        // The attached file's name appears once.
        assertEquals(1, device.texts().count { it == "screen.png" })
        // The file's rows are short lines: the form's Attach a file follows them closely.
        fun top(text: String) = device.nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }.positionInWindow.y
        // The vertical gap is limited to 100 dp converted to pixels. At a density of 2.0, for
        // example, the limit is 200 px.
        assertTrue(top("Attach a file") - top("screen.png") < 100 * device.current!!.resources.displayMetrics.density)

        device.step("tap" to "Send")
        // Send with no description shows a message that OK dismisses.
        assertTrue(device.texts().contains("Describe the issue before you send it."))
        device.step("tap" to "OK", "tap" to "Describe the issue", "type" to "The join button does nothing", "tap" to "Send")
        assertTrue(device.texts().contains("Your report was sent."))
        device.step("tap" to "Close")
        // Close returns to the screen the form was opened from, which shows Send feedback.
        assertTrue(device.texts().contains("Send feedback"))
    }

    @Test
    fun themePickedBeforeSignInIsKept() {
        val device = Device().launch().step("tap" to "Accept")
        // The start screen draws in the app's theme, dark by default, not in the system's light one.
        assertEquals(android.content.res.Configuration.UI_MODE_NIGHT_YES, device.current!!.resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK)
        device.step("tap" to "Settings", "tap" to "Light mode", "tap" to "Save")
        assertTrue(device.texts().contains("Join a meeting"))
        // The Settings object from Koin keeps the chosen theme's name.
        assertEquals("light_mode", GlobalContext.get().get<com.daltadex.teams.appshared.settings.Settings>().appThemeName)
        // The View screens after sign-in draw in it too, not in the dark theme the app started with.
        assertEquals(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO, androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode())
        // About draws its dark links on a light background there.
        device.step("tap" to "About")
        // The decor view's background is taken as a GradientDrawable. A luminance above 0.5 for
        // its color means a light background.
        val background = device.current!!.window.decorView.background as android.graphics.drawable.GradientDrawable
        assertTrue(android.graphics.Color.luminance(background.color!!.defaultColor) > 0.5f)
    }
}
