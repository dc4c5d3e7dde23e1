/*
 * Gives restricted participant rows a content-type function that ignores its argument and always
 * returns null.
 */
package com.daltadex.teams.ui.messages.nativemessages.directchat

// Content type of each restricted participant row: none.
object RestrictedParticipantsListDefaultContentType : Function1<Any?, Void?> {
  override operator fun invoke(it: Any?): Nothing? = null
}
