/*
 * One block of a message's code view (text, code, quoted text or quoted code), as a row of the
 * message's code block list takes it. The core reports no such blocks, so no row is given one yet.
 */
package com.daltadex.teams.ui.messages.nativemessages.codeview

class MessageTextItem
