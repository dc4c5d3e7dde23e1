package com.daltadex.teams.ui.messages.nativemessages

/** Default message action content type. */
public val MessageActionsDefaultContentType: (Any?) -> Any? =
  { null }
