/*
 * Ids as UUIDs: the all-zero id that stands for "none", whether an id is a real one, and a string
 * read as an id (the none id when it is not one).
 */
package com.daltadex.teams.appshared.utils

import java.util.UUID

@JvmField
val NULL_UUID: UUID = UUID(0L, 0L)

fun UUID?.isValidUuid(): Boolean = this != null && this != NULL_UUID

fun UUID?.isInvalidUuid(): Boolean = !isValidUuid()

fun String.toUuid(): UUID = try {
    UUID.fromString(this)
} catch (e: IllegalArgumentException) {
    NULL_UUID
}

/** Whether [value] is the text of a real id (not the none id). */
fun isValidUuid(value: String?): Boolean = value != null && value.toUuid().isValidUuid()

fun isInvalidUuid(value: String?): Boolean = !isValidUuid(value)

/** Whether [value] is a real id (not null, not the none id). */
@JvmName("isValidUuidValue")
fun isValidUuid(value: UUID?): Boolean = value.isValidUuid()

@JvmName("isInvalidUuidValue")
fun isInvalidUuid(value: UUID?): Boolean = !value.isValidUuid()

/** The id this text holds, or the none id when there is no text or it is malformed. */
@JvmName("toUuidOrNull")
fun String?.toUuid(): UUID = this?.toUuid() ?: NULL_UUID

@JvmName("isInvalidUuidText")
fun String?.isInvalidUuid(): Boolean = !isValidUuid(this)

/** Whether this text is a real id (not the none id, not blank, not malformed). */
@JvmName("isValidUuidText")
fun String?.isValidUuid(): Boolean = isValidUuid(this)

/** The id [value] holds, or the none id when there is no text or it is malformed. */
@JvmName("toUuidValue")
fun toUuid(value: String?): UUID = value.toUuid()
