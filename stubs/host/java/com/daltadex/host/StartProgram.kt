/*
 * The body of the start program: it runs inside Robolectric's sandbox (a JUnit class only so that
 * the Robolectric runner builds it; its name does not match the test patterns). It launches the app
 * and then reads one command a line from standard input until `quit` or the end of input. The
 * system property host.qualifiers gives the device's screen (Robolectric's qualifiers, e.g.
 * w900dp-h1000dp for a tablet); by default it is Robolectric's phone.
 */
package com.daltadex.host

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {
    @Test
    fun run() {
        System.getProperty("host.qualifiers")?.let { RuntimeEnvironment.setQualifiers(it) }
        val device = Device().launch()
        println("STARTED: ${device.current?.javaClass?.name}")
        val input = System.`in`.bufferedReader()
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
                    "press" -> println(if (device.longPress(rest)) "pressed" else "no such text: $rest")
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
                    "quit" -> return
                    else -> println("unknown command: $word")
                }
            } catch (e: Throwable) {
                println("ERROR: $e")
                e.printStackTrace()
            }
            device.settle()
            println("SCREEN: ${device.current?.javaClass?.name ?: "(none)"}")
        }
    }
}
