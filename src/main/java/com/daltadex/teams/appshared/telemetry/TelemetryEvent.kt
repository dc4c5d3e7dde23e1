/*
 * One telemetry event's fields, each a name and its value as text, filled with add before the
 * event is sent through TelemetryManager.
 */
package com.daltadex.teams.appshared.telemetry

class TelemetryEvent {
    val fields = LinkedHashMap<String, String>()

    fun add(name: String, value: Any?) {
        fields[name] = value.toString()
    }
}
