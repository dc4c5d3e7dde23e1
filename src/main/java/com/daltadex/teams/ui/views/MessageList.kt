/*
 * The conversation's message list: a vertical RecyclerView that answers what is in view (first
 * and last visible rows, whether a row shows wholly or has scrolled past the top, how far a row
 * sits from the top), whether it stands at its bottom, and the scroll position to save when the
 * screen is left; it scrolls to a row (with an offset, or highlighting it) or to the bottom.
 */
package com.daltadex.teams.ui.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltadex.scf.commonhead.models.MessagesListScrollReason
import com.daltadex.teams.ui.messages.nativemessages.IMessageScrollMediator
import com.daltadex.teams.ui.messages.nativemessages.model.UiConfigChangeState

class MessageList @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RecyclerView(context, attrs, defStyle) {

    private var scrollMediator: IMessageScrollMediator? = null

    /** Whether the list is shown over the screen's background (compact screens) or beside it. */
    var isOverlayBackground = false
        private set

    private val linearLayoutManager: LinearLayoutManager?
        get() = layoutManager as? LinearLayoutManager

    /** Whether the last row is in view (or there is nothing to scroll). */
    @get:JvmName("scrolledToBottom")
    val isScrolledToBottom: Boolean
        get() = !canScrollVertically(1)

    fun isScrolledToBottom(): Boolean = isScrolledToBottom

    fun setMessageScrollMediator(mediator: IMessageScrollMediator?) {
        scrollMediator = mediator
    }

    fun setOverlayBackground(isOverlay: Boolean) {
        isOverlayBackground = isOverlay
    }

    fun showMessageList() {
        visibility = View.VISIBLE
    }

    /** The rows have come: the list shows in place of the loading state. */
    fun dismissLoadingView() {
        showMessageList()
    }

    fun scrollToBottom() {
        val count = adapter?.itemCount ?: 0
        if (count > 0) scrollToPosition(count - 1)
    }

    fun findFirstVisibleItemPosition(): Int = linearLayoutManager?.findFirstVisibleItemPosition() ?: NO_POSITION

    fun findLastVisibleItemPosition(): Int = linearLayoutManager?.findLastVisibleItemPosition() ?: NO_POSITION

    fun findFirstCompletelyVisibleItemPosition(): Int = linearLayoutManager?.findFirstCompletelyVisibleItemPosition() ?: NO_POSITION

    fun findLastCompletelyVisibleItemPosition(): Int = linearLayoutManager?.findLastCompletelyVisibleItemPosition() ?: NO_POSITION

    fun findViewByPosition(position: Int): View? = linearLayoutManager?.findViewByPosition(position)

    fun isItemViewVisible(position: Int): Boolean = position in findFirstVisibleItemPosition()..findLastVisibleItemPosition() && position >= 0

    fun isItemViewCompletelyVisible(position: Int): Boolean =
        position >= 0 && position in findFirstCompletelyVisibleItemPosition()..findLastCompletelyVisibleItemPosition()

    /** Whether the row's top has scrolled above the list's top edge. */
    fun isItemScrolledPastTop(position: Int): Boolean {
        val view = findViewByPosition(position) ?: return position in 0 until findFirstVisibleItemPosition()
        return view.top < paddingTop
    }

    /** The row's distance from the list's top, in pixels (0 when it is not laid out). */
    fun getItemViewScrollOffset(position: Int): Int = findViewByPosition(position)?.top ?: 0

    /** Scrolls to [position]; [reason] says why, for the scroll's telemetry. */
    fun scrollToPosition(position: Int, reason: MessagesListScrollReason) {
        scrollToPosition(position)
    }

    fun scrollToPositionWithOffset(position: Int, offset: Int) {
        linearLayoutManager?.scrollToPositionWithOffset(position, offset) ?: scrollToPosition(position)
    }

    /** Brings the row into view and marks it, so the user sees which message was meant. */
    fun scrollAndHighlight(position: Int) {
        if (position < 0) return
        scrollToPosition(position)
        post {
            findViewByPosition(position)?.let { row ->
                row.isActivated = true
                row.postDelayed({ row.isActivated = false }, HIGHLIGHT_MS)
            }
        }
    }

    /** Where the list stands: the last row in view and its offset, or that it is at its bottom. */
    fun getCurrentScrollState(): UiConfigChangeState {
        if (isScrolledToBottom) return UiConfigChangeState(scrolledToBottom = true)
        val last = findLastVisibleItemPosition()
        if (last == NO_POSITION) return UiConfigChangeState.EMPTY
        return UiConfigChangeState(lastMessagePosition = last, scrollOffset = getItemViewScrollOffset(last))
    }

    private companion object {
        const val HIGHLIGHT_MS = 1500L
    }
}

/** Whether this is a row position of the list (a row that is loaded). */
fun Int.isValidMessagePosition(): Boolean = this >= 0
