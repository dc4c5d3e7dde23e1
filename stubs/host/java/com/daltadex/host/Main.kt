/*
 * The start program's main(): boots Robolectric by running StartProgram through JUnitCore, then
 * exits (Robolectric leaves threads behind).
 */
package com.daltadex.host

import org.junit.runner.JUnitCore
import kotlin.system.exitProcess

object Main {
    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false")
        val result = JUnitCore().run(StartProgram::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
