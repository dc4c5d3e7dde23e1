/*
 * The body of the start program: it runs inside Robolectric's sandbox (a JUnit class only so that
 * the Robolectric runner builds it; its name does not match the test patterns). It launches the app
 * and then reads one command a line from standard input until `quit` or the end of input. The
 * system property host.qualifiers gives the device's screen (Robolectric's qualifiers, e.g.
 * w900dp-h1000dp for a tablet); by default it is a common phone, 411x891dp; device.calendars gives it a
 * calendar app's calendars (see DeviceCalendars). host.closed=true starts with the app not opened
 * (a push then wakes it); `end` ends its process as the system does, and the next run (its new
 * process) starts it unopened, with the files it left. The device has a browser (device.browser=false: none), and a picker and a
 * camera that the user answers with `pick FILE` and `snap`; its web views load the pages they are given
 * (Device.PageLoads); `link URL` opens the app with a link, as a tap
 * on it in another app does. When the app asks for
 * runtime permissions, it says so, as the system's permission dialog would; `allow` or `deny`
 * answers it (a request of permissions denied twice before shows no dialog: the device denies it at once).
 */
package com.daltadex.host

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = [Device.PageLoads::class])
class StartProgram {
    @Test
    fun run() {
        RuntimeEnvironment.setQualifiers(System.getProperty("host.qualifiers") ?: DEFAULT_QUALIFIERS)
        // The device's clock tells the time of day: Robolectric's starts in 1970, and the framework
        // reads the time from it (DateUtils.isToday), so it is set on to now.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(System.currentTimeMillis() - android.os.SystemClock.uptimeMillis()))
        // The app runs as on a device, not under the test runner (TestUtils.isTest()).
        ShadowBuild.setFingerprint("daltadex/device")
        // The device's calendar app (a phone with Play services), with the calendars the setting
        // device.calendars names (none by default).
        DeviceCalendars.install(System.getProperty("device.calendars").orEmpty())
        // The device has the on-device AI core (its writing tools' model).
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(android.content.pm.PackageInfo().apply { packageName = "com.google.android.aicore" })
        System.getProperty(LEFT_FILES)?.let { startAgain(java.io.File(it)) }
        // The managed restrictions an administrator gave the app (device.restrictions: key=value pairs, comma-separated).
        System.getProperty("device.restrictions")?.let { restrictions(it) }
        // The device's browser; device.browser=false gives a device without one (no app takes web pages).
        if (System.getProperty("device.browser") != "false") Device.installBrowser()
        // As Android does at a process's start (Robolectric doesn't), the manifest's content provider starts ML Kit, once a process.
        if (runCatching { com.google.mlkit.common.sdkinternal.MlKitContext.getInstance() }.isFailure) {
            org.robolectric.Robolectric.setupContentProvider(com.google.mlkit.common.internal.MlKitInitProvider::class.java, "com.daltadex.teams.mlkitinitprovider")
        }
        val opened = System.getProperty("host.closed") != "true" && System.getProperty(ENDED).also { System.clearProperty(ENDED) } == null
        val device = if (opened) Device().launch() else Device()
        HomeScreenWidget.place()
        startCallingService()
        println("STARTED: ${device.current?.javaClass?.name ?: "(app not opened)"}")
        var asked: Any? = null
        while (true) {
            val line = readLine()?.trim() ?: break
            if (line.isEmpty() || line.startsWith("#")) continue
            println("> $line")
            val word = line.substringBefore(' ')
            val rest = line.substringAfter(' ', "")
            try {
                when (word) {
                    "texts" -> device.texts().forEach { println("TEXT: $it") }
                    "tap" -> println(if (device.tap(rest)) "tapped" else "no such text: $rest")
                    "scroll" -> println(if (device.scroll(rest)) "scrolled" else "no such text: $rest")
                    "hold" -> println(if (device.longPress(rest)) "held" else "no such text: $rest")
                    "slide" -> println(if (device.slide(rest)) "slid" else "no such text: $rest")
                    // `drag TEXT | TO`: a finger drags what shows TEXT up or down towards what shows TO, until that gives way.
                    "drag" -> rest.split('|', limit = 2).map(String::trim).let { (what, to) -> println(if (device.drag(what, to)) "dragged" else "no such text: $what or $to") }
                    "type" -> println(if (device.type(rest)) "typed" else "no text field")
                    "enter" -> println(if (device.enter()) "entered" else "no text field")
                    "back" -> device.back()
                    "rotate" -> println(device.rotate())
                    "home" -> println(device.home())
                    "offline", "online" -> println(device.network(word == "online"))
                    "shot" -> println("PNG: ${device.shot(rest).absolutePath}")
                    "push" -> {
                        val data = rest.split(' ').filter { '=' in it }.associate { it.substringBefore('=') to it.substringAfter('=') }
                        println(if (device.push(data)) "pushed" else "no push service")
                    }
                    // The notification shade: what the app posted, and a tap on one's action or on the notification.
                    "notifications" -> shade().forEach { n ->
                        val e = n.notification.extras
                        println("NOTIFICATION: ${e.getCharSequence("android.title")} | ${e.getCharSequence("android.text") ?: ""}" +
                            (n.notification.actions?.joinToString(", ", " [", "]") { it.title } ?: ""))
                    }
                    "notification" -> println(openNotification(rest))
                    // A finger's swipe from the screen's left edge opens a drawer there that is not locked (the phone's settings drawer).
                    "drawer" -> println(device.current?.window?.decorView?.let { swipeDrawerOpen(it) }?.let { "swiped" } ?: "no drawer")
                    // The service delivers a contact's message (`receive SENDER|TEXT`) into the one-to-one conversation with them.
                    "receive" -> rest.split('|', limit = 2).map(String::trim).let { (who, text) ->
                        com.daltadex.stubs.ShadowMessagesList.receive(com.daltadex.stubs.ShadowConversationInfoViewModel.oneToOne(who), who, text)
                        println("received")
                    }
                    "token" -> println(if (device.newToken(rest)) "token handed on" else "no push service")
                    // The user enters the sign-in code shown here on another device.
                    "confirm" -> println(if (com.daltadex.stubs.ShadowDeviceAuthorizationViewModel.confirm(rest)) "confirmed" else "wrong code")
                    "wait" -> device.waitForBackground()
                    // The home screen's widget: its texts, or a tap on its button (see HomeScreenWidget).
                    "widget" -> when {
                        !rest.startsWith("tap ") -> HomeScreenWidget.texts().forEach { println("WIDGET: $it") }
                        org.robolectric.shadows.ShadowProcess.wasKilled(android.os.Process.myPid()) -> println("the app's process has ended: launch it first")
                        else -> println(if (HomeScreenWidget.tap(rest.removePrefix("tap "))) "tapped" else "no such text: ${rest.removePrefix("tap ")}")
                    }
                    // The system's permission dialog: the user allows or denies what the app asked for.
                    "allow", "deny" -> {
                        if (device.askedPermissions == null) println("no permission asked") else {
                            val granted = word == "allow"
                            device.answerPermissions(granted)
                            println(if (granted) "allowed" else "denied")
                        }
                    }
                    // The user opens the app again from the home screen: a stopped app comes back as it was left; one
                    // that ended its own process (a sign-out) starts in a new one, the next run, with the files it left.
                    "launch" -> when {
                        device.away -> println(device.comeBack())
                        device.current != null -> println("the app is open")
                        org.robolectric.shadows.ShadowProcess.wasKilled(android.os.Process.myPid()) -> { leaveFiles(); println("launching"); return }
                        else -> { device.launch(); println("launched") }
                    }
                    // The system ends the app's process (as it does for an app in the background): its next run starts it unopened.
                    "end" -> { leaveFiles(); System.setProperty(ENDED, "true"); println("process ended"); return }
                    // The core sends an alert: `alert TITLE | MESSAGE`.
                    "alert" -> println(if (com.daltadex.stubs.ShadowAppNotificationViewModel.showAlert(com.daltadex.scf.commonhead.models.MessageAlert().apply {
                        title = rest.substringBefore('|').trim(); message = rest.substringAfter('|', "").trim(); okButtonLabel = "OK" })) "alert sent" else "no alert callback")
                    // The picker and the camera the app asked: the user picks a file (none: backs out), or the camera takes a picture.
                    "pick" -> println(if (device.pick(rest.takeIf { it.isNotBlank() }?.let { java.io.File(it) })) "picked" else "no pick request")
                    "snap" -> println(if (device.snap()) "picture taken" else "no camera request")
                    // The user taps a link in another app (a meeting's link in a mail): the app opens with it where it takes it.
                    "link" -> println(if (device.openLink(rest)) "opened" else "no activity of the app takes $rest")
                    "quit" -> return
                    else -> println("unknown command: $word")
                }
            } catch (e: Throwable) {
                println("ERROR: $e")
                e.printStackTrace()
            }
            device.settle()
            device.askedPermissions?.let { request ->
                if (request !== asked) {
                    asked = request
                    println("PERMISSION ASKED: ${request.requestedPermissions.joinToString()} (allow or deny)")
                }
            }
            println("SCREEN: ${if (device.away) "(home screen)" else device.current?.javaClass?.name ?: "(none)"}")
        }
    }

