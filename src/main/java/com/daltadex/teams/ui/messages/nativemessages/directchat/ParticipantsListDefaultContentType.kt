/*
 * Supplies a content-type function that ignores its argument and always returns null.
 */
package com.daltadex.teams.ui.messages.nativemessages.directchat

// Content type of each participant row: none.
object ParticipantsListDefaultContentType : Function1<Any?, Void?> {
  override operator fun invoke(it: Any?): Nothing? = null
}
