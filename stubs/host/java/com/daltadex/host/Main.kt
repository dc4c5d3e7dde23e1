/*
 * The start program's main(): boots Robolectric by running StartProgram through JUnitCore (again
 * for an app that ended its own process and is opened again), then exits (Robolectric leaves
 * threads behind).
 */
package com.daltadex.host

import org.junit.runner.JUnitCore
import kotlin.system.exitProcess

object Main {
    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false")
        var result = JUnitCore().run(StartProgram::class.java)
        // The app ended its own process and the user opened it again: its new process is a new run.
        while (result.wasSuccessful() && System.getProperty(StartProgram.LEFT_FILES) != null) result = JUnitCore().run(StartProgram::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
