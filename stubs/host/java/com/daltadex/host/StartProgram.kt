/*
 * The body of the start program: it runs inside Robolectric's sandbox (a JUnit class only so that
 * the Robolectric runner builds it; its name does not match the test patterns). It launches the app
 * and then reads one command a line from standard input until `quit` or the end of input. The
 * system property host.qualifiers gives the device's screen (Robolectric's qualifiers, e.g.
 * w900dp-h1000dp for a tablet); by default it is Robolectric's phone; device.calendars gives it a
 * calendar app's calendars (see DeviceCalendars). When the app asks for
 * runtime permissions, it says so, as the system's permission dialog would; `allow` or `deny`
 * answers it.
 */
package com.daltadex.host

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {
    @Test
    fun run() {
        System.getProperty("host.qualifiers")?.let { RuntimeEnvironment.setQualifiers(it) }
        // The app runs as on a device, not under the test runner (TestUtils.isTest()).
        ShadowBuild.setFingerprint("daltadex/device")
        // The device's calendar app, with the calendars the setting device.calendars names.
        System.getProperty("device.calendars")?.let { DeviceCalendars.install(it) }
        val device = Device().launch()
        println("STARTED: ${device.current?.javaClass?.name}")
        val input = System.`in`.bufferedReader()
        var asked: Any? = null
        var open = false
        while (true) {
            val line = input.readLine()?.trim() ?: break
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
                    "type" -> println(if (device.type(rest)) "typed" else "no text field")
                    "back" -> device.back()
                    "shot" -> println("PNG: ${device.shot(rest).absolutePath}")
                    "push" -> {
                        val data = rest.split(' ').filter { '=' in it }.associate { it.substringBefore('=') to it.substringAfter('=') }
                        println(if (device.push(data)) "pushed" else "no push service")
                    }
                    "token" -> println(if (device.newToken(rest)) "token handed on" else "no push service")
                    // The user enters the sign-in code shown here on another device.
                    "confirm" -> println(if (com.daltadex.stubs.ShadowDeviceAuthorizationViewModel.confirm(rest)) "confirmed" else "wrong code")
                    "wait" -> device.settle()
                    // The system's permission dialog: the user allows or denies what the app asked for.
                    "allow", "deny" -> {
                        val activity = device.current!!
                        val request = shadowOf(activity).lastRequestedPermission
                        if (request == null || !open || request !== asked) println("no permission asked") else {
                            val granted = word == "allow"
                            if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
                            val result = if (granted) android.content.pm.PackageManager.PERMISSION_GRANTED else android.content.pm.PackageManager.PERMISSION_DENIED
                            open = false
                            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
                            println(if (granted) "allowed" else "denied")
                        }
                    }
                    "quit" -> return
                    else -> println("unknown command: $word")
                }
            } catch (e: Throwable) {
                println("ERROR: $e")
                e.printStackTrace()
            }
            device.settle()
            device.current?.let { shadowOf(it).lastRequestedPermission }?.let { request ->
                if (request !== asked) {
                    asked = request
                    open = true
                    println("PERMISSION ASKED: ${request.requestedPermissions.joinToString()} (allow or deny)")
                }
            }
            println("SCREEN: ${device.current?.javaClass?.name ?: "(none)"}")
        }
    }
}
