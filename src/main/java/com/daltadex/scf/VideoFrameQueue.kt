/*
 * Bounded queue of at most three frames that discards the oldest when full, so enqueueing never
 * blocks and readers get recent frames.
 */
package com.daltadex.scf

import com.daltadex.teams.logging.TeamsLogger
import java.util.concurrent.ArrayBlockingQueue

class VideoFrameQueue<BufferType : Any> constructor(private val trackType: Int) {

    companion object {
        const val MAX_QUEUE_SIZE = 3
    }

    private val frameBufferQueue = ArrayBlockingQueue<VideoFrameInfo<BufferType>>(MAX_QUEUE_SIZE)
    private var logCount = 0

    fun enqueueFrame(videoFrameInfo: VideoFrameInfo<BufferType>) {
        // When offer fails, the head is polled to make room for the newer frame.
        if (!frameBufferQueue.offer(videoFrameInfo)) {
            frameBufferQueue.poll()
            frameBufferQueue.offer(videoFrameInfo)
            logQueueFullState()
        }
    }

    fun getFrameData(): VideoFrameInfo<BufferType>? {
        return frameBufferQueue.poll()
    }

    fun reset() {
        frameBufferQueue.clear()
    }

    private fun logQueueFullState() {
        // Warns on the 1st, 4th, 7th and later full-queue events, and the reset to 0 keeps the
        // counter small.
        if (logCount % 3 == 0) {
            TeamsLogger.warn(
                "Video",
                "frame buffer queue is full for track: $trackType"
            )
            logCount = 0
        }
        logCount += 1
    }
}
