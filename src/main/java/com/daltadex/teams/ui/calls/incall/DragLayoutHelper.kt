/*
 * Turns the raw touch stream of one view into click and drag behavior, with callers forwarding
 * intercept and touch events to the two public entry points. Both entry points funnel into one
 * handler, which feeds a GestureDetector for taps and tracks a single active pointer. A down event
 * records the pointer and its start position. Moves beyond the system touch slop start a drag,
 * after which the view follows the finger, clamped inside its parent. On up or cancel, the
 * listener decides whether the view snaps back to its laid-out position.
 */
package com.daltadex.teams.ui.calls.incall

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Event flow
 * 1. dispatchTouchEvent dispatch touch event to children views
 * 2. onInterceptTouchEvent check whether need to be intercepted or not
 * 3. onTouchEvent handle touch event if onTouchEvent return true
 *
 * This class just handle 2,3 step
 */
class DragLayoutHelper(view: View, dragListener: OnDragListener) {
    private val dragView: View = view
    private val onDragListener: OnDragListener = dragListener
    private var isBeingDragged = false
    private var initializeX = 0f
    private var initializeY = 0f
    private var activePointerId = MotionEvent.INVALID_POINTER_ID
    /**
     * Touch slop squared, so distance checks can compare squared lengths without taking a square
     * root.
     */
    private val touchSlopSquare: Int
    private val gestureDetector: GestureDetector = GestureDetector(dragView.context, GestureListener())
    /**
     * True between a down and the matching up or cancel; moves outside that window are ignored.
     */
    private var canDragView: Boolean = false
    /**
     * Set once the slop is crossed and cleared only by clearState, so it stays set after a gesture
     * ends.
     */
    var hasDragged: Boolean = false

    interface OnDragListener {
        fun onDragStart()
        /**
         * @return True if the drag translation should be reset
         */
        fun onDragEnd(): Boolean
    }

    /**
     * A confirmed single tap, one not followed by a second tap, is turned into a click on the
     * dragged view.
     */
    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            dragView.performClick()
            return true
        }
    }

    init {
        val configuration = ViewConfiguration.get(dragView.context)
        val touchSlop = configuration.scaledTouchSlop
        touchSlopSquare = touchSlop * touchSlop
    }

    /**
     * Returns the helper to idle and moves the view back to its laid-out position.
     */
    fun clearState() {
        activePointerId = MotionEvent.INVALID_POINTER_ID
        initializeX = 0f
        initializeY = 0f
        hasDragged = false
        canDragView = false
        resetDrag()
    }

    private fun resetDrag() {
        dragView.translationX = 0F
        dragView.translationY = 0F
    }

    /**
     * @return True if the event should be intercepted
     */
    fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return executeTouchEvent(event, true)
    }

    /**
     * @return True if the event is consumed
     */
    fun onTouchEvent(event: MotionEvent): Boolean {
        return executeTouchEvent(event, false)
    }

    private fun isPointerIndexValid(event: MotionEvent, pointerIndex: Int): Boolean {
        // findPointerIndex yields -1 for an unknown id, which this rejects along with indexes past
        // the last pointer.
        if (pointerIndex < 0 || pointerIndex > event.pointerCount - 1) {
            return false
        }
        return true
    }

    private fun executeTouchEvent(event: MotionEvent, isIntercept: Boolean): Boolean {
        // Every event on both paths is fed here, so taps are detected whether or not a drag later
        // takes over.
        gestureDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                if (canDragView) {
                    val pointerIndex = event.findPointerIndex(activePointerId)
                    if (!isPointerIndexValid(event, pointerIndex)) {
                        // With the active pointer gone, the event is reported as handled and the
                        // view does not move.
                        return true
                    }

                    val currentX = event.getX(pointerIndex)
                    val currentY = event.getY(pointerIndex)
                    // Calculate the distance moved
                    if (isIntercept || !isBeingDragged) {
                        val dx = abs(currentX - initializeX).toInt()
                        val dy = abs(currentY - initializeY).toInt()
                        // Squared distance is compared against squared slop, with offsets first
                        // truncated to whole pixels. With a slop of 8 the limit is 64, so a move
                        // of (5, 6) gives 61 and is ignored, while (6, 6) gives 72 and starts the
                        // drag.
                        if (dx * dx + dy * dy > touchSlopSquare) {
                            isBeingDragged = true
                            hasDragged = true

                            // The anchor is reset to the point where the slop was crossed, so the
                            // view does not jump by the slop distance.
                            initializeX = currentX
                            initializeY = currentY
                        }
                    }

                    // The finger's offset from the anchor is added to the view's current position,
                    // and the anchor is not advanced. For example, with the view at x 100, the
                    // anchor at 20 and the finger at 30, the view moves to 110.
                    if (!isIntercept && isBeingDragged) {
                        setX(dragView.x + currentX - initializeX)
                        setY(dragView.y + currentY - initializeY)
                    }
                }
            }

            MotionEvent.ACTION_DOWN -> {
                initDrag(event, event.actionIndex)
                onDragListener.onDragStart()
                canDragView = true
            }

            // An extra finger takes over as the active pointer, re-anchoring the drag and calling
            // onDragStart again.
            MotionEvent.ACTION_POINTER_DOWN -> {
                val pointerIndex = event.actionIndex
                initDrag(event, pointerIndex)
                onDragListener.onDragStart()
                canDragView = true
            }

            MotionEvent.ACTION_POINTER_UP -> {
                val pointerIndex = event.actionIndex
                val pointerId = event.getPointerId(pointerIndex)
                // Lifting a finger other than the active one leaves the drag unchanged.
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0
                    // A pointer-up always leaves another pointer down, so index 1 or 0 is valid
                    // here.
                    initDrag(event, newPointerIndex)
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                isBeingDragged = false
                canDragView = false
                activePointerId = MotionEvent.INVALID_POINTER_ID

                // The listener's answer decides whether the translation is cleared, returning the
                // view to its laid-out place, or the dragged position is kept.
                if (onDragListener.onDragEnd()) {
                    resetDrag()
                }
            }
        }

        // Touch handling always consumes the event. Interception claims it only once a drag is
        // under way, so child views receive taps until then.
        return !isIntercept || isBeingDragged
    }

    private fun setX(x: Float) {
        val width = dragView.width
        val parentWidth = (dragView.parent as View).width
        // Clamps x into the parent: with a parent 1000 wide and a view 300 wide, x stays within
        // 0..700. If the view is wider than the parent, the upper bound wins.
        dragView.x = min(max(0F, x), parentWidth.toFloat() - width)
    }

    private fun setY(y: Float) {
        val height = dragView.height
        val parentHeight = (dragView.parent as View).height
        dragView.y = min(max(0F, y), parentHeight.toFloat() - height)
    }

    /**
     * Records which pointer is tracked and where it touched, which becomes the anchor for the slop
     * check and for movement.
     */
    private fun initDrag(event: MotionEvent, pointerIndex: Int) {
        activePointerId = event.getPointerId(pointerIndex)
        initializeX = event.getX(pointerIndex)
        initializeY = event.getY(pointerIndex)
    }
}
