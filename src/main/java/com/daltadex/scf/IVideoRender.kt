/*
 * Holds decoded frames for renderers in native-order direct int buffers, one int per pixel.
 * allocateDirectBuffer sizes the buffer and, with the queue on, enqueues a fresh buffer per frame.
 * getVideoFrameInfo then pops the oldest queued frame, or otherwise wraps the single current
 * buffer with its last size.
 */
package com.daltadex.scf

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.IntBuffer

abstract class IVideoRender constructor(val trackType: Int) {

    var isPresenter = false
    private var frameWidth = 0
    private var frameHeight = 0

    var videoBuffer: IntBuffer? = null

    var isBufferQueueEnabled = false
    var isFrameCounterNeeded = false
    var viewHandle: Long = 0

    private val frameQueue = VideoFrameQueue<IntBuffer>(trackType)

    open fun updateRenderState(frameWidth: Int, frameHeight: Int) {}

    fun allocateDirectBuffer(width: Int, height: Int) {
        frameWidth = width
        frameHeight = height

        // Pixel count: for 1280x720 this is 921600 ints, which are allocated below as 3686400
        // bytes.
        val targetCapacity = width * height
        val currentBuffer = videoBuffer
        // Allocate or reallocate if buffer queue is on, or buffer is null, or size has changed.
        if (isBufferQueueEnabled || currentBuffer == null || currentBuffer.capacity() != targetCapacity) {
            // create an intBuffer using the img width and height, a 4bpp alpha format
            videoBuffer = ByteBuffer.allocateDirect(targetCapacity * 4).order(ByteOrder.nativeOrder()).asIntBuffer()
        }
        // Enqueue video buffer if buffer queue is on.
        if (isBufferQueueEnabled) {
            videoBuffer?.let {
                frameQueue.enqueueFrame(VideoFrameInfo(it, width, height))
            }
        }
    }

    open fun render(frameWidth: Int, frameHeight: Int) {}

    open fun updateFrameRoiInfos(roiInfos: Array<VideoFrameRoiInfo>) {}

    fun getVideoFrameInfo(): VideoFrameInfo<IntBuffer>? {
        // Reading removes the queued frame, so a second call with no new allocation yields the
        // next frame or null.
        if (isBufferQueueEnabled) return frameQueue.getFrameData()
        return videoBuffer?.let {
            VideoFrameInfo(it, frameWidth, frameHeight)
        }
    }

    /**
     * Kotlin subclasses call the queue switch as a function; the JVM name keeps it apart from the
     * property's own getter.
     */
    @JvmName("bufferQueueEnabled")
    fun isBufferQueueEnabled(): Boolean = isBufferQueueEnabled

    /**
     * The next frame to draw, read as a property by Kotlin subclasses (same as getVideoFrameInfo,
     * so each read takes a queued frame).
     */
    val videoFrameInfo: VideoFrameInfo<IntBuffer>?
        @JvmName("nextVideoFrameInfo") get() = getVideoFrameInfo()

    fun clearData() {
        videoBuffer = null
        frameQueue.reset()
    }
}
