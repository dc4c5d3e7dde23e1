/*
 * Draws decoded video frames onto a TextureView and tells listeners when the frame size, the frame
 * metadata or the flow of frames changes. Each frame goes through renderImpl, which copies the
 * pixel buffer into a bitmap, then through renderBitmap, which fits it into the view and draws it
 * on the locked canvas. Frame-state and frame-info callbacks are posted to the main-thread
 * handler, while rendering runs on the caller's thread or on a single-thread executor. The ROI
 * size fields, refreshTime and frameState are shared across these threads, and reset shuts
 * everything down so that later queued work is skipped.
 */
package com.daltadex.teams.ui.calls.video

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.TextureView
import com.daltadex.scf.IVideoRender
import com.daltadex.scf.VideoFrameProperty
import com.daltadex.scf.VideoFrameRoiInfo
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.util.ViewUtils
import java.util.concurrent.Executors
import kotlin.math.max
import kotlin.math.min

/**
 * Renders video frames onto the given texture view
 *
 * @param textureView texture view for render content
 * @param mediaStreamType video stream type
 */
open class RenderSink(
  private val textureView: TextureView,
  mediaStreamType: Int
) : IVideoRender(mediaStreamType), TextureView.SurfaceTextureListener {

  /**
   * Written on the rendering thread and read on the main thread by updateFrameInfoIfNeed, which
   * reports these values as the frame size.
   */
  @Volatile
  var previousRoiWidth = 0

  @Volatile
  var previousRoiHeight = 0

  /**
   * The rectangle drawn by the last frame, used by renderBitmap to decide whether the new frame
   * fully covers it.
   */
  private var previousDirtyArea: Rect = Rect(0, 0, 0, 0)

  /**
   * A single thread keeps submitted updates and renders in arrival order.
   */
  private val executor = Executors.newSingleThreadExecutor()

  private var isRendered = false

  private var isMirror = false

  /**
   * Counts canvas clears since the last frame-size or view-size change and is reset to 0 by
   * either.
   */
  private var refreshTime = 0

  private var previousViewWidth = 0

  private var previousViewHeight = 0

  var renderSinkListener: RenderSinkListener? = null
    set(value) {
      // Clears any pending frame-state or frame-info runnables so they cannot reach the new
      // listener.
      handler.removeCallbacksAndMessages(null)
      field = value
      if (frameState == FrameState.Receiving) {
        handler.post(checkFrameState)
      }
      if (lastFrameTime != 0L) {
        handler.post(PostOnFrameInfoChanged())
      }
    }

  private var lastFrameTime = 0L

  private val handler = Handler(Looper.getMainLooper())

  private var frameState = FrameState.BeforeFirst

  var gravity = Gravity.CENTER

  var isFullScreen = false

  private var frameInfo: VideoFrameProperty? = null

  // Reports the first frame, dropped frames and resumed frames to the listener
  private val checkFrameState = object : Runnable {
    // Runs on the main looper and reposts itself only while frames are arriving, so a stall is
    // found about 5000 ms after the last frame.
    override fun run() {
      val current = SystemClock.uptimeMillis()
      val elapsed = current - lastFrameTime
      val timeOut = elapsed >= DROPPED_FRAMES_THRESHOLD

      if (frameState == FrameState.BeforeFirst) {
        frameState = FrameState.Receiving
        textureView.alpha = 1F
        renderSinkListener?.onFirstFrame()
      } else if (frameState == FrameState.Dropping) {
        frameState = FrameState.Receiving
        renderSinkListener?.onFramesResumed()
      } else if (frameState == FrameState.Receiving && timeOut) {
        frameState = FrameState.Dropping
        renderSinkListener?.onFramesDropped()
      }

      if (frameState == FrameState.Receiving) {
        synchronized(this@RenderSink) {
          // With a last frame 1200 ms ago, the next check runs in 3800 ms, which is 5000 ms after
          // that frame.
          handler.postDelayed(this, DROPPED_FRAMES_THRESHOLD - elapsed)
        }
      }
    }
  }

  @Volatile
  var isSurfaceTextureAvailable = false

  var textureViewListener: TextureViewListener? = null
    set(value) {
      field = value
      // Notifies a listener set after the surface already exists, so it does not miss
      // onSurfaceTextureAvailable.
      val surfaceTexture = textureView.surfaceTexture
      if (isSurfaceTextureAvailable && surfaceTexture != null) {
        field?.onSurfaceTextureAvailable()
      }
    }

  init {
    textureView.surfaceTextureListener = this
    textureView.isOpaque = false
    // The view stays invisible until checkFrameState sees the first frame and sets alpha to 1.
    textureView.alpha = 0.0f
    isSurfaceTextureAvailable = textureView.isAvailable
    TeamsLogger.info(
      VIDEO,
      "Surface Texture Canvas is available: $isSurfaceTextureAvailable, render:$this"
    )
  }

  @Synchronized
  override fun updateRenderState(width: Int, height: Int) {
    if (!executor.isShutdown) {
      // Only updates size and frame-state tracking without drawing; a call made after reset is
      // dropped because the executor is shut down.
      executor.submit {
        var isSizeChanged = false
        if (width != previousRoiWidth || height != previousRoiHeight) {
          isSizeChanged = true
          previousRoiWidth = width
          previousRoiHeight = height
          refreshTime = 0
        }

        handleFrameState(isSizeChanged)

        if (!isRendered) {
          isRendered = true
          TeamsLogger.info(VIDEO, "renderData for RGB width = $width, height= $height")
        }
      }
    }
  }

  @Synchronized
  override fun render(width: Int, height: Int) {
    // When isBufferQueueEnabled() returns true, drawing moves to the executor; otherwise it runs
    // on the caller's thread.
    if (isBufferQueueEnabled()) {
      if (!executor.isShutdown) {
        executor.submit {
          renderImpl()
        }
      }
    } else {
      renderImpl()
    }
  }

  @Synchronized
  fun renderImpl() {
    val data = videoFrameInfo
    val frameWidth = data?.width ?: 0
    val frameHeight = data?.height ?: 0
    val videoBuffer = data?.buffer
    var isSizeChanged = false
    // A null frame counts as 0 x 0, so it still updates the ROI size and triggers a frame-info
    // change.
    if (frameWidth != previousRoiWidth || frameHeight != previousRoiHeight) {
      isSizeChanged = true
      previousRoiWidth = frameWidth
      previousRoiHeight = frameHeight
      refreshTime = 0
    }

    handleFrameState(isSizeChanged)

    // Drawing needs the view shown and a live surface; otherwise the frame is skipped and only
    // logged.
    if (textureView.isShown && textureView.isAvailable && isSurfaceTextureAvailable) {
      if (frameWidth > 0 && frameHeight > 0 && videoBuffer != null) {
        runCatching {
          // The copy starts at position 0, and an ARGB_8888 copy needs at least width*height*4
          // bytes, or copyPixelsFromBuffer throws.
          videoBuffer.rewind()
          val bitmap = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888)
          bitmap.copyPixelsFromBuffer(videoBuffer)
          renderBitmap(bitmap)
        }.onFailure {
          TeamsLogger.warn(VIDEO, "Error rendering bitmap: ${it.message}")
          // On failure the frame is not marked as rendered.
          return
        }

        if (!isRendered) {
          isRendered = true
          TeamsLogger.info(VIDEO, "renderData for RGB width = $frameWidth, height= $frameHeight")
        }
      } else {
        TeamsLogger.info(VIDEO, "width or height <= 0 or videoBuffer is null")
      }
    } else {
      if (textureView.isShown) {
        TeamsLogger.info(
          VIDEO,
          "Surface not ready, isAvailable:${textureView.isAvailable}, render:$this, trackType:$trackType, isAttachedToWindow:${textureView.isAttachedToWindow}, Fragment:${ViewUtils.findFragmentOrNull(textureView)}"
        )
      }
    }
  }

  @Synchronized
  open fun renderBitmap(data: Bitmap) {
    val bitmapWidth = data.width.toFloat()
    val bitmapHeight = data.height.toFloat()
    val viewWidth = textureView.width
    val viewHeight = textureView.height
    // Full screen crops to fill the view, otherwise it fits inside it; for a 640x480 frame in a
    // 1080x1920 view, fill gives max(1.6875, 4)=4 and fit gives 1.6875.
    val scale =
      if (isFullScreen)
        max(viewWidth / bitmapWidth, viewHeight / bitmapHeight)
      else
        min(viewWidth / bitmapWidth, viewHeight / bitmapHeight)
    val dirtyArea = Rect()
    // Horizontal placement is always centered; with fit scale 1.6875 the left edge is
    // (540-540+0.5).toInt()=0 and the right edge is 1080.
    dirtyArea.left = (viewWidth / 2 - bitmapWidth * scale / 2 + 0.5f).toInt()
    dirtyArea.right = (viewWidth / 2.0f + bitmapWidth * scale / 2 + 0.5f).toInt()
    if (gravity == Gravity.TOP) {
      dirtyArea.top = 0
      dirtyArea.bottom = (bitmapHeight * scale + 0.5f).toInt()
    } else if (gravity == Gravity.BOTTOM) {
      dirtyArea.top = (viewHeight - bitmapHeight * scale + 0.5f).toInt()
      dirtyArea.bottom = viewHeight
    } else {
      // Centered vertically, the same example gives top (960-405+0.5).toInt()=555 and bottom 1365.
      dirtyArea.top = (viewHeight / 2 - bitmapHeight * scale / 2 + 0.5f).toInt()
      dirtyArea.bottom = (viewHeight / 2.0f + bitmapHeight * scale / 2 + 0.5f).toInt()
    }

    if (viewWidth != previousViewWidth || viewHeight != previousViewHeight) {
      previousViewWidth = viewWidth
      previousViewHeight = viewHeight
      refreshTime = 0
    }

    // Clearing is skipped only when the new area covers the previous one and more than five clears
    // have happened since the last size change; a non-null value here means no clear.
    val needClearBeforeRender =
      if (dirtyArea.contains(previousDirtyArea) && refreshTime > FORCE_REFRESH) dirtyArea else null

    if (previousDirtyArea != dirtyArea) {
      previousDirtyArea = dirtyArea
    }

    val canvas = textureView.lockCanvas() ?: return
    // Counting from refreshTime 0, this clears on six frames before refreshTime exceeds 5.
    if (needClearBeforeRender == null) {
      canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
      refreshTime++
    }

    canvas.run {
      val saveCount = save()
      val sx = if (isMirror) -1f else 1f
      // Mirroring flips around the view center, so the bitmap stays in place but is shown left to
      // right reversed.
      scale(sx, 1f, viewWidth / 2.0f, viewHeight / 2.0f)
      if (gravity == Gravity.TOP) {
        translate(viewWidth / 2.0f - bitmapWidth * scale / 2, 0f)
      } else if (gravity == Gravity.BOTTOM) {
        translate(viewWidth / 2.0f - bitmapWidth * scale / 2, viewHeight - bitmapHeight * scale)
      } else {
        translate(
          viewWidth / 2.0f - bitmapWidth * scale / 2,
          viewHeight / 2.0f - bitmapHeight * scale / 2
        )
      }
      // After the translation moves the origin to the dirty area's corner, scaling lets the bitmap
      // drawn at 0,0 fill that area.
      this.scale(scale, scale)
      this.drawBitmap(data, 0f, 0f, null)
      restoreToCount(saveCount)
    }

    textureView.unlockCanvasAndPost(canvas)
    // The bitmap is recycled after posting, so a subclass override or caller must not use it after
    // this call.
    data.recycle()
    handleFrameRendered()
  }

  private fun handleFrameState(isSizeChanged: Boolean) {
    lastFrameTime = SystemClock.uptimeMillis()

    // In Receiving the self-reposting check is already scheduled, so it is restarted only from
    // BeforeFirst or Dropping; running it then moves the state to Receiving.
    if (frameState == FrameState.BeforeFirst || frameState == FrameState.Dropping) {
      handler.removeCallbacks(checkFrameState)
      handler.post(checkFrameState)
    }

    if (isSizeChanged) {
      // Frame-info updates run on the main thread, where listener callbacks are delivered.
      handler.post(PostOnFrameInfoChanged())
    }
  }

  @Synchronized
  open fun reset() {
    isSurfaceTextureAvailable = false
    clearData()
    // After shutdown, updateRenderState and queued renders are ignored because both check
    // isShutdown.
    executor.shutdownNow()
    previousRoiWidth = 0
    previousRoiHeight = 0
    // Setting the listener to null also runs its setter, which removes pending handler callbacks.
    renderSinkListener = null
    handler.removeCallbacksAndMessages(null)
  }

  @Synchronized
  override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    TeamsLogger.info(VIDEO, "surface size change: width:$width, height:$height")
    textureViewListener?.onSurfaceTextureSizeChanged(width, height)
  }

  @Synchronized
  override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

  }

  override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
    synchronized(this) {
      val surfaceTexture = textureView.surfaceTexture
      // Only the view's current surface counts, so a callback for another surface leaves
      // availability unchanged.
      if (surfaceTexture == surface) {
        isSurfaceTextureAvailable = false
        textureViewListener?.onSurfaceTextureDestroyed(surface)
        TeamsLogger.info(VIDEO, "Surface Texture Canvas is destroyed: $isSurfaceTextureAvailable, render:$this")
      }
    }
    // Returning true lets the TextureView release the SurfaceTexture itself.
    return true
  }

  @Synchronized
  override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
    TeamsLogger.info(VIDEO, "Surface Texture Canvas is available: $isSurfaceTextureAvailable, render:$this")
    isSurfaceTextureAvailable = true
    textureViewListener?.onSurfaceTextureAvailable()
  }

  fun setMirror(isMirror: Boolean) {
    TeamsLogger.info(VIDEO, "isMirror: $isMirror")
    this.isMirror = isMirror
  }

  override fun updateFrameRoiInfos(roiInfos: Array<VideoFrameRoiInfo>) {
    val infos = roiInfos.toList()
    // toList makes a new list, so later changes to the array do not alter what is posted.
    handler.post(PostOnFrameInfoChanged(infos))
  }

  var frameRenderedCallback: (() -> Unit)? = null

  private fun handleFrameRendered() {
    frameRenderedCallback?.invoke()
  }

  private fun updateFrameInfoIfNeed(roiInfos: List<VideoFrameRoiInfo>? = null) {
    val frameWidth = this.previousRoiWidth
    val frameHeight = this.previousRoiHeight
    // A null argument keeps the current ROI list, so a size-only change does not erase earlier ROI
    // infos.
    val infos = roiInfos ?: this.frameInfo?.roiInfos ?: emptyList()
    val newFrameInfo = VideoFrameProperty(frameWidth, frameHeight, infos)
    // No callback fires when the new property equals the stored one.
    if (this.frameInfo == newFrameInfo) return
    if (this.frameInfo == null ||
      this.frameInfo?.frameWidth != newFrameInfo.frameWidth ||
      this.frameInfo?.frameHeight != newFrameInfo.frameHeight
    ) {
      // The size callback fires on the first update or when the dimensions differ, and always
      // before onFrameInfoChanged.
      renderSinkListener?.onFrameSizeChanged(newFrameInfo.frameWidth, newFrameInfo.frameHeight)
    }
    this.frameInfo = newFrameInfo
    renderSinkListener?.onFrameInfoChanged(newFrameInfo)
  }

  inner class PostOnFrameInfoChanged(private val roiInfos: List<VideoFrameRoiInfo>? = null) : Runnable {
    override fun run() {
      updateFrameInfoIfNeed(roiInfos)
    }
  }

  interface TextureViewListener {
    fun onSurfaceTextureSizeChanged(width: Int, height: Int)
    fun onSurfaceTextureDestroyed(surface: SurfaceTexture)
    fun onSurfaceTextureAvailable()
  }

  interface RenderSinkListener {
    /**
     * The default implementations only log, so listeners override just the events they need.
     */
    fun onFrameSizeChanged(newWidth: Int, newHeight: Int) {
      TeamsLogger.info(VIDEO, "frame size change to $newWidth x $newHeight")
    }

    fun onFrameInfoChanged(frameInfo: VideoFrameProperty) {
      TeamsLogger.info(VIDEO, "frame info:$frameInfo")
    }

    fun onFirstFrame() {
      TeamsLogger.info(VIDEO, "first frame")
    }

    fun onFramesDropped() {
      TeamsLogger.info(VIDEO, "frame dropped")
    }

    fun onFramesResumed() {
      TeamsLogger.info(VIDEO, "frame resumed")
    }
  }

  private enum class FrameState {
    BeforeFirst,
    Receiving,
    Dropping
  }

  companion object {
    private const val FORCE_REFRESH = 5
    private const val DROPPED_FRAMES_THRESHOLD = 5000L
    private const val VIDEO = "Video"
  }
}
