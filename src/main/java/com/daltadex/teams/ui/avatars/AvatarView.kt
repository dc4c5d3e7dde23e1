/*
 * Draws a person's avatar as a circle-cropped photo, initials on a tinted background, a bot badge,
 * a conference, meeting or guest icon, or a fallback drawable, and overlays a presence badge. init
 * inflates the layout, reads the XML attributes and looks up the children. It then waits for
 * avatarContainer's first layout before choosing the small or large presence container, computing
 * the cutout radius and replaying any avatar already set. setAvatar toggles child visibility by
 * displayType and loads images through Glide; drawPresence then picks the badge icon, cuts out its
 * background with MaskDrawable and rebuilds the content description. viewSize, avatarPresenceIcon,
 * mask and maskRadius are only sized correctly after that layout step, which is why the replay
 * exists.
 */
package com.daltadex.teams.ui.avatars

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.DisplayType
import com.daltadex.scf.commonhead.models.PresenceState
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.getTeamsColorOrDefault
import com.daltadex.teams.appshared.utils.resolveAttribute
import com.daltadex.teams.appshared.utils.Strings
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.util.ImageUtils
import com.daltadex.teams.util.ResourceUtils
import com.daltadex.teams.util.UIUtils
import kotlin.math.roundToInt

class AvatarView : FrameLayout {
    companion object {
        /**
         * Fractions of the container width that give the presence badge size, e.g. a 200px large
         * avatar gets 200 * 0.356 = 71.2px and a 120px small one gets 120 * 0.4 = 48px.
         */
        private const val PRESENCE_STATE_CONTAINER_SIZE_RATIO_SMALL = 0.4f
        private const val PRESENCE_STATE_CONTAINER_SIZE_RATIO_LARGE = 0.356f
        /**
         * Width threshold in dp: a container strictly wider than this, converted to pixels, counts
         * as LARGE; equal or narrower counts as SMALL.
         */
        private const val SIZE_SMALL_DP = 56f
        /**
         * Lower bound in dp for maskRadius, converted to pixels before the comparison.
         */
        private const val MIN_RADIUS = 8f
        /**
         * Cap on the rounded-rect corner radius, used as a pixel value in drawRoundRect.
         */
        private const val MAX_CORNER_RADIUS = 20f
    }

    private lateinit var avatarInitials: TextView
    private lateinit var avatarImage: ImageView
    private lateinit var avatarBackground: ImageView
    private lateinit var avatarPresenceIcon: ImageView
    private lateinit var avatarConference: ImageView
    private lateinit var avatarConferenceLayout: View
    private lateinit var avatarMeetingLayout: ConstraintLayout
    private lateinit var mask: View
    private lateinit var avatarRootView: View
    /**
     * Last avatar passed to setAvatar; the layout listener replays it and deleteAvatar
     * reads it. setAvatar(null) resets it.
     */
    private var avatar: Avatar? = null
    private var imageTarget: CustomTarget<Drawable?>? = null
    private lateinit var presenceContainerSmall: View
    private lateinit var presenceContainerLarge: View
    private lateinit var avatarContainer: View
    /**
     * Starts true; the XML attribute or disableShowPresenceState can turn it off, and both
     * shouldShowPresenceState and updateContentDescription read it.
     */
    private var showPresenceState: Boolean = true
    /**
     * Badge size in pixels, 0 until setAvatarViewSize runs after the first layout.
     */
    private var presenceContainerSize: Float = 0f
    /**
     * Pixel radius of the presence cutout, 0 until layout, so a presence drawn before layout gets
     * a zero-size mask until the replay.
     */
    private var maskRadius: Int = 0
    val displayName = Strings.empty()
    private lateinit var botContainer: View
    private lateinit var defaultGuestAvatar: ImageView
    private lateinit var defaultGuestAvatarContainer: View
    /**
     * Chooses which presence container is shown and which guest icon is used; stays SMALL until
     * the first layout.
     */
    private var viewSize = AvatarViewSize.SMALL
    /**
     * Pixel size read from XML; 0 means the layout's own text size is kept.
     */
    private var initialTextSize = 0f
    /**
     * Drawable resource id used as the fallback image; 0 means the generic chip avatar.
     */
    private var defaultAvatar: Int = 0
    /**
     * When true, updateContentDescription leaves contentDescription and the accessibility delegate
     * untouched so the host can set its own.
     */
    private var overridesContentDescription: Boolean = false
    /**
     * Pixel dimension from XML, compared against dimension resources to pick the conference icon;
     * it stays 0 when the attribute is absent.
     */
    private var avatarSize: Float = 0f

