/*
 * Rules the core layer's jobs rest on: the video frame queue keeps the newest three frames and
 * drops the oldest, a renderer without the queue keeps its frame buffer until the frame size
 * changes, deferred work runs only once its moment of the start-up has come, and a model
 * keeps all its fields, its image and its controls too, when it goes through a Parcel.
 */
package com.daltadex.scf

import android.os.Parcel
import com.daltadex.scf.commonhead.models.EntityContentSectionBase
import com.daltadex.scf.commonhead.models.Image
import com.daltadex.scf.commonhead.models.ParticipantListItem
import com.daltadex.scf.commonhead.models.ParticipantListItemControl
import com.daltadex.scf.commonhead.models.ParticipantListItemControlType
import com.daltadex.scf.utils.DeferredActions
import com.daltadex.scf.utils.Trigger
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Each test builds its own object and checks one rule. The queue test reads frames back one at a
 * time, and the renderer test compares buffer identity across calls. The deferred-actions test
 * drains the main looper with ShadowLooper so that posted work has run before it looks. Both
 * Parcel tests write a model, rewind the Parcel to position zero, rebuild the model through
 * CREATOR and recycle the Parcel before checking the copy.
 */
@RunWith(RobolectricTestRunner::class)
class CoreRulesTest {

    @Test
    fun fullFrameQueueDropsTheOldestFrame() {
        // Four frames go into a queue that is expected to hold three, so frame1 must be dropped.
        val queue = VideoFrameQueue<String>(trackType = 1)
        (1..4).forEach { queue.enqueueFrame(VideoFrameInfo("frame$it", it, it)) }

        // List(3) calls getFrameData three times in order, so the list shows the oldest frame
        // first; each call removes its frame, leaving null after the third.
        assertEquals(listOf("frame2", "frame3", "frame4"), List(3) { queue.getFrameData()!!.buffer })
        assertNull(queue.getFrameData())
    }

    @Test
    fun rendererKeepsItsBufferUntilTheFrameSizeChanges() {
        val render = object : IVideoRender(trackType = 1) {}
        render.allocateDirectBuffer(4, 2)
        val first = render.videoBuffer
        // The same size again: assertSame checks that the very same buffer object is kept.
        render.allocateDirectBuffer(4, 2)
        assertSame(first, render.videoBuffer)

        render.allocateDirectBuffer(8, 2)

        assertNotSame(first, render.videoBuffer)
        // For 8 by 2 the new buffer holds 16 bytes, one per pixel by these numbers.
        assertEquals(16, render.videoBuffer!!.capacity())
        assertEquals(8, render.getVideoFrameInfo()!!.width)
    }

    @Test
    fun deferredActionsWaitForTheirTriggerAndRunAtOnceAfterIt() {
        val deferredActions = DeferredActions()
        val ran = mutableListOf<String>()
        // Kept in a val so that dequeue gets the same lambda instance that was enqueued; a second
        // lambda literal would be another object.
        val withdrawn: suspend () -> Unit = { ran += "withdrawn" }
        deferredActions.enqueue(Trigger.SERVICES_INITIALIZED) { ran += "early" }
        deferredActions.enqueue(Trigger.SERVICES_INITIALIZED, withdrawn)
        deferredActions.enqueue(Trigger.USER_AUTHENTICATED) { ran += "other" }
        deferredActions.dequeue(Trigger.SERVICES_INITIALIZED, withdrawn)
        // Draining the looper runs anything posted to it, so the empty list shows nothing ran
        // before its trigger.
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<String>(), ran)

        deferredActions.trigger(Trigger.SERVICES_INITIALIZED)
        // Enqueued after its trigger has fired, this runs without waiting for another trigger.
        deferredActions.enqueue(Trigger.SERVICES_INITIALIZED) { ran += "late" }
        ShadowLooper.idleMainLooper()

        // withdrawn was dequeued and the trigger for other never fired, so only these two run.
        assertEquals(listOf("early", "late"), ran)
    }

    @Test
    fun sectionKeepsItsThumbnailThroughAParcel() {
        val section = EntityContentSectionBase().apply {
            title = "Notes"
            thumbnail = Image().apply {
                rawImageData = java.nio.ByteBuffer.allocateDirect(3).put(byteArrayOf(1, 2, 3))
                imgWidth = 3
                imgHeight = 1
            }
        }
        val parcel = Parcel.obtain()
        section.writeToParcel(parcel, 0)
        // Reading must start where writing began; without this, createFromParcel would read from
        // the end.
        parcel.setDataPosition(0)
        val copy = EntityContentSectionBase.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals("Notes", copy.title)
        assertEquals(3, copy.thumbnail.imgWidth)
        // Rewind first, as the position of the copy's buffer may not be at zero.
        val bytes = ByteArray(3).also { copy.thumbnail.rawImageData.rewind(); copy.thumbnail.rawImageData.get(it) }
        assertArrayEquals(byteArrayOf(1, 2, 3), bytes)
    }

    @Test
    fun participantKeepsItsControlsThroughAParcel() {
        val item = ParticipantListItem().apply {
            controls.add(ParticipantListItemControl().apply { itemType = ParticipantListItemControlType.RaisedHand })
        }
        val parcel = Parcel.obtain()
        item.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val copy = ParticipantListItem.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals(ParticipantListItemControlType.RaisedHand, copy.controls.single().itemType)
    }
}
