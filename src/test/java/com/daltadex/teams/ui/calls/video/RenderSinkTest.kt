/*
 * SVC-8 through the app's render sink: the test plays the media engine, which asks the sink for a
 * direct buffer per frame, fills it with pixels and calls render. Four frames come in faster than
 * they are drawn, so the 3-slot queue drops the oldest; the sink draws the other three as bitmaps
 * of the frame's size and pixels, and tells its listener about the first frame and its size.
 */
package com.daltadex.teams.ui.calls.video

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.view.TextureView
import com.daltadex.scf.VideoFrameProperty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RenderSinkTest {

    // Red and blue are equal so the colour reads the same whichever byte order the engine uses.
    private fun frameColor(frame: Int) = Color.rgb(frame * 40, 255 - frame * 40, frame * 40)

    @Test
    fun queuedFramesAreDrawnWithTheirSizeAndPixelsAndTheOldestIsDropped() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val textureView = TextureView(activity)
        activity.setContentView(textureView)

        val shown = mutableListOf<Triple<Int, Int, List<Int>>>()
        val drawn = CountDownLatch(3)
        val sink = object : RenderSink(textureView, 1) {
            override fun renderBitmap(data: Bitmap) {
                val pixels = IntArray(data.width * data.height)
                data.getPixels(pixels, 0, data.width, 0, 0, data.width, data.height)
                shown += Triple(data.width, data.height, pixels.toList())
                super.renderBitmap(data)
                drawn.countDown()
            }
        }
        val events = mutableListOf<String>()
        sink.renderSinkListener = object : RenderSink.RenderSinkListener {
            override fun onFirstFrame() { events += "first" }
            override fun onFrameSizeChanged(newWidth: Int, newHeight: Int) { events += "size ${newWidth}x$newHeight" }
            override fun onFrameInfoChanged(frameInfo: VideoFrameProperty) { events += "info $frameInfo" }
        }
        // The system hands the view its surface.
        val surface = SurfaceTexture(0)
        textureView.setSurfaceTexture(surface)
        textureView.surfaceTextureListener!!.onSurfaceTextureAvailable(surface, 300, 200)
        sink.isBufferQueueEnabled = true

        // The engine decodes four 3x2 frames before the sink draws any.
        for (frame in 1..4) {
            sink.allocateDirectBuffer(3, 2)
            sink.videoBuffer!!.put(IntArray(6) { frameColor(frame) })
        }
        repeat(3) { sink.render(3, 2) }
        assertTrue(drawn.await(5, TimeUnit.SECONDS))
        ShadowLooper.idleMainLooper()

        assertEquals(
            (2..4).map { Triple(3, 2, List(6) { _ -> frameColor(it) }) },
            shown
        )
        // Until the main thread runs, each frame re-posts the first-frame check behind the size
        // report, so the listener hears the size first.
        assertEquals(listOf("size 3x2", "info frame:(3, 2), []", "first"), events)
        assertEquals(1f, textureView.alpha)
        sink.reset()
    }
}
