/*
 * Turns a per-item content-type function into a lookup by row index over the restricted list; the
 * index must lie within items or the list access throws.
 */
package com.daltadex.teams.ui.messages.nativemessages.directchat

// Maps a row index to the content type of the restricted participant at that index.
class RestrictedParticipantsListContentTypeAt(
  val contentType: Function1<Any?, Any?>,
  val items: List<Any?>
) : Function1<Int, Any?> {
  override operator fun invoke(index: Int): Any? = contentType(items[index])
}
