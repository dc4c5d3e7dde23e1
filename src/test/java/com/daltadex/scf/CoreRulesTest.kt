/*
 * Rules the core layer's jobs rest on: the video frame queue keeps the newest three frames and
 * drops the oldest, and deferred work runs only once its moment of the start-up has come.
 */
package com.daltadex.scf

import com.daltadex.scf.utils.DeferredActions
import com.daltadex.scf.utils.Trigger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CoreRulesTest {

    @Test
    fun fullFrameQueueDropsTheOldestFrame() {
        val queue = VideoFrameQueue<String>(trackType = 1)
        (1..4).forEach { queue.enqueueFrame(VideoFrameInfo("frame$it", it, it)) }

        assertEquals(listOf("frame2", "frame3", "frame4"), List(3) { queue.getFrameData()!!.buffer })
        assertNull(queue.getFrameData())
    }

    @Test
    fun deferredActionsWaitForTheirTriggerAndRunAtOnceAfterIt() {
        val deferredActions = DeferredActions()
        val ran = mutableListOf<String>()
        val withdrawn: suspend () -> Unit = { ran += "withdrawn" }
        deferredActions.enqueue(Trigger.SERVICES_INITIALIZED) { ran += "early" }
        deferredActions.enqueue(Trigger.SERVICES_INITIALIZED, withdrawn)
        deferredActions.enqueue(Trigger.USER_AUTHENTICATED) { ran += "other" }
        deferredActions.dequeue(Trigger.SERVICES_INITIALIZED, withdrawn)
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<String>(), ran)

        deferredActions.trigger(Trigger.SERVICES_INITIALIZED)
        deferredActions.enqueue(Trigger.SERVICES_INITIALIZED) { ran += "late" }
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("early", "late"), ran)
    }
}
