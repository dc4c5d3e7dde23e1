/*
 * The time-zone picker's view model: the search text and the time zones that match it, out of
 * every zone the device knows, by their names or their offset from UTC, sorted by offset and then
 * name. timezoneItemOf names a zone as the form shows it, e.g. "(UTC+01:00) Europe/Paris".
 */
package com.daltadex.teams.ui.meetings.scheduling

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.TimezoneItem
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset

class TimeZoneSearchViewModel : ViewModel() {

    private val allTimeZones: List<TimezoneItem> by lazy {
        ZoneId.getAvailableZoneIds()
            .filter { '/' in it && !it.startsWith("Etc/") && !it.startsWith("SystemV/") }
            .map { timezoneItemOf(ZoneId.of(it)) }
            .sortedWith(compareBy<TimezoneItem> { offsetOf(ZoneId.of(it.jodaId)).totalSeconds }.thenBy { it.jodaId })
    }

    var searchText by mutableStateOf(TextFieldValue(""))
        private set

    var timeZoneResults by mutableStateOf(allTimeZones)
        private set

    fun onSearchTextChange(text: TextFieldValue) {
        searchText = text
        val query = text.text.trim()
        timeZoneResults = if (query.isEmpty()) allTimeZones else allTimeZones.filter {
            it.displayName.contains(query, ignoreCase = true)
        }
    }
}

private fun offsetOf(zone: ZoneId): ZoneOffset = zone.rules.getOffset(Instant.now())

fun timezoneItemOf(zone: ZoneId): TimezoneItem {
    val offset = offsetOf(zone)
    val utc = if (offset == ZoneOffset.UTC) "+00:00" else offset.id
    return TimezoneItem().apply {
        jodaId = zone.id
        zoneCode = utc.replace(":", "")
        displayName = "(UTC$utc) ${zone.id.replace('_', ' ')}"
    }
}