    /**
     * Two layout buckets decided once, by container width, in setAvatarViewSize.
     */
    private enum class AvatarViewSize {
        SMALL,
        LARGE
    }

    /**
     * Only affects later setAvatar calls; a badge already on screen stays until the next
     * drawPresence.
     */
    fun disableShowPresenceState() {
        showPresenceState = false
    }

    /**
     * Both short constructors delegate to the three-argument one, so init runs exactly once per
     * instance.
     */
    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs, defStyleAttr)
    }

    /**
     * Steps run in order: inflate, read attributes, bind children, then size the presence badge
     * now or after the first layout.
     */
    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Inflating with this as root attaches the layout's children directly to this view, which
        // the findViewById calls below depend on.
        inflate(context, R.layout.layout_avatar_view, this)

        // retrieve custom attributes
        attrs?.let {
            // The TypedArray must be recycled after the reads below; every getter supplies a
            // default for attributes the XML omits.
            val typedArray = context.obtainStyledAttributes(it, R.styleable.AvatarView)
            showPresenceState =
                        typedArray.getBoolean(
                                R.styleable.AvatarView_showPresenceState,
                                true
                        )
            // getDimensionPixelSize converts the dimension to whole pixels, which setTextSize
            // later applies with COMPLEX_UNIT_PX.
            initialTextSize =
                typedArray.getDimensionPixelSize(R.styleable.AvatarView_initialTextSize, 0).toFloat()
            defaultAvatar =
                typedArray.getResourceId(R.styleable.AvatarView_defaultAvatar, 0)
            // Passing the current field as the default keeps false when the attribute is missing.
            overridesContentDescription =
                typedArray.getBoolean(R.styleable.AvatarView_overridesContentDescription, overridesContentDescription)
            avatarSize = typedArray.getDimension(R.styleable.AvatarView_avatarSize, avatarSize)
            typedArray.recycle()
        }
        avatarInitials = findViewById(R.id.avatarInitials)
        avatarImage = findViewById(R.id.avatarImage)
        avatarBackground = findViewById(R.id.avatarBackground)
        // This first lookup returns the first presenceIcon found in the tree; setAvatarViewSize
        // later rebinds it to the one inside the chosen container.
        avatarPresenceIcon = findViewById(R.id.presenceIcon)
        avatarConference = findViewById(R.id.avatarConference)
        avatarConferenceLayout = findViewById(R.id.avatarConferenceLayout)
        avatarMeetingLayout = findViewById(R.id.avatarMeetingLayout)
        mask = findViewById(R.id.mask)
        avatarRootView = findViewById(R.id.avatarRootView)
        presenceContainerSmall = findViewById<View>(R.id.presenceContainer_small)
        presenceContainerLarge = findViewById<View>(R.id.presenceContainer_large)
        avatarContainer = findViewById(R.id.avatarContainer)
        botContainer = findViewById<View>(R.id.botContainer)
        defaultGuestAvatar = findViewById(R.id.defaultGuestUserAvatar)
        defaultGuestAvatarContainer = findViewById<View>(R.id.defaultGuestUserContainer)

        // A transparent background lets the masked corners and anything behind the view show
        // through.
        background = ContextCompat.getDrawable(context, com.daltadex.teams.palette.R.color.transparent)

        avatarContainer.let {
            // Sizing needs a measured width. If the container already has a valid layout it is
            // sized at once; otherwise a layout listener defers the work.
            if(it.isLaidOut && it.isLayoutRequested.not()) {
                setAvatarViewSize(it.measuredWidth)
                // Half the badge size, rounded, but at least MIN_RADIUS in pixels; e.g. 71.2px
                // gives 35.6 and then 36, which beats a 24px minimum at density 3.
                maskRadius = (presenceContainerSize/2f).roundToInt().coerceAtLeast(UIUtils.dpToPx(resources, MIN_RADIUS))
                // Redraws the stored avatar so the presence badge uses the real size instead of
                // the pre-layout defaults.
                avatar?.let { avt -> setAvatar(avt)  }
            } else {
                it.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int

                    ) {
                        // The listener removes itself first, so sizing happens once; later size
                        // changes do not recompute viewSize or maskRadius.
                        it.removeOnLayoutChangeListener(this)
                        val avatarContainerSize = it.measuredWidth
                        setAvatarViewSize(avatarContainerSize)
                        maskRadius = (presenceContainerSize/2f).roundToInt().coerceAtLeast(UIUtils.dpToPx(resources, MIN_RADIUS))
                        avatar?.let { avt -> setAvatar(avt) }
                    }
                })
            }
        }
        // Must run after the children are bound, since it touches avatarInitials and avatarImage.
        shouldSupportAccessibility()
    }

    /**
     * Both presence containers hold children with the same ids. The icon and mask views are
     * therefore re-fetched from inside the selected container, so later presence drawing targets
     * the visible one.
     */
    private fun setAvatarViewSize(rootContainerWidth: Int) {
        if (rootContainerWidth > UIUtils.dpToPx(resources, SIZE_SMALL_DP)) {
            viewSize = AvatarViewSize.LARGE
            avatarPresenceIcon = presenceContainerLarge.findViewById<ImageView>(R.id.presenceIcon)
            mask = presenceContainerLarge.findViewById(R.id.mask)
            presenceContainerSize = rootContainerWidth * PRESENCE_STATE_CONTAINER_SIZE_RATIO_LARGE
        } else {
            viewSize = AvatarViewSize.SMALL
            avatarPresenceIcon = presenceContainerSmall.findViewById<ImageView>(R.id.presenceIcon)
            mask = presenceContainerSmall.findViewById(R.id.mask)
            presenceContainerSize = rootContainerWidth * PRESENCE_STATE_CONTAINER_SIZE_RATIO_SMALL
        }
    }

    private fun shouldSupportAccessibility() {
        // When the host view is not important for accessibility, its text and image children are
        // excluded too, so screen readers do not announce them separately.
        if (!this.isImportantForAccessibility) {
            avatarInitials.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
            avatarImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
        }
    }

    /**
     * Passing false sets defaultAvatar to 0, replacing any XML defaultAvatar with the generic
     * chip; the change shows on the next setAvatar call.
     */
    fun setIsMessageHighlightsBricklet(isMessageHighlightsBricklet: Boolean) {
        defaultAvatar =
            if (isMessageHighlightsBricklet) com.daltadex.teams.palette.R.drawable.ic_message_highlights_bricklet_icon else 0
    }

    /**
     * Every call resets the child visibilities, then enables only the views for the avatar's
     * displayType, then updates presence; a null avatar shows just the fallback image.
     */
    fun setAvatar(avatar: Avatar?) {
        // Clearing the Glide request first stops an earlier load from replacing the fallback
        // drawable. This branch stores the null but does not call drawPresence, so the presence
        // containers keep their last state.
        imageTarget?.let { Glide.with(this).clear(it) }
        if (avatar == null) {
            this.avatar = null
            avatarInitials.visibility = View.INVISIBLE
            avatarConferenceLayout.visibility = View.GONE
            avatarMeetingLayout.visibility = View.GONE
            defaultGuestAvatarContainer.visibility = View.GONE
            avatarImage.visibility = View.VISIBLE
            avatarBackground.visibility = View.VISIBLE
            botContainer.visibility = View.GONE
            Glide.with(avatarImage).clear(avatarImage)
            avatarImage.setImageDrawable(
                ImageUtils.getDrawable(
                    context,
                    if (defaultAvatar == 0) com.daltadex.teams.appshared.R.drawable.ic_chip_generic_avatar else defaultAvatar
                )
            )
        } else {
            // Stored before anything else so the post-layout replay and deleteAvatar can reuse it.
            this.avatar = avatar
            avatarInitials.visibility = View.INVISIBLE
            avatarConferenceLayout.visibility = View.GONE
            avatarBackground.visibility = View.VISIBLE
            avatarMeetingLayout.visibility = View.GONE
            botContainer.visibility = View.GONE
            defaultGuestAvatarContainer.visibility = View.GONE
            // Holds the Glide request built by the icon branches; each branch that sets it also
            // starts it with into().
            var drawableRequest: RequestBuilder<Drawable>? = null

            TeamsLogger.debug("AvatarDisplayType", "displayType = ${avatar.displayType}")
            when (avatar.displayType) {
                DisplayType.Image -> {
                    // A CustomTarget shows the drawable only when it is ready. The signature key,
                    // e.g. "42_Image" for id 42, ties cache entries to the avatar id and display
                    // type.
                    imageTarget = Glide.with(this)
                        .load(avatar.image)
                        .apply(RequestOptions.circleCropTransform())
                        .placeholder(com.daltadex.teams.appshared.R.drawable.ic_chip_generic_avatar)
                        .error(com.daltadex.teams.appshared.R.drawable.ic_chip_generic_avatar)
                        .signature(ObjectKey("${avatar.id}_${avatar.displayType}"))
                        .into(object : CustomTarget<Drawable?>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable?>?
                            ) {
                                avatarImage.visibility = View.VISIBLE
                                avatarImage.setImageDrawable(resource)
                            }

                            // Any load failure falls back to the generic chip avatar drawn in
                            // avatarImage.
                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                avatarImage.visibility = View.VISIBLE
                                avatarImage.setImageDrawable(
                                    ImageUtils.getDrawable(
                                        context,
                                        com.daltadex.teams.appshared.R.drawable.ic_chip_generic_avatar
                                    )
                                )
                            }

                            // Nothing is removed when Glide clears this target, so the last
                            // drawable stays in avatarImage.
                            override fun onLoadCleared(placeholder: Drawable?) {
                                // empty
                            }
                        })
                }
                // Bots show the bot container instead of initials, even though the display type
                // asks for initials.
                DisplayType.InitialsWithBackground -> {
                    if (avatar.isBot) {
                        displayBotImage()
                    } else {
                        displayInitials(avatar)
                    }
                }
                // The conference icon size is picked from avatarSize by descending thresholds, and
                // the first match wins; with no avatarSize attribute the value 0 falls through to
                // the smallest icon.
                DisplayType.DefaultExConferenceAvatar -> {
                    avatarConferenceLayout.visibility = View.VISIBLE
                    avatarInitials.visibility = View.INVISIBLE
                    avatarImage.visibility = View.INVISIBLE
                    avatarMeetingLayout.visibility = View.GONE
                    defaultGuestAvatarContainer.visibility = View.GONE
                    if(avatarSize>=resources.getDimension(R.dimen.video_avatar_large_size_v2)) {
                        drawableRequest = Glide.with(this)
                            .load(R.drawable.ic_meet_48)
                            .apply(RequestOptions.centerInsideTransform())
                    } else if(avatarSize>=resources.getDimension(R.dimen.incall_activity_pip_avatar_width)) {
                        drawableRequest = Glide.with(this)
                            .load(com.daltadex.teams.appshared.R.drawable.ic_meet_24)
                            .apply(RequestOptions.centerInsideTransform())
                    } else if(avatarSize>=resources.getDimension(com.daltadex.teams.appshared.R.dimen.list_avatar_size)) {
                        drawableRequest = Glide.with(this)
                            .load(R.drawable.ic_meet_16)
                            .apply(RequestOptions.centerInsideTransform())
                    } else {
                        drawableRequest = Glide.with(this)
                            .load(R.drawable.ic_meet_16)
                            .apply(RequestOptions.centerInsideTransform())
                    }
                    // The request is loaded into avatarConference, which sits inside the layout
                    // made visible above.
                    drawableRequest
                        .into(avatarConference)
                }
                // Only visibility changes here; the meeting layout's contents come from the
                // inflated layout, and nothing is loaded.
                DisplayType.MeetingIcon -> {
                    avatarMeetingLayout.visibility = View.VISIBLE
                    avatarConferenceLayout.visibility = View.GONE
                    avatarInitials.visibility = View.INVISIBLE
                    avatarImage.visibility = View.INVISIBLE
                    defaultGuestAvatarContainer.visibility = View.GONE
                }
                // The guest icon variant depends on viewSize, so before the first layout the SMALL
                // variant is used until the replay.
                DisplayType.DefaultGuestUserAvatar -> {
                    avatarConferenceLayout.visibility = View.GONE
                    avatarMeetingLayout.visibility = View.GONE
                    avatarInitials.visibility = View.INVISIBLE
                    avatarImage.visibility = View.INVISIBLE
                    defaultGuestAvatarContainer.visibility = View.VISIBLE
                    drawableRequest = Glide.with(this)
                        .load(getDefaultGuestAvatarIcon())
                        .apply(RequestOptions.centerInsideTransform())
                    drawableRequest.into(defaultGuestAvatar)
                }
                else -> {
                    // any other display type shows the default avatar image
                    avatarConferenceLayout.visibility = View.GONE
                    avatarMeetingLayout.visibility = View.GONE
                    defaultGuestAvatarContainer.visibility = View.GONE
                    avatarInitials.visibility = View.INVISIBLE
                    avatarImage.visibility = View.VISIBLE
                    // Same fallback rule as the null branch, but loaded through Glide with a
                    // circle crop instead of set directly.
                    drawableRequest = Glide.with(this)
                        .load(if (defaultAvatar == 0) com.daltadex.teams.appshared.R.drawable.ic_chip_generic_avatar else defaultAvatar)
                        .apply(RequestOptions.circleCropTransform())
                    drawableRequest.into(avatarImage)
                }
            }

            // Presence is updated for every non-null avatar, whatever its display type.
            TeamsLogger.debug("AVATAR_PRESENCE", "presence = ${avatar.presence}")
            // draw presence
            drawPresence(avatar)
        }
    }

    /**
     * LARGE avatars get the regular-weight icon and SMALL ones the bold variant.
     */
    private fun getDefaultGuestAvatarIcon() =
        if (viewSize == AvatarViewSize.LARGE) {
            com.daltadex.teams.palette.R.drawable.ic_participant_unknown_regular
        } else {
            com.daltadex.teams.palette.R.drawable.ic_participant_unknown_bold
        }

    /**
     * Switches to the stored avatar's initials, then cancels any Glide load into avatarImage; with
     * no stored avatar, it only clears.
     */
    fun deleteAvatar() {
        avatar?.let {
            displayInitials(it)
        }
        imageTarget?.let { Glide.with(this).clear(it) }
        Glide.with(avatarImage).clear(avatarImage)
    }

    /**
     * True whenever avatarImage holds any drawable, including the placeholder, the fallback or an
     * image that is currently hidden.
     */
    fun doesAvatarExist(): Boolean {
        return avatarImage.drawable != null
    }

    /**
     * Hides only the initials and the image; setAvatar has already hidden the conference, meeting
     * and bot layouts before this runs.
     */
    private fun displayBotImage() {
        botContainer.visibility = View.VISIBLE
        avatarInitials.visibility = View.INVISIBLE
        avatarImage.visibility = View.INVISIBLE
    }

    /**
     * Shows the initials text and hides the other avatar content, then applies the optional text
     * size and background tint.
     */
    private fun displayInitials(avatar: Avatar) {
        avatarInitials.visibility = View.VISIBLE
        avatarInitials.text = avatar.initials
        avatarImage.visibility = View.INVISIBLE
        avatarConferenceLayout.visibility = View.GONE
        avatarMeetingLayout.visibility = View.GONE
        defaultGuestAvatarContainer.visibility = View.GONE
        // Only a positive XML size overrides the text size; 0 keeps the layout's size.
        if (initialTextSize > 0) {
            avatarInitials.setTextSize(TypedValue.COMPLEX_UNIT_PX, initialTextSize)
        }
        // The color string is resolved to a color, falling back to the theme's default avatar
        // background attribute. It is then applied in SRC_IN mode, so the background keeps its
        // shape and takes the new color.
        if (!avatar.backgroundColor.isNullOrEmpty()) {
            val drawable = avatarInitials.background
            ResourceUtils.setColorFilter(
                drawable,
                getTeamsColorOrDefault(
                    context,
                    avatar.backgroundColor,
                    com.daltadex.teams.palette.R.attr.avatar_color_avatar_background_default
                ),
                ResourceUtils.Companion.Mode.SRC_IN
            )
        }
    }

    /**
     * The content description is rebuilt whether or not presence is shown.
     */
    private fun drawPresence(avatar: Avatar?) {
        if (shouldShowPresenceState(avatar)) {
            displayPresenceStates(avatar)
        } else {
            hidePresence()
        }
        updateContentDescription(avatar)
    }

    /**
     * Both a non-null presence and the showPresenceState flag are required.
     */
    private fun shouldShowPresenceState(avatar: Avatar?): Boolean {
        return avatar?.presence != null && showPresenceState
    }

    /**
     * Hides both containers at once and does not touch the icon's own visibility.
     */
    private fun hidePresence() {
        presenceContainerSmall.visibility = View.INVISIBLE
        presenceContainerLarge.visibility = View.INVISIBLE
    }

    /**
     * Exactly one container becomes visible, chosen by viewSize, which matches the icon and mask
     * views bound in setAvatarViewSize.
     */
    private fun selectPresence() {
        if (viewSize == AvatarViewSize.SMALL) {
            presenceContainerSmall.visibility = View.VISIBLE
            presenceContainerLarge.visibility = View.INVISIBLE
        } else {
            presenceContainerSmall.visibility = View.INVISIBLE
            presenceContainerLarge.visibility = View.VISIBLE
        }
    }

    /**
     * The icon is hidden first so that only states with a drawable make it visible again.
     * Status-like states use a circular cutout, while activity states (meeting, calendar,
     * presenting, call, away) use a rounded rectangle.
     */
    private fun displayPresenceStates(avatar: Avatar?) {
        avatar?.let {
            selectPresence()
            avatarPresenceIcon.visibility = View.INVISIBLE
            when (avatar.presence) {
                PresenceState.Active -> {
                    drawMask(MaskType.CIRCLE)
                    showPresenceStateIcon(com.daltadex.teams.palette.R.drawable.ic_presence_active)
                }
                PresenceState.Dnd -> {
                    drawMask(MaskType.CIRCLE)
                    showPresenceStateIcon(com.daltadex.teams.palette.R.drawable.ic_dnd_presence_filled)
                }
                PresenceState.Inactive,
                PresenceState.InactiveExtended -> {
                    drawMask(MaskType.CIRCLE)
                    showPresenceStateIcon(com.daltadex.teams.palette.R.drawable.ic_recents_presence_filled)
                }
                PresenceState.OutOfOffice -> {
                    drawMask(MaskType.CIRCLE)
                    showPresenceStateIcon(com.daltadex.teams.palette.R.drawable.ic_pto_presence_filled)
                }
                PresenceState.Meeting -> {
                    drawMask(MaskType.ROUNDED_RECT)
                    showPresenceStateIcon(com.daltadex.teams.palette.R.drawable.ic_camera_filled)
                }
                PresenceState.StepAway -> {
                    drawMask(MaskType.CIRCLE)
                    showPresenceStateIcon(com.daltadex.teams.palette.R.drawable.ic_pause_filled_ldt)
                }
                PresenceState.CalendarItem -> {
                    drawMask(MaskType.ROUNDED_RECT)
                    showPresenceStateIcon(com.daltadex.teams.palette.R.drawable.ic_meetings_presence_filled)
                }
                PresenceState.Presenting -> {
                    drawMask(MaskType.ROUNDED_RECT)
                    showPresenceStateIcon(com.daltadex.teams.palette.R.drawable.ic_share_screen_filled)
                }
                PresenceState.Call -> {
                    drawMask(MaskType.ROUNDED_RECT)
                    showPresenceStateIcon(com.daltadex.teams.palette.R.drawable.ic_handset_filled)
                }
                // Busy and Quiet load their icons tinted with a color resource instead of using
                // the drawable's own colors.
                PresenceState.Busy -> {
                    drawMask(MaskType.CIRCLE)
                    showTintedPresenceStateIcon(
                        com.daltadex.teams.palette.R.drawable.ic_busy_presence_bold,
                        R.color.theme_indicator_unstable_ldt
                    )
                }
                PresenceState.Quiet -> {
                    drawMask(MaskType.CIRCLE)
                    showTintedPresenceStateIcon(
                        com.daltadex.teams.palette.R.drawable.ic_quiet_hours_presence_filled,
                        R.color.avatar_presence_icon_quiet_hours_ldt
                    )
                }
                PresenceState.Away -> {
                    drawMask(MaskType.ROUNDED_RECT)
                    showPresenceStateIcon(com.daltadex.teams.palette.R.drawable.ic_away_calling_presence_filled)
                }
                // These states have no badge, so both containers are hidden even though
                // selectPresence just showed one.
                PresenceState.Unknown,
                PresenceState.Pending,
                PresenceState.JoinMeetingByMobile,
                PresenceState.JoinMeetingByPersonalDevice,
                PresenceState.Deactivated,
                PresenceState.Unverified,
                PresenceState.Invalid -> {
                    avatarPresenceIcon.visibility = View.INVISIBLE
                    hidePresence()
                }
            }
        }
    }

    /**
     * The shape's center is (r, r), so it starts at the mask view's top-left corner; e.g. r = 24
     * gives a circle spanning 0 to 48 on both axes. The theme attribute supplies the color whose
     * alpha controls the cut.
     */
    private fun drawMask(type: MaskType) {
        val radius = maskRadius.toFloat()
        mask.foreground = MaskDrawable(
            type,
            PointF(radius, radius),
            radius,
            ResourceUtils.getColor(
                context,
                resolveAttribute(context, com.daltadex.teams.palette.R.attr.avatar_presence_icon_background)
            )
        )
    }

    /**
     * The tint argument is a color resource id handed to ImageUtils.getTintedImage along with the
     * icon.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun showTintedPresenceStateIcon(iconResId: Int, tintColor: Int) {
        avatarPresenceIcon.visibility = View.VISIBLE
        avatarPresenceIcon.setImageDrawable(
            ImageUtils.getTintedImage(
                avatarPresenceIcon.context,
                iconResId,
                tintColor
            )
        )
    }

    /**
     * Loads the icon's own colors with no tint, and makes the icon visible in case
     * displayPresenceStates hid it.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun showPresenceStateIcon(iconResId: Int) {
        avatarPresenceIcon.visibility = View.VISIBLE
        avatarPresenceIcon.setImageDrawable(
            ImageUtils.getDrawable(
                avatarPresenceIcon.context,
                iconResId
            )
        )
    }

    /**
     * Builds the spoken label as name, the avatar word, then the optional presence phrase. Each
     * call also replaces the accessibility delegate so the view is announced with the button role.
     */
    private fun updateContentDescription(avatar: Avatar?) {
        if(!overridesContentDescription) {
            avatar?.let {
                // A value of 0 marks states that get no presence phrase; the check below skips
                // those instead of looking up a string.
                val presenceStateString =
                    when (avatar.presence) {
                        PresenceState.Active -> {
                            com.daltadex.teams.appshared.R.string.accessibility_avatar_presence_active
                        }
                        PresenceState.Dnd -> {
                            com.daltadex.teams.appshared.R.string.accessibility_avatar_presence_dnd
                        }
                        PresenceState.Inactive,
                        PresenceState.InactiveExtended -> {
                            com.daltadex.teams.appshared.R.string.accessibility_avatar_presence_inactive
                        }
                        PresenceState.OutOfOffice -> {
                            com.daltadex.teams.appshared.R.string.accessibility_avatar_presence_oof
                        }
                        PresenceState.Meeting -> {
                            com.daltadex.teams.appshared.R.string.accessibility_avatar_presence_in_meeting
                        }
                        PresenceState.CalendarItem -> {
                            com.daltadex.teams.appshared.R.string.accessibility_avatar_presence_calendar_meeting
                        }
                        PresenceState.Presenting -> {
                            com.daltadex.teams.appshared.R.string.accessibility_avatar_presence_presenting
                        }
                        PresenceState.Call -> {
                            com.daltadex.teams.appshared.R.string.accessibility_avatar_presence_on_call
                        }
                        PresenceState.Away -> {
                            com.daltadex.teams.appshared.R.string.accessibility_avatar_presence_away
                        }
                        PresenceState.StepAway,
                        PresenceState.Busy,
                        PresenceState.Quiet,
                        PresenceState.Unknown,
                        PresenceState.Pending,
                        PresenceState.JoinMeetingByMobile,
                        PresenceState.JoinMeetingByPersonalDevice,
                        PresenceState.Deactivated,
                        PresenceState.Unverified,
                        PresenceState.Invalid,
                        null -> 0 // if presence is one of above string will be empty
                    }


                // The self avatar uses the localized word plus a trailing space in place of the
                // display name.
                val nameOfAvatar = if (avatar.isSelfAvatar) {
                    context.getString(com.daltadex.teams.appshared.R.string.my_word) + " "
                } else {
                    avatar.displayName
                }
                // E.g. for a non-self avatar in a call with presence shown, the result is the
                // display name, the avatar word, the presence word and the on-call phrase,
                // separated by spaces.
                contentDescription = "$nameOfAvatar " +
                        context.getString(com.daltadex.teams.appshared.R.string.accessibility_avatar) + " " +
                        if (!showPresenceState || presenceStateString == 0) {
                            // if presence is not shown or has no description, dont append presence string
                            Strings.empty()
                        } else {
                            "${context.getString(com.daltadex.teams.appshared.R.string.accessibility_avatar_presence)} ${
                                context.getString(
                                    presenceStateString
                                )
                            }"
                        }
                // The delegate keeps the default node info and only overrides the role description
                // read out by screen readers.
                ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: AccessibilityNodeInfoCompat
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info.roleDescription = context.getString(R.string.accessibility_role_button)
                    }
                })
            }
        }
    }

    /**
     * Selects the cutout shape that MaskDrawable draws.
     */
    private enum class MaskType {
        CIRCLE,
        ROUNDED_RECT
    }

    /**
     * An inner class, so its init can reach avatarContainer. The last argument is the paint color,
     * and only its alpha matters under DST_OUT.
     */
    private inner class MaskDrawable(
        private val type: MaskType,
        private val center: PointF,
        private val radius: Float,
        i: Int
    ) : Drawable() {
        /**
         * Anti-aliasing softens the cutout's curved edge.
         */
        private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
        override fun draw(canvas: Canvas) {
            if (type == MaskType.ROUNDED_RECT) {
                // The rectangle spans from center minus radius to center plus radius, extended by
                // 5 to the right and 10 downward; e.g. radius 24 gives (0, 0, 53, 58).
                val rect = RectF(
                    center.x - radius,
                    center.y - radius,
                    center.x + radius + 5,
                    center.y + radius + 10
                )
                // The corner is half the radius, capped at MAX_CORNER_RADIUS; e.g. radius 24 gives
                // 12, while radius 48 would give 24 and is capped to 20.
                val roundNum = (radius / 2).coerceAtMost(MAX_CORNER_RADIUS)
                canvas.drawRoundRect(rect, roundNum, roundNum, paint)
            } else {
                canvas.drawCircle(center.x, center.y, radius, paint)
            }
        }

        /**
         * Alpha and color-filter requests are ignored, so the paint always keeps the color set in
         * init.
         */
        override fun setAlpha(alpha: Int) {
            // empty
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            // empty
        }

        /**
         * UNKNOWN makes no promise about transparency, so the framework does not treat this
         * drawable as opaque.
         */
        @Deprecated("getOpacity is deprecated")
        override fun getOpacity(): Int {
            return PixelFormat.UNKNOWN
        }

        /**
         * DST_OUT clears pixels already drawn wherever the shape is painted. A hardware layer on
         * avatarContainer gives that clearing an offscreen buffer to work on instead of the
         * window.
         */
        init {
            avatarContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            paint.style = Paint.Style.FILL
            paint.color = i
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        }
    }
}
