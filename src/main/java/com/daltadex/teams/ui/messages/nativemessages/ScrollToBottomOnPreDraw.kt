/*
 * Scrolls the fragment's message list to the bottom whenever run, reaching the list through the
 * fragment's binding.
 */
package com.daltadex.teams.ui.messages.nativemessages

import android.view.View

/**
 * Runnable that ensures the list is scrolled to the bottom
 */
class ScrollToBottomOnPreDraw(
    private val view: View,
    private val fragment: MessageFragment
) : Runnable {
    override fun run() {
        fragment.binding.messageList.scrollToBottom()
    }
}
