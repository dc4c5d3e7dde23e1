/*
 * Turns a per-item key function into a lookup by row index over the given list; an index outside
 * items throws from the list access.
 */
package com.daltadex.teams.ui.messages.nativemessages.directchat

// Maps a row index to the key of the participant at that index.
class ParticipantsListKeyAt(
  val key: Function1<Any?, Any?>,
  val items: List<Any?>
) : Function1<Int, Any?> {
  override operator fun invoke(index: Int): Any? = key(items[index])
}
