/*
 * Shows one image or video thumbnail inside a message row, switching between loading, image and
 * failure states by toggling three constraint Groups. The caller must call initialize first, which
 * inflates the layout, binds the views and checks the view model's drawable cache. After that,
 * setImage and setProgress drive the state changes. Sizing runs through calculateAspectFit, which
 * scales the source dimensions into the maximum box and the row width shared through the view
 * model, then signals singleLiveData. Provisional messages load through target, which stores the
 * drawable in the view model cache so a later binding can skip the load.
 */
package com.daltadex.teams.ui.messages.nativemessages

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.daltadex.scf.commonhead.models.Image
import com.daltadex.scf.commonhead.models.MessageSharedContentType
import com.daltadex.scf.commonhead.models.MessagesListThumbnail
import com.daltadex.scf.commonhead.models.MessagesListThumbnailState
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.isVideo
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.messages.nativemessages.imagehandling.NativeImageViewModel
import com.daltadex.teams.ui.messages.nativemessages.model.MessageContentItem
import com.daltadex.teams.ui.views.WebexProgressBar
import com.daltadex.teams.util.ImageUtils
import com.daltadex.teams.util.getDp
import com.daltadex.teams.util.loadWithKey
import kotlin.math.ceil

class NativeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, attrs, defStyle) {
    /**
     * These lateinit fields are assigned only in initialize, or by setNativeImageViewModel for the
     * view model, so calling other methods earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var imageViewModel: NativeImageViewModel
    private lateinit var messageContentItem: MessageContentItem
    private lateinit var imageView: ImageView
    private lateinit var videoIcon: ImageView
    private lateinit var previewImageGroup: Group
    private lateinit var previewImageDownloadingGroup: Group
    private lateinit var previewImageFailedGroup: Group
    private lateinit var progressBar: ProgressBar
    private lateinit var imageContentView: ConstraintLayout
    private lateinit var ecmOverlay: TextView
    private lateinit var spinner: WebexProgressBar
    /**
     * Set from the file name in initialize and read by showImageGroup to decide whether the play
     * icon shows.
     */
    private var isVideo: Boolean = false
    /**
     * Pixel bounds of the box calculateAspectFit fits images into, and the size bounds passed to
     * target.
     */
    private val maximumWidth: Int = 300.getDp()
    private val maximumHeight: Int = 200.getDp()
    /**
     * Sentinel telling calculateAspectFit to take that dimension from the message content instead.
     */
    private val noDimension: Int = -1
    /**
     * While true, calculateAspectFit caps the width at maximumWidth and showLoadingGroup
     * recalculates the aspect fit instead of using a fixed 180dp height.
     */
    private var shouldUseMaximumWidth: Boolean = true
    /**
     * The last thumbnail accepted by setImage, which calculateAspectFit also reads when it falls
     * back to decoding raw bytes.
     */
    private var img: MessagesListThumbnail? = null
    private var isProvisionalMessage = false
    /**
     * Cleared when initialize finds a usable cached bitmap, which makes showImageGroup skip
     * resizing, loading and the group and overlay updates.
     */
    private var doesNeedToLoad = true
    /**
     * Gates both knowWidthIfSet and the loading state shown for a null thumbnail.
     */
    var shouldPreCalculate: Boolean = true
    private var cornerRadius: Float = 6.5f.getDp()
    private var shouldHideVideoIcon = false
    /**
     * Read from XML and passed as GifOptions.DISABLE_ANIMATION, which only the Giphy request uses.
     */
    var isDisableGifAnimation = false
    /**
     * Used only for provisional messages, so Glide hands the drawable here instead of directly to
     * imageView.
     */
    val target: CustomTarget<Drawable> = object : CustomTarget<Drawable>(maximumWidth, maximumHeight) {
        override fun onLoadCleared(placeholder: Drawable?) {
        }

        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
        ) {
            if (isProvisionalMessage) {
                // Caching under the same message ID and content index that initialize looks up
                // lets a rebinding of this item show the drawable without a new request.
                imageViewModel.addToImageCache(imageViewModel.getMessageID(messageContentItem.messageId.toString()), messageContentItem.sharedFileInfoContentIndex(),
                    resource, messageContentItem.messageId.toString())
                TeamsLogger.debug("NativeImageFetch", "set provisional image")
                imageView.setImageDrawable(resource)
            }
        }
    }

    init {
        // The TypedArray must be recycled after both flags are read.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.NativeImageView)
        shouldHideVideoIcon = attributes.getBoolean(R.styleable.NativeImageView_hideVideoIcon, false)
        isDisableGifAnimation = attributes.getBoolean(R.styleable.NativeImageView_isDisableGifAnimation, false)
        attributes.recycle()
    }

    /**
     * Must run before any other method, because it inflates the layout into this view and binds
     * every lateinit view.
     */
    fun initialize(imageViewModel: NativeImageViewModel, messageContentItem: MessageContentItem, isProvisionalMessage: Boolean) {
        this.imageViewModel = imageViewModel
        this.messageContentItem = messageContentItem
        this.isProvisionalMessage = isProvisionalMessage
        inflate(context, R.layout.list_item_message_image_content, this)
        progressBar = findViewById(R.id.image_progress)
        imageView = findViewById(R.id.previewImage)
        previewImageGroup = findViewById(R.id.showPreviewImageGroup)
        previewImageDownloadingGroup = findViewById(R.id.showPreviewImageDownloadingGroup)
        previewImageFailedGroup = findViewById(R.id.showPreviewImageFailureGroup)
        imageContentView = findViewById(R.id.messageImageContentView)
        ecmOverlay = findViewById(R.id.ecmOverlay)
        videoIcon = findViewById(R.id.play_button)
        spinner = findViewById(R.id.previewImageDownloading)
        isVideo = isVideo(messageContentItem.fileName())

        // Only a BitmapDrawable with a live bitmap counts as a hit; a recycled bitmap or any other
        // drawable type leaves doesNeedToLoad true, so a normal load follows.
        val imageCache = imageViewModel.getFromImageCache(
            imageViewModel.getMessageID(messageContentItem.messageId.toString()),
            messageContentItem.sharedFileInfoContentIndex())
        if (imageCache is BitmapDrawable) {
            if (imageCache.bitmap.isRecycled) {
                TeamsLogger.debug("NativeImageFetch", "bitmap is recycled")
            } else {
                TeamsLogger.debug("NativeImageFetch", "set image from cache")
                imageView.setImageDrawable(imageCache)
                doesNeedToLoad = false
            }
        }

        // Starts at the maximum width before any measurement; calculateAspectFit replaces it
        // later.
        imageContentView.layoutParams?.let {
            it.width = maximumWidth
        }
    }

    fun knowWidthIfSet() {
        // A knownWidth of 0 means no row has been measured yet, so sizing is deferred.
        if (imageViewModel.knownWidth != 0f && shouldPreCalculate) {
            updateViewSize()
        }
    }

    fun setNativeImageViewModel(nativeImageViewModel: NativeImageViewModel) {
        this.imageViewModel = nativeImageViewModel
    }

    fun setProgress(progress: Int) {
        // Both 0 and 100 hide the bar. Any value in between shows it, unless the bar already reads
        // 100.
        if (progress == 100 || progress == 0) {
            progressBar.visibility = View.GONE
        } else if (progress != 0 && progressBar.progress != 100) {
            progressBar.visibility = View.VISIBLE
        }
        progressBar.setProgress(progress, true)
    }

    fun setImage(image: MessagesListThumbnail?) {
        // Once the stored thumbnail is Available, later calls are ignored, so a loaded image never
        // drops back to the loading or failure state.
        if (img == null || img?.state != MessagesListThumbnailState.Available) {
            this.img = image
            // A null thumbnail shows the loading state only when shouldPreCalculate is set;
            // otherwise only img changes.
            if (image == null && shouldPreCalculate) {
                showLoadingGroup()
                visibility = View.VISIBLE
            } else if (image != null) {
                if (image.state != null && image.state == MessagesListThumbnailState.Downloading) {
                    logImageLoadState()
                    imageContentView.background = ImageUtils.getDrawable(context, R.drawable.message_image_loading_background_rounded)
                    showLoadingGroup()
                    visibility = View.VISIBLE
                } else if (image.state != null && image.state == MessagesListThumbnailState.FailedToDownload) {
                    showImageFailure()
                    visibility = View.VISIBLE
                    logImageLoadState()
                } else {
                    this.visibility = View.VISIBLE

                    showImageGroup(image.image!!)

                    logImageLoadState()
                }
            }
        }
    }

    private fun logImageLoadState() {
        val messageID = messageContentItem.messageId
        val contentIndex = messageContentItem.sharedFileInfoContentIndex()
        val thStatus = img?.state
        TeamsLogger.debug("NativeImageFetch", " loaded image with messageID $messageID contentIndex = $contentIndex $thStatus")
    }

    fun setMessageContentClickListener(clickListener: OnClickListener) {
        setOnClickListener(clickListener)
    }

    fun setMessageContentLongClickListener(longClickListener: OnLongClickListener) {
        setOnLongClickListener(longClickListener)
    }

    private fun showLoadingGroup() {
        // A null width in the fallback branch never happens here, because knownWidth is a Float
        // that is converted with toInt.
        if (shouldUseMaximumWidth) updateViewSize() else {
            val defaultWidth = (if (!messageContentItem.isReplyMessage) {
                imageViewModel.knownWidth
            } else {
                imageViewModel.knownReplyMessageWidth
            }).toInt()
            setMessageImageContentViewSize(imageContentView, 180.getDp(), defaultWidth)
            // Observers of singleLiveData are told that this view's size has changed.
            imageViewModel.singleLiveData.value = true
        }
        // The spinner group is shown only for the Downloading state; a null thumbnail keeps the
        // current group visibility.
        if (img != null) {
            if (img?.state != null) {
                if (img?.state == MessagesListThumbnailState.Downloading) {
                    updateVisiblity(View.GONE, View.VISIBLE, View.GONE)
                }
            }
        }
        ecmOverlay.visibility = View.GONE
    }

    private fun showImageGroup(image: Image) {
        if (isVideo && !shouldHideVideoIcon) {
            videoIcon.visibility = View.VISIBLE
        } else {
            videoIcon.visibility = View.GONE
        }

        // On a cache hit, only the play icon is updated here.
        if (doesNeedToLoad) {
            // The view is sized from the message content dimensions before the request, so the row
            // does not jump when the bitmap arrives.
            calculateAspectFit(imageContentView, noDimension, noDimension)
            // The key is used as the Glide signature, so different content items do not share a
            // cached result.
            val key = imageViewModel.generateKey(imageViewModel.getMessageID(messageContentItem.messageId.toString()),
                messageContentItem.sharedFileInfoContentIndex())
            // Disk caching is off. These options, with the GIF flag, apply only to the Giphy
            // request below.
            val options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .set(GifOptions.DISABLE_ANIMATION, isDisableGifAnimation)
                .fitCenter().signature(ObjectKey(key))
            if (isProvisionalMessage) {
                TeamsLogger.debug("NativeImageFetch", "request image for isProvisionalMessage: ${messageContentItem.messageContent.sharedContentType.name}")
                loadWithKey(
                    imageView,
                    image,
                    ObjectKey(key),
                    CORNER_RADIUS,
                    target
                )
            }else {
                if (messageContentItem.messageContent.sharedContentType == MessageSharedContentType.Giphy) {
                    imageView.layoutParams.width = 0
                    imageView.layoutParams.height = 0
                    Glide.with(context)
                        .load(image)
                        .transition(DrawableTransitionOptions.withCrossFade(IMAGE_LOADING_TRANSITION_DURATION))
                        .apply(options.transform(RoundedCorners(CORNER_RADIUS)))
                        .into(imageView)
                } else {
                    loadWithKey(imageView, image, ObjectKey(key), CORNER_RADIUS, null)
                }
            }
            // The image group is shown immediately, before the request completes.
            updateVisiblity(View.VISIBLE, View.GONE, View.GONE)

            toggleECMOverlayViewVisibility()
        }
    }

    fun showImageFailure() {
        // If no row width is known yet, knownWidth is 0 and the failure box gets zero width.
        setMessageImageContentViewSize(imageContentView, 180.getDp(), imageViewModel.knownWidth.toInt())
        updateVisiblity(View.GONE, View.GONE, View.VISIBLE)
    }

    /**
     * Sets a height and optional width on the view group's layout params. A null width makes the
     * width maximumHeight.
     */
    private fun setMessageImageContentViewSize(
        viewGroup: ViewGroup?,
        newHeight: Int,
        newWidth: Int?
    ) {
        val layoutParams = viewGroup?.layoutParams
        layoutParams?.let { layoutParams.height = newHeight }
        newWidth?.let { width ->
            layoutParams?.let { layoutParams.width = width }
        } ?: layoutParams?.let {
            layoutParams.width = maximumHeight
        }

        // Reassigning layoutParams makes the view request a new layout, so the new size takes
        // effect.
        viewGroup?.layoutParams = layoutParams
    }

    private fun updateVisiblity(
        previewVisbility: Int,
        previewDownloadingVisbility: Int,
        previewFailedVisbility: Int
    ) {
        previewImageGroup.visibility = previewVisbility
        previewImageDownloadingGroup.visibility = previewDownloadingVisbility
        previewImageFailedGroup.visibility = previewFailedVisbility
    }

    private fun updateViewSize() {
        calculateAspectFit(imageContentView, noDimension, noDimension)
    }

    fun toggleECMOverlayViewVisibility() {
        // ECM files show their label over the image; all other files hide the overlay.
        if (messageContentItem.messageContent.sharedFileInfo.isECMFile) {
            ecmOverlay.text = messageContentItem.messageContent.sharedFileInfo.ecmInfo.ecmLabel
            ecmOverlay.visibility = View.VISIBLE
        } else {
            ecmOverlay.visibility = View.GONE
        }
    }

    /**
     * Null arguments return with no change. A dimension of noDimension is replaced from the
     * message content; if that still lacks a positive size, it is read from the thumbnail bytes or
     * falls back to the maximum box.
     */
    private fun calculateAspectFit(
        viewGroup: ViewGroup?,
        height: Int?,
        width: Int?
    ) {
        var imageHeight = height
        var imageWidth = width

        if (viewGroup == null || imageHeight == null || imageWidth == null) {
            return
        }

        val layoutParams = viewGroup.layoutParams
        // This is 0 until the view has been laid out.
        var viewWidth: Float = viewGroup.width.toFloat()

        if (imageHeight == noDimension) {
            imageHeight = if (messageContentItem.messageContent.height != noDimension) messageContentItem.messageContent.height else noDimension
        }
        if (imageWidth == noDimension) {
            imageWidth = if (messageContentItem.messageContent.width != noDimension) messageContentItem.messageContent.width else noDimension
        }

        var calibratedHeight: Int = imageHeight
        var calibratedWidth: Int = imageWidth

        // inJustDecodeBounds reads only the header dimensions without allocating pixels. The
        // buffer is rewound first, so the read starts at position 0 even if it was read before.
        if (calibratedWidth <= 0 || calibratedHeight <= 0) {
            val opts = BitmapFactory.Options()
            opts.inJustDecodeBounds = true
            val image = img?.image
            if (image?.rawImageData != null) {
                image.rawImageData?.let { byteBuffer ->
                    byteBuffer.rewind()
                    val count = byteBuffer.remaining()
                    val byArray = ByteArray(count)
                    byteBuffer.get(byArray)
                    BitmapFactory.decodeByteArray(byArray, 0, count, opts)
                    // A decode that yields no size falls back to the dimensions stored on the
                    // image.
                    calibratedHeight = if (opts.outHeight <= 0) image.imgHeight else opts.outHeight
                    calibratedWidth = if (opts.outWidth <= 0) image.imgWidth else opts.outWidth
                }
            } else {
                calibratedHeight = maximumHeight
                calibratedWidth = maximumWidth
            }
        }

        // With no measured width here or in the view model, there is nothing to scale against, so
        // the layout is left unchanged.
        if (viewWidth == 0f && imageViewModel.knownWidth == 0f) {
            return
        }

        // The first measured width is stored as the shared knownWidth for later views. Later views
        // use knownWidth, or knownReplyMessageWidth for replies.
        viewWidth = if (imageViewModel.knownWidth == 0f) {
            imageViewModel.knownWidth = viewWidth
            viewWidth
        } else {
            if (messageContentItem.isReplyMessage) {
                imageViewModel.knownReplyMessageWidth
            } else {
                imageViewModel.knownWidth
            }
        }

        val finalHeight = calibratedHeight.getDp().toFloat()
        val finalWidth = calibratedWidth.getDp().toFloat()
        // A row wider than the cap uses maximumWidth; otherwise the row width minus a 15dp margin
        // is used.
        val smallerWidth = if (viewWidth > maximumWidth && shouldUseMaximumWidth) maximumWidth.toFloat() else viewWidth - 15.getDp()

        // how much do we have to scale the bitmap down?
        val wScale = (finalWidth / smallerWidth)
        val hScale = finalHeight / maximumHeight.toFloat()
        // The larger ratio wins, so both sides end up within bounds. If getDp doubles values, the
        // bounds are 600x400, and a 1200x800 source gives finalWidth 2400 against smallerWidth 600
        // (wScale 4) and hScale 1600/400 = 4. The view becomes ceil(300)=300 and ceil(200)=200,
        // doubled to 600x400.
        val scale = Math.max(wScale, hScale)

        // a scale of zero or below falls back to 1
        val scaleX = (if (scale == 0F || scale < 0) 1F else scale).toDouble()

        // A scale below 1 enlarges small images. With the same doubling, a 100x50 source gives
        // scale max(200/600, 100/400) = 0.333, producing 300x150 and then 600x300.
        val w = ceil(calibratedWidth / scaleX).toInt().getDp()
        val h = ceil(calibratedHeight / scaleX).toInt().getDp()
        layoutParams.height = h
        layoutParams.width = w

        // and apply
        viewGroup.layoutParams = layoutParams
        imageContentView.layoutParams?.height = h
        imageContentView.layoutParams?.width = w
        imageContentView.layoutParams = imageContentView.layoutParams
        imageViewModel.singleLiveData.value = true
        // Shrink the spinner when the image is shorter than the recalculation size, never below the minimum size.
        if (h < SPINNER_RECALCULATION_SIZE && h > SPINNER_RECALCULATION_DIFFERENCE) {
            spinner.layoutParams.height = (h - SPINNER_RECALCULATION_DIFFERENCE).coerceAtLeast(SPINNER_MIN_SIZE)
            spinner.layoutParams.width = (h - SPINNER_RECALCULATION_DIFFERENCE).coerceAtLeast(SPINNER_MIN_SIZE)
        } else if (h < SPINNER_RECALCULATION_SIZE) {
            spinner.layoutParams.height = SPINNER_MIN_SIZE
            spinner.layoutParams.width = SPINNER_MIN_SIZE
        }
    }

    /**
     * CORNER_RADIUS is passed to Glide's RoundedCorners as pixels, and
     * IMAGE_LOADING_TRANSITION_DURATION is the crossfade length in milliseconds.
     */
    companion object {
        val SPINNER_RECALCULATION_SIZE: Int = 27.getDp()
        val SPINNER_RECALCULATION_DIFFERENCE: Int = 5.getDp()
        val SPINNER_MIN_SIZE: Int = 3.getDp()
        val IMAGE_LOADING_TRANSITION_DURATION: Int = 75
        val CORNER_RADIUS: Int = 7
    }
}
