/*
 * What the conversation's message list and its view model ask of the screen that shows them: take
 * a scroll, keep the list's position before leaving, and follow the list's changes (rows added,
 * updated or removed, a new reference point loaded, a message from elsewhere asked for).
 */
package com.daltadex.teams.ui.messages.nativemessages

import com.daltadex.teams.util.DeviceInfoManager
import java.util.UUID

interface IMessageScrollMediator {
    fun takeScrollAction(scrollingAction: ScrollingAction)
    fun saveScrollStateBeforeNavigation()
    fun onNotifyReferenceUpdate(messageId: UUID)
    fun onNotifyUpdate(index: Int)
    fun onNotifyRemove(index: Int)
    fun onNotifyAddition(index: Int)
    fun onNotifyOverseasMessageRequest(messageId: UUID)
    fun getScrollableSize(): Int
    val screenInfo: DeviceInfoManager
}