    /** A line of standard input, read unbuffered: a next run (the app's new process) reads on from there. */
    private fun readLine(): String? {
        val bytes = java.io.ByteArrayOutputStream()
        while (true) {
            val b = System.`in`.read()
            if (b < 0) return if (bytes.size() == 0) null else bytes.toString(Charsets.UTF_8)
            if (b == '\n'.code) return bytes.toString(Charsets.UTF_8)
            bytes.write(b)
        }
    }

    /** The app's files (its preferences, databases) as its process left them, kept for its next start. */
    private fun leaveFiles() {
        Class.forName("android.app.QueuedWork").getMethod("waitToFinish").invoke(null)
        val kept = java.nio.file.Files.createTempDirectory("app-files").toFile()
        RuntimeEnvironment.getApplication().dataDir.copyRecursively(kept, overwrite = true)
        System.setProperty(LEFT_FILES, kept.path)
    }

    /**
     * The app's new process: its files are those the last one left. Robolectric made the application before
     * they were back, so it starts again, reading them (the preferences read so far are dropped).
     */
    private fun startAgain(kept: java.io.File) {
        System.clearProperty(LEFT_FILES)
        val app = RuntimeEnvironment.getApplication()
        kept.copyRecursively(app.dataDir, overwrite = true)
        kept.deleteRecursively()
        org.robolectric.util.ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null)
        app.onCreate()
    }

    private fun swipeDrawerOpen(v: android.view.View): Unit? {
        if (v is androidx.drawerlayout.widget.DrawerLayout && v.isShown &&
            v.getDrawerLockMode(androidx.core.view.GravityCompat.START) == androidx.drawerlayout.widget.DrawerLayout.LOCK_MODE_UNLOCKED) {
            return v.openDrawer(androidx.core.view.GravityCompat.START, false)
        }
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) swipeDrawerOpen(v.getChildAt(i))?.let { return it }
        return null
    }

    companion object {
        /** Where the files of an app that ended its own process wait for its next start (outlives the run). */
        const val LEFT_FILES = "host.appFiles"
        /** Set when the system ended the app's process: its next run starts it unopened. */
        const val ENDED = "host.ended"
        /** A common phone's screen, the device's unless host.qualifiers gives another. */
        const val DEFAULT_QUALIFIERS = "w411dp-h891dp"
    }

    private fun shade() =
        RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager::class.java).activeNotifications.toList()

    /** Taps the action titled [text] of a posted notification, or the notification whose title or text is [text]. */
    private fun openNotification(text: String): String {
        shade().flatMap { it.notification.actions?.toList().orEmpty() }.firstOrNull { it.title.toString() == text }?.let {
            it.actionIntent.send()
            return "sent"
        }
        val posted = shade().firstOrNull { n ->
            listOf("android.title", "android.text").any { n.notification.extras.getCharSequence(it)?.toString() == text }
        } ?: return "no such notification: $text"
        val content = posted.notification.contentIntent ?: return "no content intent"
        content.send()
        if (posted.notification.flags and android.app.Notification.FLAG_AUTO_CANCEL != 0) {
            RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager::class.java).cancel(posted.tag, posted.id)
        }
        return "sent"
    }

    /** The app's managed restrictions, as a device management app sets them: `true` and `false` are flags, the rest text. */
    private fun restrictions(pairs: String) {
        val bundle = android.os.Bundle()
        for (pair in pairs.split(",").filter { '=' in it }) {
            val (key, value) = pair.split("=", limit = 2).map { it.trim() }
            if (value == "true" || value == "false") bundle.putBoolean(key, value.toBoolean()) else bundle.putString(key, value)
        }
        val app = RuntimeEnvironment.getApplication()
        org.robolectric.Shadows.shadowOf(app.getSystemService(android.content.Context.RESTRICTIONS_SERVICE) as android.content.RestrictionsManager).setApplicationRestrictions(bundle)
    }

    /**
     * The calling service's state that the settings give, as the tests set it up: calls.huntGroupAgent,
     * calls.callingHub and calls.callingOnly (`true`: the account is a hunt group agent, has the calling
     * hub, is for calling only: the contacts and voicemail tabs show the ongoing calls),
     * calls.meetingsStarted (meetings others started, comma-separated: their bricklets),
 * calls.onAnotherDevice (the user's calls on another device, comma-separated: their bricklets' Move here pulls them),
     * calls.voicemails (the senders of voicemails delivered), calls.sendForwardVoicemail (`true`: the account
     * may send and forward voicemails, so a voicemail's row opens its details) and calls.recordings (`who|notes` entries).
     */
    private fun startCallingService() {
        fun list(name: String) = System.getProperty(name)?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
        if (System.getProperty("calls.huntGroupAgent") == "true") com.daltadex.stubs.ShadowMobileSettingsViewModel.huntGroupAgent()
        if (System.getProperty("calls.callingHub") == "true") com.daltadex.stubs.ShadowCallHistoryViewModel.useCallingHub()
        if (System.getProperty("calls.callingOnly") == "true") com.daltadex.stubs.ShadowMobileSettingsViewModel.callingOnlyAccount()
        if (System.getProperty("calls.sendForwardVoicemail") == "true") com.daltadex.stubs.ShadowMobileSettingsViewModel.offerSendForwardVoicemail()
        list("calls.meetingsStarted").forEach { com.daltadex.stubs.ShadowBrickletsViewModel.meetingStarted(it) }
        list("calls.onAnotherDevice").forEach { com.daltadex.stubs.ShadowBrickletsViewModel.callOnAnotherDevice(it) }
        list("calls.voicemails").forEach { from ->
            com.daltadex.stubs.ShadowVoicemailViewModel.deliver(com.daltadex.scf.commonhead.models.VoicemailRecord().apply {
                recordId = "vm-$from"
                sender.displayName = from
                subject = "Message from $from"
                timeStamp = System.currentTimeMillis()
                duration = 65_000
            })
        }
        // A recording is of a call with its party (the conversation with them), recorded now; its notes, if any, are its AI summary.
        list("calls.recordings").forEach { entry ->
            val who = entry.substringBefore('|').trim()
            val notes = entry.substringAfter('|', "").trim()
            com.daltadex.stubs.ShadowCallingHubCallRecordingsViewModel.record(com.daltadex.scf.commonhead.models.CallRecordingItem().apply {
                id = java.util.UUID.randomUUID()
                conversationId = com.daltadex.stubs.ShadowConversationInfoViewModel.oneToOne(who).toString()
                primaryTextLabel.text = who
                secondaryTextLabel.text = "Call with $who, " + java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.SHORT, java.util.Locale.US).format(java.util.Date())
                if (notes.isNotEmpty()) callRecordingDetails.add(com.daltadex.scf.commonhead.models.CallRecordingItemDetails().apply { callNotes = notes })
            })
        }
    }
}
