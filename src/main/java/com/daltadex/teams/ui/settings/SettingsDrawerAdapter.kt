/*
 * Renders the settings navigation drawer as a RecyclerView list. A ListAdapter receives
 * SettingsItemBase entries, getItemViewType turns each one into one of ten view-type codes,
 * onCreateViewHolder inflates the matching data-binding layout and holder, and each holder's bind
 * sets the label, icon, accessibility text and click action. Most clicks either open a dialog
 * fragment on medium or expanded screens or navigate through the NavController, and settings pages
 * go through handleDualPanMainSettingsNav into the master-detail layout. Holders share adapter
 * state: the avatar binding and its profile and avatar sources are captured when the avatar row is
 * created, and the calling-enhancement flag is refreshed on each committed list and decides which
 * holder the Settings, Calls and Calling rows get. Feedback, log-upload, sign-out and
 * community-link flows are adapter methods that the holders call.
 */
package com.daltadex.teams.ui.settings

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.daltadex.scf.CoreFramework
import com.daltadex.scf.commonhead.models.AvailabilityItemType
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.CallCenterAgentACDState
import com.daltadex.scf.commonhead.models.ECommUserInfo
import com.daltadex.scf.commonhead.models.ECommUserType
import com.daltadex.scf.commonhead.models.ImageSize
import com.daltadex.scf.commonhead.models.PresenceState
import com.daltadex.scf.commonhead.models.Profile
import com.daltadex.scf.commonhead.models.SettingsItemType
import com.daltadex.scf.commonhead.models.UrlType
import com.daltadex.teams.MainNavDirections
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.appshared.settings.Settings
import com.daltadex.teams.appshared.telemetry.MeetingsTelemetry
import com.daltadex.teams.appshared.telemetry.SettingsTelemetryUtils
import com.daltadex.teams.appshared.utils.FeedbackId
import com.daltadex.teams.appshared.utils.PermissionRequest
import com.daltadex.teams.appshared.utils.Toaster
import com.daltadex.teams.appshared.utils.isNotEmptyOrBlank
import com.daltadex.teams.databinding.ListItemHuntGroupSettingsBinding
import com.daltadex.teams.databinding.ListItemSettingsAccountUpgradeBinding
import com.daltadex.teams.databinding.ListItemSettingsAvatarDisplayBinding
import com.daltadex.teams.databinding.ListItemSettingsDividerLineBinding
import com.daltadex.teams.databinding.ListItemSettingsDividerSpaceBinding
import com.daltadex.teams.databinding.ListItemSettingsPhoneServiceMenuItemBinding
import com.daltadex.teams.databinding.ListItemSettingsStandardMenuItemBinding
import com.daltadex.teams.databinding.ListItemSettingsWithSubtitleBinding
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.onboarding.screens.SendFeedbackNativeScreenFragment
import com.daltadex.teams.popupactivity.Navigator
import com.daltadex.teams.popupactivity.PopUpActivity
import com.daltadex.teams.thirdpartylib.MsintuneWebexUtils
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.calls.callqueues.NativeCallQueueViewModel
import com.daltadex.teams.ui.calls.incall.InCallActivity
import com.daltadex.teams.ui.contactcard.ContactCardFragment
import com.daltadex.teams.ui.dialogbox.alert.WebexAlertDialog
import com.daltadex.teams.ui.ecm.AccountManagementFragmentArgs
import com.daltadex.teams.ui.ecm.EcmConnectionSource
import com.daltadex.teams.ui.pairing.PairingManager
import com.daltadex.teams.ui.personalize.CustomBackgroundViewModel
import com.daltadex.teams.ui.presence.CustomAvailabilityFragment
import com.daltadex.teams.ui.presence.DoNotDisturbDialog
import com.daltadex.teams.ui.presence.customstatus.CustomStatusFragment
import com.daltadex.teams.ui.profile.ProfileViewModel
import com.daltadex.teams.ui.settings.calls.CallSettingType
import com.daltadex.teams.ui.settings.calls.CallSettingsFragmentArgs
import com.daltadex.teams.ui.settings.draweritems.AccountUpgradeItem
import com.daltadex.teams.ui.settings.draweritems.DividerLineItem
import com.daltadex.teams.ui.settings.draweritems.DividerSpaceItem
import com.daltadex.teams.ui.settings.draweritems.HuntGroupMenuItem
import com.daltadex.teams.ui.settings.draweritems.SettingsItemBase
import com.daltadex.teams.ui.settings.draweritems.StandardMenuItem
import com.daltadex.teams.ui.settings.draweritems.WarningIconMenuItem
import com.daltadex.teams.ui.whiteboardhub.views.WhiteboardHubFragment
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.ImageUtils
import com.daltadex.teams.util.LogFilePrint
import com.daltadex.teams.util.OSUtils
import com.daltadex.teams.util.ResourceUtils
import com.daltadex.teams.util.UIUtils
import com.daltadex.teams.util.ViewUtils
import com.daltadex.teams.util.WebSupport
import com.daltadex.teams.util.callManager
import com.daltadex.teams.util.consumeSystemWindowInsets
import com.daltadex.teams.util.displayMasterDetailLayout
import com.daltadex.teams.util.navigateOrCatch
import com.daltadex.teams.util.navigateOrCatchIfPaneIsOpen
import com.daltadex.teams.util.observeOnce
import com.daltadex.teams.util.openLinkWithBrowser
import com.daltadex.teams.util.startActivitySafely
import com.daltadex.teams.util.topSystemWindowInset
import com.daltadex.teams.palette.R as PaletteR
import com.daltadex.teams.wrapper.R as WrapperR

/**
 * Holds every dependency the row holders reach through the inner-class link. The activity and
 * context serve dialogs and resources, and the NavController handles compact-screen navigation.
 * One LifecycleOwner ties every LiveData observer registered during bind, and the view models
 * supply profile, avatar, call-queue, feedback and settings state. DiffUtil work runs through
 * SettingsListDiffCallback, so each submitList decides which rows move, appear or get rebound.
 */
class SettingsDrawerAdapter(
    val activity: Activity,
    val context: Context,
    val navController: NavController,
    val adapterLifecycleOwner: LifecycleOwner,
    val resources: Resources,
    val logcatPrint: LogFilePrint,
    val feedbackViewModel: FeedbackViewModel,
    val pairingManager: PairingManager,
    val mobileSettingsViewModel: MobileSettingsViewModel,
    val adapterSettingsViewModel: SettingsViewModel,
    val adapterAvatarViewModel: AvatarViewModel,
    val adapterProfileViewModel: ProfileViewModel,
    val customBackgroundViewModel: CustomBackgroundViewModel,
    val nativeCallQueueViewModel: NativeCallQueueViewModel,
    val coreFramework: CoreFramework,
    val settings: Settings,
) : ListAdapter<SettingsItemBase, SettingsDrawerAdapter.BaseRecyclerViewHolder>(
    SettingsListDiffCallback()
) {

    /**
     * These are the values returned by getItemViewType and switched on in onCreateViewHolder, one
     * per holder class. Availability, status and call-queue rows inflate the same subtitle layout
     * but keep separate codes. RecyclerView pools recycled views by view type, so a holder of one
     * kind is never handed to a row of another kind.
     */
    companion object {
        private const val VIEW_TYPE_AVATAR_DISPLAY = 0
        private const val VIEW_TYPE_AVAILABILITY_ITEM = 1
        private const val VIEW_TYPE_STATUS_ITEM = 2
        private const val VIEW_TYPE_STANDARD_MENU_ITEM = 3
        private const val VIEW_TYPE_DIVIDER_LINE = 4
        private const val VIEW_TYPE_DIVIDER_SPACE = 5
        private const val VIEW_TYPE_WITH_WARNING = 6
        private const val VIEW_TYPE_HUNT_GROUP_ITEM = 7
        private const val VIEW_TYPE_CALL_QUEUES_ITEM = 8
        private const val VIEW_TYPE_ACCOUNT_UPGRADE = 9
    }

    /**
     * Set only when the avatar row's view is created and kept so onDrawerClose can end name
     * editing on that row. It stays null until the avatar row has been created at least once, and
     * until then onDrawerClose does nothing.
     */
    private var listItemSettingsAvatarDisplayBinding: ListItemSettingsAvatarDisplayBinding? = null
    /**
     * Both values are assigned in the avatar branch of onCreateViewHolder, before the
     * AvatarDisplayViewHolder exists, and AvatarDisplayViewHolder.bind reads them. No other path
     * writes them. liveprofile is a Profile value read once at creation time, while liveavatar is
     * LiveData that data binding keeps following.
     */
    private lateinit var liveavatar: LiveData<Avatar>
    private lateinit var liveprofile: Profile
    /**
     * Snapshot of the view-model flag, read by getItemViewType and by the warning-icon holder. It
     * is seeded here and refreshed in onCurrentListChanged, so between list submissions every row
     * sees the same value.
     */
    private var isCallingSettingEnhancementEnabled: Boolean =
        mobileSettingsViewModel.isCallingSettingEnhancementEnabled

    /**
     * Inner, so every holder can use the adapter's view models, activity and navigation helpers
     * directly. onBindViewHolder calls bind whenever a recycled view is reused for a position, so
     * each implementation must set up its view for the item it is given.
     */
    abstract inner class BaseRecyclerViewHolder(private val viewItem: View) :
        RecyclerView.ViewHolder(viewItem) {
        abstract fun bind(item: SettingsItemBase)
    }

    /**
     * Tells ListAdapter which rows are the same entry and which need rebinding. Menu items are
     * matched by their SettingsItemType, so a title change keeps the row in place. Every other
     * kind is matched by class alone, so, for example, any two DividerLineItem entries count as
     * the same item.
     */
    private class SettingsListDiffCallback : DiffUtil.ItemCallback<SettingsItemBase>() {
        override fun areItemsTheSame(
            oldItem: SettingsItemBase,
            newItem: SettingsItemBase
        ): Boolean {
            if (oldItem is StandardMenuItem && newItem is StandardMenuItem) {
                return oldItem.settingItem.type == newItem.settingItem.type
            }
            // Non-menu items of the same class, such as two AccountUpgradeItem entries, count as
            // the same row.
            return oldItem.javaClass == newItem.javaClass
        }

        /**
         * The checks run in order and the first matching branch decides. Warning rows also compare
         * connected, and hunt-group rows compare huntGroupState, so a change in phone-service
         * connection or hunt-group status rebinds the row and updates its indicator or subtitle.
         * For example, a WarningIconMenuItem whose connected flips from true to false returns
         * false here and is bound again.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: SettingsItemBase, newItem: SettingsItemBase): Boolean =
            if (oldItem is WarningIconMenuItem && newItem is WarningIconMenuItem) {
                oldItem.settingItem.type == newItem.settingItem.type &&
                        oldItem.settingItem.title == newItem.settingItem.title &&
                        oldItem.connected == newItem.connected
            } else if (oldItem is HuntGroupMenuItem && newItem is HuntGroupMenuItem) {
                oldItem.settingItem.type == newItem.settingItem.type &&
                        oldItem.settingItem.title == newItem.settingItem.title &&
                        oldItem.huntGroupState == newItem.huntGroupState
            } else if (oldItem is StandardMenuItem && newItem is StandardMenuItem) {
                oldItem.settingItem.type == newItem.settingItem.type &&
                        oldItem.settingItem.title == newItem.settingItem.title
            } else {
                // For dividers and the upgrade banner, a matching class means equal contents, so a
                // list update alone never rebinds them.
                oldItem.javaClass == newItem.javaClass
            }
    }

    /**
     * Inflates the layout that fits the code from getItemViewType and wraps it in the matching
     * holder. Layouts are inflated with attachToRoot false because RecyclerView attaches each row
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val viewHolder: BaseRecyclerViewHolder = when (viewType) {
            VIEW_TYPE_AVATAR_DISPLAY -> {
                // The avatar branch also stores its binding in the adapter field and captures the
                // profile and self avatar here, before the holder is built.
                // AvatarDisplayViewHolder.bind reads those lateinit fields, so it depends on this
                // branch having run first.
                listItemSettingsAvatarDisplayBinding =
                    ListItemSettingsAvatarDisplayBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                liveprofile = adapterProfileViewModel.scfProfileViewModel.profile
                // The avatar uses the small image size and is LiveData, so the drawer picture
                // updates when the self avatar changes.
                liveavatar = adapterAvatarViewModel.getSelfContactAvatar(ImageSize.Small)
                AvatarDisplayViewHolder(listItemSettingsAvatarDisplayBinding!!)
            }
            VIEW_TYPE_AVAILABILITY_ITEM -> {
                val binding = ListItemSettingsWithSubtitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                AvailabilityMenuItemViewHolder(binding)
            }
            VIEW_TYPE_STATUS_ITEM -> {
                val binding = ListItemSettingsWithSubtitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                StatusMenuItemViewHolder(binding)
            }
            VIEW_TYPE_STANDARD_MENU_ITEM -> {
                val binding = ListItemSettingsStandardMenuItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                StandardMenuItemViewHolder(binding)
            }
            VIEW_TYPE_DIVIDER_LINE -> {
                val binding = ListItemSettingsDividerLineBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                DividerLineItemViewHolder(binding)
            }
            VIEW_TYPE_DIVIDER_SPACE -> {
                val binding = ListItemSettingsDividerSpaceBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                DividerSpaceItemViewHolder(binding)
            }
            VIEW_TYPE_WITH_WARNING -> {
                val binding = ListItemSettingsPhoneServiceMenuItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                WarningIconMenuItemViewHolder(binding)
            }
            VIEW_TYPE_HUNT_GROUP_ITEM -> {
                val binding = ListItemHuntGroupSettingsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                HuntGroupMenuItemViewHolder(binding)
            }
            VIEW_TYPE_CALL_QUEUES_ITEM -> {
                val binding = ListItemSettingsWithSubtitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CallQueuesMenuItemViewHolder(binding)
            }
            VIEW_TYPE_ACCOUNT_UPGRADE -> {
                val binding = ListItemSettingsAccountUpgradeBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                AccountUpgradeMenuItemViewHolder(binding)
            }
            else -> {
                // getItemViewType only ever returns the ten constants above, so this branch is
                // reached only with a view type from some other caller. The exception is logged
                // before it is thrown, so the crash is recorded under the feedback tag.
                val message = "A nav drawer item with invalid type '$viewType' was passed to " +
                        "the SettingsDrawerAdapter"
                val ex = IllegalArgumentException(message)
                TeamsLogger.error("FEEDBACK_TAG", ex, message)
                throw ex
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        // getItem reads the list ListAdapter has currently committed. The non-null assertion means
        // a null entry in a submitted list fails here.
        val item: SettingsItemBase? = getItem(position)
        holder.bind(item!!)
    }

    /**
     * Chooses the holder kind from the item class and, for menu items, from settingItem.type. The
     * enhancement flag swaps Settings and Calls between the standard and warning-icon holders.
     * With the flag on, Settings gets code 3 and Calls gets code 6; with it off, Settings gets 6
     * and Calls gets 3. Calling always gets 6. The warning holder casts to WarningIconMenuItem, so
     * any item routed to code 6 must be of that class.
     */
    override fun getItemViewType(position: Int): Int {
        val vt: Int
        val item = getItem(position)
        // Only menu items are routed by type. DividerLineItem, DividerSpaceItem and
        // AccountUpgradeItem are routed by class in the branches that follow.
        vt = if (item is StandardMenuItem) {
            val type = item.settingItem.type
            when (type) {
                SettingsItemType.Avatar -> {
                    VIEW_TYPE_AVATAR_DISPLAY
                }
                SettingsItemType.Availability -> {
                    VIEW_TYPE_AVAILABILITY_ITEM
                }
                SettingsItemType.CustomStatus -> {
                    VIEW_TYPE_STATUS_ITEM
                }
                SettingsItemType.Settings -> {
                    if (isCallingSettingEnhancementEnabled) {
                        VIEW_TYPE_STANDARD_MENU_ITEM
                    } else {
                        VIEW_TYPE_WITH_WARNING
                    }
                }
                SettingsItemType.Calling -> {
                    VIEW_TYPE_WITH_WARNING
                }
                SettingsItemType.Calls -> {
                    if (isCallingSettingEnhancementEnabled) {
                        VIEW_TYPE_WITH_WARNING
                    } else {
                        VIEW_TYPE_STANDARD_MENU_ITEM
                    }
                }
                SettingsItemType.HuntGroup -> {
                    VIEW_TYPE_HUNT_GROUP_ITEM
                }
                SettingsItemType.CallQueue -> {
                    VIEW_TYPE_CALL_QUEUES_ITEM
                }
                else -> {
                    VIEW_TYPE_STANDARD_MENU_ITEM
                }
            }
        } else if (item is DividerLineItem) {
            VIEW_TYPE_DIVIDER_LINE
        } else if (item is DividerSpaceItem) {
            VIEW_TYPE_DIVIDER_SPACE
        } else if (item is AccountUpgradeItem) {
            VIEW_TYPE_ACCOUNT_UPGRADE
        } else {
            // An unrecognized item class is logged with its runtime class and given the standard
            // view type rather than failing here.
            TeamsLogger.error(
                "FEEDBACK_TAG",
                null,
                "Error adding item to settings drawer with type ${item.javaClass}"
            )
            VIEW_TYPE_STANDARD_MENU_ITEM
        }
        return vt
    }

    /**
     * Ends name editing on the avatar row by hiding the keyboard and cursor and removing the field
     * tint.
     */
    fun onDrawerClose() {
        listItemSettingsAvatarDisplayBinding?.let { clearEditTextUserNameTypeActions(it, activity) }
    }

    /**
     * Runs each time a submitted list is committed. The flag is refreshed first, so later
     * getItemViewType calls for the new list use the current view-model setting. A change in the
     * setting without a new submitted list leaves existing rows on the old value.
     */
    override fun onCurrentListChanged(
        previousList: MutableList<SettingsItemBase>,
        currentList: MutableList<SettingsItemBase>
    ) {
        isCallingSettingEnhancementEnabled = mobileSettingsViewModel.isCallingSettingEnhancementEnabled
        super.onCurrentListChanged(previousList, currentList)
    }

    /**
     * Top of the drawer: avatar image, editable display name, an optional account-status badge and
     * an optional cover image. These are wired through data binding and the adapter's view models.
     */
    inner class AvatarDisplayViewHolder(
        val binding: ListItemSettingsAvatarDisplayBinding
    ) : BaseRecyclerViewHolder(binding.root) {

        override fun bind(item: SettingsItemBase) {
            // Data binding needs a lifecycle owner to observe the LiveData avatar. Without one,
            // the image would not follow avatar updates.
            binding.lifecycleOwner = adapterLifecycleOwner
            binding.settingsViewModel = adapterSettingsViewModel
            binding.avatar = liveavatar
            binding.profile = liveprofile

            // Only consumer users can edit their name here. The clear call runs first, so every
            // bind starts from a non-editing state with no cursor and no tint before the edit icon
            // and key listener are attached. For other users the field is disabled.
            if (adapterProfileViewModel.isConsumerUser) {
                clearEditTextUserNameTypeActions(binding, activity)
                editTextUserNameAddEditOptionAndListeners(binding, activity)
                binding.navDrawerProfileNameEditText.isEnabled = true
            } else {
                binding.navDrawerProfileNameEditText.isEnabled = false
            }

            // When the self profile cannot be viewed, tapping the avatar reveals an upload button
            // for 2000 ms. Tapping that button opens the camera pop-up if avatar permissions are
            // already granted. Otherwise it requests them with a rationale string and a denial
            // string. The upload listener is set again on each avatar tap.
            if (!mobileSettingsViewModel.isViewSelfProfileEnabled) {
                binding.navDrawerProfileImg.setOnClickListener {
                    binding.navDrawerUploadAvatar.visibility = View.VISIBLE
                    binding.navDrawerUploadAvatar.setOnClickListener {
                        // The permission helpers belong to TeamsActivity, so in any other activity
                        // the upload tap does nothing.
                        val teamsActivity = activity as? TeamsActivity
                        teamsActivity?.apply {
                            if (permissionsHelperV2.hasAllPermissions(PermissionRequest.AVATAR)) {
                                startPopUpActivity(Navigator.Camera(PopUpActivity.ofSelfAvatarBundle()))
                            } else {
                                requestUserPermissions(
                                    PermissionRequest.AVATAR,
                                    R.string.avatar_permissions_rationale,
                                    R.string.avatar_permissions_denied,
                                    onPermissionGranted = { startPopUpActivity(Navigator.Camera(PopUpActivity.ofSelfAvatarBundle())) },
                                    onPermissionDenied = { _, _ -> avatarPermissionsDenied(this) }
                                )
                            }
                        }
                    }
                    // Hides the upload button again 2000 ms after the avatar tap that showed it;
                    // postDelayed takes the delay in milliseconds.
                    binding.navDrawerUploadAvatar.postDelayed(
                        {
                            binding.navDrawerUploadAvatar.visibility = View.GONE
                        },
                        2000
                    )
                }
            }

            // The badge shows only when the badge setting is on, in-app purchasing is supported
            // and the user type maps to a label. Unknown maps to null, which keeps the badge
            // hidden.
            val userAccountStatus = liveprofile.eCommUserInfo.getUserAccountStatus()
            if (mobileSettingsViewModel.isAccountStatusBadgeEnabled &&
                OSUtils.isInAppPurchasingSupported(context) &&
                !userAccountStatus.isNullOrEmpty()
            ) {
                binding.navDrawerProfileAccountStatusBadge.isVisible = true
                // The badge is a Compose view inside the binding layout, so its content is set
                // here rather than through data binding.
                binding.navDrawerProfileAccountStatusBadge.setContent {
                    AccountStatusBadge(userAccountStatus)
                }
            }

            showCoverImage()

            // Runs on every bind and sets the status bar to the transparent palette colour through
            // UIUtils.
            UIUtils.updateStatusBarColor(context, activity, PaletteR.color.transparent)

            // Apply window insets to this layout.
            ViewCompat.setOnApplyWindowInsetsListener(binding.navDrawerRootLayout) { _, windowInset ->
                val navDrawerMainLayoutParams =
                    binding.navDrawerMainLayout.layoutParams as ConstraintLayout.LayoutParams
                // The main layout is pushed down by the top system inset, so its content starts
                // below the status bar. The insets are then consumed, so child views do not apply
                // the same offset again.
                navDrawerMainLayoutParams.topMargin = windowInset.topSystemWindowInset
                windowInset.consumeSystemWindowInsets
            }
        }

        /**
         * Starts the cover-image load for the signed-in user. It returns early when the feature is
         * off or the self contact id is blank.
         */
        private fun showCoverImage() {
            if (!mobileSettingsViewModel.isCoverImageEnabled) return
            val selfContactId = adapterAvatarViewModel.selfContactId.toString()
            if (selfContactId.isBlank()) return
            // The observer is registered before getContactCoverImage is called, so the loaded
            // result reaches CoverImageObserver. That observer receives both the adapter and this
            // holder and lives as long as the adapter's lifecycle owner.
            customBackgroundViewModel.coverImageLiveData.observe(
                adapterLifecycleOwner,
                CoverImageObserver(this@SettingsDrawerAdapter, this)
            )
            customBackgroundViewModel.getContactCoverImage(selfContactId)
        }

        /**
         * Builds the accessibility text from the same status string as the visible label, then
         * draws the badge inside the toolkit theme.
         */
        @Composable
        fun AccountStatusBadge(accountStatus: String) {
            val contentDescription = context.getString(
                R.string.account_status_accessibility_desc,
                accountStatus
            )
            WebexTeamsTheme(toolkitThemeType) {
                AccountStatusBadgeContent(
                    contentDescription = contentDescription,
                    text = accountStatus
                )
            }
        }

        /**
         * Maps the commerce user type to a badge label. The three free tiers share one label, Paid
         * has its own, and Unknown returns null so the caller keeps the badge hidden. The when
         * expression has no else branch, so a new ECommUserType value will not compile until it is
         * mapped here.
         */
        private fun ECommUserInfo.getUserAccountStatus(): String? {
            return when (userType) {
                ECommUserType.Unknown -> null
                ECommUserType.Free20, ECommUserType.Free25, ECommUserType.Free30 -> context.getString(
                    R.string.account_status_free
                )
                ECommUserType.Paid -> context.getString(R.string.account_status_paid)
            }
        }
    }

    /**
     * Generic menu row: one layout whose icon, label, accessibility text and click action are
     * chosen by settingItem.type.
     */
    inner class StandardMenuItemViewHolder(
        private val binding: ListItemSettingsStandardMenuItemBinding
    ) : BaseRecyclerViewHolder(binding.root) {

        /**
         * Builds an ACTION_VIEW intent for the store's subscription page with this app's package
         * name appended, and hands it to startActivitySafely.
         */
        private fun startManageInAppSubscription() {
            val uri = Uri.parse(
                "https://play.google.com/store/account/subscriptions?package=" + context.packageName
            )
            val intent = Intent(Intent.ACTION_VIEW, uri)
            activity.startActivitySafely(intent)
        }

        /**
         * Medium or expanded screens show the contact card as a dialog fragment. Compact screens
         * navigate to it with navigateOrCatchIfPaneIsOpen. If the hosting FragmentActivity cannot
         * be found, the large-screen branch does nothing.
         */
        private fun navigateToContactCardFragment(contactId: String) {
            if (OSUtils.isMediumOrExpandedDevice(context)) {
                UIUtils.getFragmentActivity(context)?.supportFragmentManager?.let {
                    ContactCardFragment.newInstance(contactId, true)
                        .show(it, "CONTACT_CARD_DIALOG_FRAGMENT")
                }
            } else {
                navController.navigateOrCatchIfPaneIsOpen(
                    activity,
                    MainNavDirections.actionGlobalContactCardFragment(contactId)
                )
            }
        }

        override fun bind(item: SettingsItemBase) {
            // The cast expects a StandardMenuItem, because getItemViewType sends menu items here
            // by type.
            val settingItem = (item as StandardMenuItem).settingItem

            binding.settingLabel.text = settingItem.title
            binding.progressBar.visibility = View.GONE

            // Every handled branch sets the icon and accessibility text and replaces the click
            // listener. Settings pages opened with handleDualPanMainSettingsNav appear in the
            // master-detail area. Other screens use NavController directions, and several open as
            // dialogs on medium or expanded screens.
            when (settingItem.type) {
                SettingsItemType.Settings -> {
                    binding.settingImage.setImageDrawable(
                        ImageUtils.getDrawable(context, PaletteR.drawable.ic_settings_regular)
                    )

                    binding.settingBackground.contentDescription = context.getString(
                        R.string.drawer_settings_settings_button
                    )
                    // Settings opens the full settings screen with navigateOrCatch instead of the
                    // master-detail helper.
                    binding.settingBackground.setOnClickListener {
                        navController.navigateOrCatch(
                            context,
                            MainNavDirections.actionGlobalSettingsFragment()
                        )
                    }
                }
                SettingsItemType.Profile -> {
                    binding.settingImage.setImageDrawable(
                        ImageUtils.getDrawable(context, PaletteR.drawable.ic_contact_card_regular)
                    )

                    binding.settingBackground.contentDescription =
                        context.getString(R.string.drawer_settings_profile_button)
                    binding.settingBackground.setOnClickListener {
                        // Does nothing if the profile has not loaded or has no contact id.
                        adapterProfileViewModel.profile.value?.contactId?.let {
                            navigateToContactCardFragment(it)
                        }
                    }
                }
                SettingsItemType.Notifications -> {
                    binding.settingImage.setImageDrawable(
                        ImageUtils.getDrawable(context, PaletteR.drawable.ic_alert_regular)
                    )

                    binding.settingBackground.contentDescription = context.getString(
                        R.string.drawer_settings_image_notification_button
                    )
                    binding.settingBackground.setOnClickListener {
                        // The tapped view is passed only so the helper can find its hosting
                        // FragmentActivity.
                        handleDualPanMainSettingsNav(R.id.nav_settings_notifications, null, it)
                    }
                }
                SettingsItemType.HuntGroup -> {
                    binding.settingImage.setImageDrawable(
                        ImageUtils.getDrawable(context, PaletteR.drawable.ic_hunt_group_regular)
                    )

                    binding.settingBackground.contentDescription = context.getString(
                        R.string.drawer_settings_image_hunt_group_button
                    )
                    binding.settingBackground.setOnClickListener {
                        navController.navigateOrCatchIfPaneIsOpen(
                            activity,
                            MainNavDirections.actionGlobalHuntGroupFragment()
                        )
                    }
                }
                SettingsItemType.About -> {
                    binding.settingImage.setImageDrawable(
                        ImageUtils.getDrawable(context, PaletteR.drawable.ic_info_circle_regular)
                    )

                    binding.settingBackground.contentDescription =
                        context.getString(R.string.drawer_settings_image_about_button)
                    binding.settingBackground.setOnClickListener {
                        // About, What's New, Whiteboards and Apps and Shortcuts all follow this
                        // split: a dialog on medium or expanded screens, a navigation destination
                        // otherwise.
                        if (OSUtils.isMediumOrExpandedDevice(context)) {
                            UIUtils.getFragmentActivity(context)?.supportFragmentManager?.let {
                                AboutFragment.newInstance(true)
                                    .show(it, "ABOUT_DIALOG_FRAGMENT")
                            }
                        } else {
                            navController.navigateOrCatchIfPaneIsOpen(
                                activity,
                                MainNavDirections.actionGlobalAboutFragment()
                            )
                        }
                    }
                }
                SettingsItemType.WhatsNew -> {
                    binding.settingImage.setImageDrawable(
                        ImageUtils.getDrawable(context, PaletteR.drawable.ic_whatsnew_regular)
                    )

                    binding.settingBackground.contentDescription =
                        context.getString(R.string.whats_new_button)
                    binding.settingBackground.setOnClickListener {
                        TeamsLogger.info("Settings", "Creating Whats new views from settings")
                        if (OSUtils.isMediumOrExpandedDevice(context)) {
                            UIUtils.getFragmentActivity(context)?.supportFragmentManager?.let {
                                WhatsNewFragment.newInstance(true, false)
                                    .show(it, "WHATS_NEW_DIALOG_FRAGMENT")
                            }
                        } else {
                            navController.navigateOrCatchIfPaneIsOpen(
                                activity,
                                MainNavDirections.actionGlobalWhatsNewFragment()
                            )
                        }
                    }
                }
                SettingsItemType.Help -> {
                    binding.settingImage.setImageDrawable(
                        ImageUtils.getDrawable(context, PaletteR.drawable.ic_help_circle_regular)
                    )
                    binding.settingBackground.contentDescription = context.getString(
                        R.string.drawer_settings_image_help_button
                    )
                    binding.settingBackground.setOnClickListener {
                        navController.navigateOrCatchIfPaneIsOpen(
                            activity,
                            MainNavDirections.actionGlobalUcHelpFragment()
                        )
                    }
                }
                SettingsItemType.SendCallLogs -> {
                    binding.settingImage.setImageDrawable(
                        ImageUtils.getDrawable(context, PaletteR.drawable.ic_send_regular)
                    )
                    binding.settingBackground.contentDescription = context.getString(
                        R.string.drawer_settings_image_send_call_logs_button
                    )
                    binding.settingBackground.setOnClickListener {
                        // Call-log sending is delegated to FeedbackHelper together with the shared
                        // log printer.
                        sendCallLogs(activity)
                    }
                }
                SettingsItemType.JoinWebexCommunity -> {
                    binding.settingImage.setImageDrawable(
                        ImageUtils.getDrawable(context, R.drawable.ic_chat_persistent_20)
                    )
                    binding.settingBackground.contentDescription = context.getString(
                        R.string.drawer_settings_image_community_button
                    )
                    binding.settingBackground.setOnClickListener {
                        // Requests the community URL and then waits for the result, as handled in
                        // handleWebexCommunityLink.
                        openWebexCommunityLink()
                    }
                }
                SettingsItemType.ReportAnIssue -> {
                    binding.settingImage.setImageDrawable(
                        ImageUtils.getDrawable(context, R.drawable.ic_feedback_menu)
                    )
                    binding.settingBackground.contentDescription =
                        context.getString(R.string.report_an_issue_button)
                    // Report an issue and Submit feedback share one feedback flow, and
                    // showSubmitFeedbackBottomMenuDialog decides which screen opens.
                    binding.settingBackground.setOnClickListener {
                        showSubmitFeedbackBottomMenuDialog(adapterLifecycleOwner)
                    }
                    // A long press toggles dynamic logging, and enabling it passes 1800 to the
                    // view model. Returning true consumes the press.
                    binding.settingBackground.setOnLongClickListener {
                        if (feedbackViewModel.isDynamicLoggingEnabled) {
                            TeamsLogger.info("FEEDBACK_TAG", "Disabling dynamic logging (manually)")
                            feedbackViewModel.disableDynamicLogging()
                        } else {
                            TeamsLogger.info("FEEDBACK_TAG", "Enabling dynamic logging")
                            feedbackViewModel.enableDynamicLogging(1800)
                        }
                        true
                    }
                }
                SettingsItemType.SubmitFeedback -> {
                    binding.settingImage.setImageDrawable(
                        ImageUtils.getDrawable(context, PaletteR.drawable.ic_announcement_regular)
                    )
                    binding.settingBackground.contentDescription =
                        context.getString(R.string.drawer_settings_image_send_feedback_button)
                    binding.settingBackground.setOnClickListener {
                        showSubmitFeedbackBottomMenuDialog(adapterLifecycleOwner)
                    }
                }
                SettingsItemType.SendLogs -> {
                    binding.settingImage.setImageDrawable(
                        ImageUtils.getDrawable(context, PaletteR.drawable.ic_send_regular)
                    )

                    binding.settingBackground.contentDescription = context.getString(
                        R.string.drawer_settings_image_send_logs_button
                    )
                    // FeedbackHelper.fileUploadInProgress outlives this holder, so a rebind during
                    // an upload keeps the spinner visible.
                    if (FeedbackHelper.fileUploadInProgress) {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                    binding.settingBackground.setOnClickListener {
                        // sendLogs receives this binding so it can show the spinner and change the
                        // enabled state on this same row.
                        sendLogs(activity, binding)
                    }
                    // Same dynamic-logging toggle as on the report-an-issue row.
                    binding.settingBackground.setOnLongClickListener {
                        if (feedbackViewModel.isDynamicLoggingEnabled) {
                            TeamsLogger.info("FEEDBACK_TAG", "Disabling dynamic logging (manually)")
                            feedbackViewModel.disableDynamicLogging()
                        } else {
                            TeamsLogger.info("FEEDBACK_TAG", "Enabling dynamic logging")
                            feedbackViewModel.enableDynamicLogging(1800)
                        }
                        true
                    }
                }
                SettingsItemType.Devices -> {
                    binding.settingImage.setImageDrawable(
                        ImageUtils.getDrawable(context, PaletteR.drawable.ic_multipled_devices_regular)
                    )

                    binding.settingBackground.contentDescription = context.getString(
                        R.string.drawer_settings_image_devices_button
                    )
                    binding.settingBackground.setOnClickListener {
                        handleDualPanMainSettingsNav(R.id.nav_settings_devices, null, it)
                    }
                }
                SettingsItemType.InAppPurchaseSubscription -> {
                    binding.settingImage.setImageDrawable(
                        ImageUtils.getDrawable(context, PaletteR.drawable.ic_adjust_regular)
                    )
                    binding.settingBackground.contentDescription = context.getString(
                        R.string.drawer_settings_image_inapp_subscription_management_button
                    )
                    binding.settingBackground.setOnClickListener {
                        startManageInAppSubscription()
                    }
                }
                SettingsItemType.Calendar -> {
                    binding.settingImage.setImageDrawable(
                        ImageUtils.getDrawable(context, PaletteR.drawable.ic_meetings_regular)
                    )
                    binding.settingBackground.contentDescription = context.getString(
                        R.string.drawer_settings_image_calendar_button
                    )
                    binding.settingBackground.setOnClickListener {
                        // With calendar settings enabled, a telemetry event is sent and the
                        // calendar options page opens. Otherwise the local calendar page opens.
                        if (mobileSettingsViewModel.isCalendarSettingsEnabled) {
                            MeetingsTelemetry.sendCalendarSettingsClickedEvent()
                            handleDualPanMainSettingsNav(
                                R.id.nav_settings_calendar_options,
                                null,
                                it
                            )
                        } else {
                            handleDualPanMainSettingsNav(R.id.nav_settings_local_calendar, null, it)
                        }
                    }
                }
                SettingsItemType.Accounts -> {
                    binding.settingImage.setImageDrawable(
                        ImageUtils.getDrawable(context, PaletteR.drawable.ic_cloud_regular)
                    )
                    binding.settingBackground.contentDescription = context.getString(
                        R.string.drawer_settings_image_accounts_button
                    )
                    // The arguments mark an add-account flow started from preferences through
                    // EcmConnectionSource.AddAccount and setFromPreference(true). They are then
                    // passed as a bundle into the master-detail area.
                    binding.settingBackground.setOnClickListener { view ->
                        val bundle = AccountManagementFragmentArgs
                            .Builder(
                                null,
                                null,
                                false,
                                EcmConnectionSource.AddAccount
                            )
                            .setFromPreference(true)
                            .build()
                            .toBundle()

                        handleDualPanMainSettingsNav(
                            R.id.nav_ecm,
                            bundle,
                            view
                        )
                    }
                }
                SettingsItemType.DeveloperOptions -> {
                    binding.settingImage.setImageDrawable(
                        ImageUtils.getDrawable(context, PaletteR.drawable.ic_tools_regular)
                    )
                    binding.settingBackground.contentDescription = context.getString(
                        R.string.drawer_settings_image_developer_button
                    )
                    binding.settingBackground.setOnClickListener { view ->
                        handleDualPanMainSettingsNav(
                            R.id.nav_settings_developers_console,
                            null,
                            view
                        )
                    }
                }
                SettingsItemType.Whiteboards -> {
                    binding.settingImage.setImageDrawable(
                        ImageUtils.getDrawable(context, PaletteR.drawable.ic_whiteboard_content_bold)
                    )
                    binding.settingBackground.contentDescription = context.getString(
                        R.string.drawer_settings_whiteboards_button
                    )
                    binding.settingBackground.setOnClickListener {
                        if (OSUtils.isMediumOrExpandedDevice(context)) {
                            TeamsLogger.debug("Settings", "Opening whiteboard hub dialog")
                            UIUtils.getFragmentActivity(context)?.supportFragmentManager?.let {
                                WhiteboardHubFragment.newDialogInstance(true)
                                    .show(it, "WHITEBOARD_HUB_DIALOG_FRAGMENT")
                            }
                        } else {
                            TeamsLogger.debug("Settings", "Navigating to whiteboard hub fragment")
                            navController.navigateOrCatchIfPaneIsOpen(
                                activity,
                                MainNavDirections.actionGlobalWhiteboardHubFragment()
                            )
                        }
                    }
                }
                SettingsItemType.Messages -> {
                    binding.settingImage.setImageDrawable(
                        ImageUtils.getDrawable(context, PaletteR.drawable.ic_chat_group_regular)
                    )
                    binding.settingBackground.contentDescription = context.getString(
                        R.string.drawer_settings_messages_button
                    )
                    binding.settingBackground.setOnClickListener { view ->
                        handleDualPanMainSettingsNav(R.id.nav_settings_messaging, null, view)
                    }
                }
                SettingsItemType.Audio -> {
                    binding.settingImage.setImageDrawable(
                        ImageUtils.getDrawable(context, PaletteR.drawable.ic_speaker_regular)
                    )
                    binding.settingBackground.contentDescription = context.getString(
                        R.string.drawer_settings_audio_button
                    )
                    // Audio, Calls and Video all open nav_settings_calls and differ only in the
                    // CallSettingType placed in the bundle.
                    binding.settingBackground.setOnClickListener { view ->
                        val bundle = CallSettingsFragmentArgs
                            .Builder(CallSettingType.Audio)
                            .build()
                            .toBundle()

                        handleDualPanMainSettingsNav(R.id.nav_settings_calls, bundle, view)
                    }
                }
                SettingsItemType.Meetings -> {
                    binding.settingImage.setImageDrawable(
                        ImageUtils.getDrawable(context, PaletteR.drawable.ic_calendar_empty_regular)
                    )
                    binding.settingBackground.contentDescription = context.getString(
                        R.string.drawer_settings_meetings_button
                    )
                    binding.settingBackground.setOnClickListener { view ->
                        handleDualPanMainSettingsNav(R.id.nav_settings_meeting, null, view)
                    }
                }
                SettingsItemType.General -> {
                    binding.settingImage.setImageDrawable(
                        ImageUtils.getDrawable(context, PaletteR.drawable.ic_settings_regular)
                    )
                    binding.settingBackground.contentDescription = context.getString(
                        R.string.drawer_settings_general_button
                    )
                    binding.settingBackground.setOnClickListener { view ->
                        handleDualPanMainSettingsNav(R.id.nav_settings_general, null, view)
                    }
                }
                SettingsItemType.Calls -> {
                    binding.settingImage.setImageDrawable(
                        ImageUtils.getDrawable(context, PaletteR.drawable.ic_handset_regular)
                    )
                    binding.settingBackground.contentDescription =
                        context.getString(R.string.drawer_settings_calls_button)
                    binding.settingBackground.setOnClickListener { view ->
                        val bundle = CallSettingsFragmentArgs
                            .Builder(CallSettingType.Calling)
                            .build()
                            .toBundle()

                        handleDualPanMainSettingsNav(R.id.nav_settings_calls, bundle, view)
                    }
                }
                SettingsItemType.Video -> {
                    binding.settingImage.setImageDrawable(
                        ImageUtils.getDrawable(context, PaletteR.drawable.ic_camera_regular)
                    )
                    binding.settingBackground.contentDescription = context.getString(
                        R.string.drawer_settings_video_button
                    )
                    binding.settingBackground.setOnClickListener { view ->
                        val bundle = CallSettingsFragmentArgs
                            .Builder(CallSettingType.Video)
                            .build()
                            .toBundle()

                        handleDualPanMainSettingsNav(R.id.nav_settings_calls, bundle, view)
                    }
                }
                SettingsItemType.Accessibility -> {
                    binding.settingImage.setImageDrawable(
                        ImageUtils.getDrawable(context, PaletteR.drawable.ic_accessibility_regular)
                    )
                    binding.settingBackground.contentDescription = context.getString(
                        WrapperR.string.LS_AccessibilitySettingsName
                    )
                    binding.settingBackground.setOnClickListener { view ->
                        handleDualPanMainSettingsNav(R.id.nav_settings_accessibility, null, view)
                    }
                }
                SettingsItemType.Privacy -> {
                    binding.settingImage.setImageDrawable(
                        ImageUtils.getDrawable(context, PaletteR.drawable.ic_private_circle_regular)
                    )
                    binding.settingBackground.contentDescription =
                        context.getString(R.string.drawer_settings_privacy_button)
                    binding.settingBackground.setOnClickListener { view ->
                        handleDualPanMainSettingsNav(R.id.nav_settings_privacy, null, view)
                    }
                }
                SettingsItemType.IntuneDiagnostics -> {
                    binding.settingImage.setImageDrawable(
                        ImageUtils.getDrawable(context, PaletteR.drawable.diagnostics_regular)
                    )
                    binding.settingBackground.contentDescription =
                        context.getString(R.string.drawer_settings_intune_button)
                    binding.settingBackground.setOnClickListener {
                        MsintuneWebexUtils.showIntuneDiagnosticConsole(context)
                    }
                }
                SettingsItemType.SignOut -> {
                    binding.settingImage.setImageDrawable(
                        ImageUtils.getDrawable(context, PaletteR.drawable.ic_sign_out_regular)
                    )
                    binding.settingBackground.contentDescription = context.getString(
                        R.string.drawer_settings_image_sign_out_button
                    )
                    binding.settingBackground.setOnClickListener {
                        // Only shows a dialog; sign-out happens only from its positive button.
                        signOutSubscriber(activity)
                    }
                }
                SettingsItemType.AppsAndShortcuts -> {
                    binding.settingImage.setImageDrawable(
                        ImageUtils.getDrawable(context, PaletteR.drawable.ic_link_regular)
                    )
                    binding.settingBackground.contentDescription = context.getString(
                        R.string.drawer_settings_apps_shortcut_button
                    )
                    binding.settingBackground.setOnClickListener {
                        // The apps-and-shortcuts telemetry event is sent with the value none
                        // before the screen opens.
                        SettingsTelemetryUtils.sendAppsAndShortcutsEvent("none")

                        if (OSUtils.isMediumOrExpandedDevice(context)) {
                            UIUtils.getFragmentActivity(context)?.supportFragmentManager?.let {
                                AppsAndShortcutsFragment.newDialogInstance(true)
                                    .show(it, "APPS_SHORTCUTS_DIALOG_FRAGMENT")
                            }
                        } else {
                            navController.navigateOrCatchIfPaneIsOpen(
                                activity,
                                MainNavDirections.actionGlobalAppsShortcutsFragment()
                            )
                        }
                    }
                }
                // These types are shown by other view holders or not shown at all
                SettingsItemType.Unknown,
                SettingsItemType.Appearance,
                SettingsItemType.Advanced,
                SettingsItemType.Calling,
                SettingsItemType.CallingDisconnected,
                SettingsItemType.CustomStatus,
                SettingsItemType.Availability,
                SettingsItemType.Avatar,
                SettingsItemType.SiriShortcuts,
                SettingsItemType.CallQueue -> {
                    // These types have their own holders or are never drawn as standard rows.
                    // Reaching this holder with one of them only logs an error and sets no icon or
                    // listener.
                    TeamsLogger.error(
                        "FEEDBACK_TAG",
                        null,
                        "Unexpected item in nav drawer of type: ${settingItem.type}"
                    )
                }
                else -> {
                }
            }
        }
    }

    /**
     * Row with connection indicators for the Settings, Calls and Calling types. Which indicator
     * shows depends on connected and on the enhancement flag, matching how getItemViewType routed
     * each type.
     */
    inner class WarningIconMenuItemViewHolder(
        private val binding: ListItemSettingsPhoneServiceMenuItemBinding
    ) : BaseRecyclerViewHolder(binding.root) {

        override fun bind(item: SettingsItemBase) {
            item as WarningIconMenuItem
            val settingItem = item.settingItem

            binding.settingLabel.text = settingItem.title
            val phoneServiceConnectionStatus = item.connected
            binding.phoneServiceIndicator.isVisible = false
            binding.newPhoneServiceIndicator.isVisible = false
            binding.noPhoneServiceIndicator.isVisible = false

            // Settings reaches this holder only with the enhancement flag off, so the
            // phone-service indicator shows whenever connected is false.
            if (item.item.type == SettingsItemType.Settings) {
                if (!isCallingSettingEnhancementEnabled) {
                    binding.phoneServiceIndicator.isVisible = !phoneServiceConnectionStatus
                }

                binding.settingImage.setImageDrawable(
                    ImageUtils.getDrawable(context, PaletteR.drawable.ic_settings_regular)
                )

                binding.settingBackground.contentDescription = context.getString(
                    R.string.drawer_settings_settings_button
                )
                binding.settingBackground.setOnClickListener {
                    navController.navigateOrCatch(
                        context,
                        MainNavDirections.actionGlobalSettingsFragment()
                    )
                }
            } else if (item.item.type == SettingsItemType.Calls) {
                // Calls reaches this holder only with the flag on. The no-phone-service indicator
                // shows while disconnected, and a tap opens the calling settings page in the
                // master-detail area. With the flag off this branch sets nothing, and
                // getItemViewType then sends Calls to the standard holder.
                if (isCallingSettingEnhancementEnabled) {
                    binding.noPhoneServiceIndicator.isVisible =
                        !phoneServiceConnectionStatus
                    binding.settingImage.setImageDrawable(
                        ImageUtils.getDrawable(context, PaletteR.drawable.ic_handset_regular)
                    )
                    binding.settingBackground.contentDescription =
                        context.getString(R.string.drawer_settings_calls_button)
                    binding.settingBackground.setOnClickListener {
                        handleDualPanMainSettingsNav(
                            R.id.nav_settings_calling_settings, null, it
                        )
                    }
                }
            } else if (item.item.type == SettingsItemType.Calling) {
                // Calling always uses this holder, and at most one of the two indicators shows.
                // With connected false and the flag on, newPhoneServiceIndicator shows and
                // phoneServiceIndicator is hidden; with the flag off it is the reverse. When
                // connected is true, both are hidden.
                if (isCallingSettingEnhancementEnabled) {
                    binding.newPhoneServiceIndicator.isVisible = !phoneServiceConnectionStatus
                    binding.phoneServiceIndicator.isVisible = false
                } else {
                    binding.phoneServiceIndicator.isVisible = !phoneServiceConnectionStatus
                    binding.newPhoneServiceIndicator.isVisible = false
                }

                binding.settingImage.setImageDrawable(
                    ImageUtils.getDrawable(context, PaletteR.drawable.ic_audio_call_regular)
                )

                binding.settingBackground.contentDescription = context.getString(
                    R.string.drawer_settings_image_uc_calling_button
                )
                // The Calling row opens the account preferences screen directly with
                // navigateOrCatch.
                binding.settingBackground.setOnClickListener {
                    navController.navigateOrCatch(
                        context,
                        MainNavDirections.actionGlobalUcAccountPreferencesFragment()
                    )
                }
            }
        }
    }

    /**
     * Hunt-group row whose subtitle carries huntGroupState. The diff callback compares that state,
     * so a change rebinds this row.
     */
    inner class HuntGroupMenuItemViewHolder(
        private val binding: ListItemHuntGroupSettingsBinding
    ) : BaseRecyclerViewHolder(binding.root) {

        override fun bind(item: SettingsItemBase) {
            item as HuntGroupMenuItem
            val settingItem = item.settingItem

            binding.settingLabel.text = settingItem.title

            binding.settingImage.setImageDrawable(
                ImageUtils.getDrawable(context, PaletteR.drawable.ic_hunt_group_regular)
            )
            binding.settingBackground.contentDescription = context.getString(
                R.string.drawer_settings_image_hunt_group_button
            )

            binding.subtitle.text = item.huntGroupState
            // An empty state hides the subtitle, so the label stands alone.
            binding.subtitle.isVisible = item.huntGroupState.isNotEmpty()
            binding.settingBackground.setOnClickListener {
                navController.navigateOrCatchIfPaneIsOpen(
                    activity,
                    MainNavDirections.actionGlobalHuntGroupFragment()
                )
            }
        }
    }

    /**
     * Call-queue row whose subtitle and accessibility text show the agent's ACD state.
     */
    inner class CallQueuesMenuItemViewHolder(
        private val binding: ListItemSettingsWithSubtitleBinding
    ) : BaseRecyclerViewHolder(binding.root) {

        private val callCenterStatusObserver = Observer<Any?> { updateAgentACDState() }

        override fun bind(item: SettingsItemBase) {
            item as StandardMenuItem
            val settingItem = item.settingItem

            binding.settingLabel.text = settingItem.title

            binding.settingImage.setImageDrawable(
                ImageUtils.getDrawable(context, R.drawable.ic_queue_contact_regular)
            )
            updateAgentACDState()
            binding.settingBackground.setOnClickListener {
                TeamsLogger.debug("BWC-CALL-CENTER:", "Call queues menu item clicked")
                // Telemetry goes out before navigation. The sign-in enhancement flag then chooses
                // between the call queue status screen and the call queues screen.
                nativeCallQueueViewModel.also { viewModel -> viewModel.sendCallQueueTelemetry() }
                if (nativeCallQueueViewModel.isCxEssentialsSigninEnhancementEnabled) {
                    navController.navigateOrCatchIfPaneIsOpen(
                        activity,
                        MainNavDirections.actionGlobalCallQueuesStatusFragment()
                    )
                } else {
                    navController.navigateOrCatchIfPaneIsOpen(
                        activity,
                        MainNavDirections.actionGlobalCallQueuesFragment()
                    )
                }
            }
            // The observer ignores the emitted value and rereads the state from the view model. It
            // is tied to the adapter's lifecycle owner, not to this holder.
            nativeCallQueueViewModel.callCenterStatus.removeObserver(callCenterStatusObserver)
            nativeCallQueueViewModel.callCenterStatus.observe(
                adapterLifecycleOwner,
                callCenterStatusObserver
            )
        }

        /**
         * Subtitle visibility follows acdText alone. With the sign-in enhancement on, the agent
         * Unavailable and unavailable codes enabled, the text combines acdText with the selected
         * code. If no code is selected it uses the default code, and if neither is set it shows
         * acdText alone. For example, a blank selected code and default code A1 give the formatted
         * string of acdText and A1. Every other case shows acdText.
         */
        fun updateAgentACDState() {
            binding.subtitle.isVisible =
                nativeCallQueueViewModel.callCenterAgentACDState.acdText.isNotBlank()
            if (nativeCallQueueViewModel.isCxEssentialsSigninEnhancementEnabled) {
                val state = nativeCallQueueViewModel.callCenterAgentACDState
                if (state.acdState == CallCenterAgentACDState.Unavailable &&
                    nativeCallQueueViewModel.isAgentUnavailableCodesEnabled
                ) {
                    binding.subtitle.text = if (nativeCallQueueViewModel.selectedUnavailableCode.code.isNotEmptyOrBlank()) {
                        context.getString(
                            R.string.call_queues_settings_drawer_subtitle,
                            state.acdText,
                            nativeCallQueueViewModel.selectedUnavailableCode.code
                        )
                    } else {
                        // The default code is used only when the selected code is empty or blank.
                        if (nativeCallQueueViewModel.defaultUnavailableCode.code.isNotEmptyOrBlank()) {
                            context.getString(
                                R.string.call_queues_settings_drawer_subtitle,
                                state.acdText,
                                nativeCallQueueViewModel.defaultUnavailableCode.code
                            )
                        } else {
                            state.acdText
                        }
                    }
                } else {
                    binding.subtitle.text = state.acdText
                }
            } else {
                binding.subtitle.text = nativeCallQueueViewModel.callCenterAgentACDState.acdText
            }
            // Reads back the subtitle just set, so the accessibility text names the full state
            // including any code. When the subtitle is empty it falls back to the plain button
            // label.
            binding.settingBackground.contentDescription = if (binding.subtitle.text.isEmpty()) {
                context.getString(R.string.drawer_settings_call_queues_button)
            } else {
                context.getString(
                    R.string.drawer_call_queues_set_content_description,
                    binding.subtitle.text
                )
            }
        }
    }

    /**
     * Availability row: opens the presence selector and registers an AvailabilityProfileObserver
     * with this binding and the adapter.
     */
    inner class AvailabilityMenuItemViewHolder(
        private val binding: ListItemSettingsWithSubtitleBinding
    ) : BaseRecyclerViewHolder(binding.root) {

        override fun bind(item: SettingsItemBase) {
            item as StandardMenuItem
            val settingItem = item.settingItem
            binding.settingLabel.text = settingItem.title

            binding.settingImage.setImageDrawable(
                ImageUtils.getDrawable(context, PaletteR.drawable.ic_dnd_presence_regular)
            )
            binding.settingBackground.contentDescription =
                context.getString(R.string.availability_content_description_without_value)
            binding.settingBackground.setOnClickListener {
                // Out of office blocks the selectors: a tap shows the DoNotDisturbDialog and
                // returns. The presence is read from scfProfileViewModel at tap time, not from the
                // profile captured for the avatar row.
                if (adapterProfileViewModel.scfProfileViewModel.profile.presenceState == PresenceState.OutOfOffice) {
                    DoNotDisturbDialog.show(context)
                    return@setOnClickListener
                }
                // With busy presence enabled, the custom availability picker opens for the self
                // contact id, as a dialog on medium or expanded screens. Otherwise the
                // do-not-disturb selector opens with AvailabilityItemType.Dnd.
                if (mobileSettingsViewModel.isBusyPresenceEnabled) {
                    val contactId = adapterAvatarViewModel.selfContactId.toString()
                    if (OSUtils.isMediumOrExpandedDevice(context)) {
                        UIUtils.getFragmentActivity(context)?.supportFragmentManager?.let {
                            CustomAvailabilityFragment.newDialogInstance(
                                true,
                                contactId
                            ).show(it, "CUSTOM_AVAILABILITY_DIALOG_FRAGMENT")
                        }
                    } else {
                        navController.navigateOrCatchIfPaneIsOpen(
                            activity,
                            MainNavDirections.actionGlobalCustomAvailabilitySelectorFragment(
                                contactId
                            )
                        )
                    }
                } else {
                    navController.navigateOrCatchIfPaneIsOpen(
                        activity,
                        MainNavDirections.actionGlobalDoNotDisturbSelectorFragment(
                            AvailabilityItemType.Dnd
                        )
                    )
                }
            }
            adapterProfileViewModel.profile.observe(
                adapterLifecycleOwner,
                AvailabilityProfileObserver(binding, this@SettingsDrawerAdapter)
            )
        }
    }

    /**
     * Account-upgrade banner drawn by Compose. The banner content receives its own view and the
     * NavController.
     */
    inner class AccountUpgradeMenuItemViewHolder(
        private val binding: ListItemSettingsAccountUpgradeBinding
    ) : BaseRecyclerViewHolder(binding.root) {

        override fun bind(item: SettingsItemBase) {
            item as AccountUpgradeItem
            binding.accountUpgradeBanner.setContent {
                AccountUpgradeBannerContent(binding.accountUpgradeBanner, navController)
            }
        }
    }

    /**
     * Divider rows are fixed layouts with no item data to bind.
     */
    inner class DividerLineItemViewHolder(
        binding: ListItemSettingsDividerLineBinding
    ) : BaseRecyclerViewHolder(binding.root) {

        override fun bind(item: SettingsItemBase) {
            // nothing to update in this view holder
        }
    }

    /**
     * Like the divider line, only the layout matters here.
     */
    inner class DividerSpaceItemViewHolder(
        binding: ListItemSettingsDividerSpaceBinding
    ) : BaseRecyclerViewHolder(binding.root) {

        override fun bind(item: SettingsItemBase) {
            // nothing to update in this view holder
        }
    }

    /**
     * Custom-status row. A tap opens the status editor as a dialog on medium or expanded screens,
     * or as a navigation destination otherwise.
     */
    inner class StatusMenuItemViewHolder(
        private val binding: ListItemSettingsWithSubtitleBinding
    ) : BaseRecyclerViewHolder(binding.root) {

        override fun bind(item: SettingsItemBase) {
            item as StandardMenuItem
            val settingItem = item.settingItem

            binding.settingLabel.text = settingItem.title
            binding.settingImage.setImageDrawable(
                ImageUtils.getDrawable(context, PaletteR.drawable.ic_edit_regular)
            )
            // Uses whatever subtitle text the view holds at this moment. The holder itself is then
            // passed to StatusProfileObserver below.
            setContentDescription()

            binding.settingBackground.setOnClickListener {
                if (OSUtils.isMediumOrExpandedDevice(context)) {
                    UIUtils.getFragmentActivity(context)?.supportFragmentManager?.let {
                        CustomStatusFragment
                            .newDialogInstance()
                            .show(it, "CUSTOM_STATUS_DIALOG_FRAGMENT")
                    }
                } else {
                    navController.navigateOrCatchIfPaneIsOpen(
                        activity,
                        MainNavDirections.actionGlobalCustomStatusFragment()
                    )
                }
            }
            adapterProfileViewModel.profile.observe(
                adapterLifecycleOwner,
                StatusProfileObserver(binding, this)
            )
        }

        /**
         * Public, so it can be called from outside the holder. An empty subtitle gives the plain
         * button label; otherwise the label includes the subtitle text.
         */
        fun setContentDescription() {
            binding.settingBackground.contentDescription = if (binding.subtitle.text.isEmpty()) {
                context.getString(R.string.drawer_settings_custom_status_button)
            } else {
                context.getString(
                    R.string.drawer_custom_status_set_content_description, binding.subtitle.text
                )
            }
        }
    }

    /**
     * Opens a settings destination in the master-detail layout of the activity hosting the tapped
     * view, with teamsLogoScreenFragment as the third argument. The empty default bundle applies
     * only when bundle is omitted, and callers passing null send null on.
     */
    fun handleDualPanMainSettingsNav(
        actionId: Int,
        bundle: Bundle? = bundleOf(),
        it: View
    ) {
        ViewUtils.getFragmentActivity(it).displayMasterDetailLayout(
            actionId,
            bundle,
            R.id.teamsLogoScreenFragment
        )
    }

    /**
     * Builds one of two dialogs and shows it. With an active or held call, the positive button
     * does not sign out; it opens the in-call screen for the first call id and does nothing if
     * that list is empty. Without a call, confirming stops the proximity ultrasonic when proximity
     * is enabled, then signs out, but only when the activity is a TeamsActivity.
     */
    private fun signOutSubscriber(activity: Activity) {
        val builder = WebexAlertDialog.Builder(context)
        if (callManager.hasActiveOrHoldCall()) {
            builder.setTitle(R.string.sign_out_webex_teams)
                .setMessage(R.string.sign_out_ongoing_call_alert_message)
                .setNegativeButton(R.string.cancel) { _, _ -> }
                .setPositiveButton(
                    R.string.sign_out_ongoing_call_alert_positive_button_text
                ) { _, _ ->
                    if (callManager.callIdList.isNotEmpty()) {
                        InCallActivity.start(context, callManager.callIdList[0])
                    }
                }
        } else {
            builder.setTitle(R.string.sign_out_webex_teams)
                .setMessage(R.string.confirm_sign_out_and_close_app)
            builder.setNegativeButton(android.R.string.cancel) { _, _ -> }
            builder.setPositiveButton(R.string.sign_out) { _, _ ->
                if (pairingManager.isProximityEnabled) {
                    pairingManager.stopProximityUltrasonic()
                }
                TeamsLogger.debug("Onboarding", "Signing out!")
                if (activity is TeamsActivity) {
                    activity.signOut()
                }
            }
        }

        // Both branches fall through to here, so whichever dialog was configured is created and
        // shown.
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    private fun showSubmitFeedbackBottomMenuDialog(lifecycleowner: LifecycleOwner) {
        // One feedback id is created per tap and captured by every path below, so the URL request
        // and the later upload share it.
        val feedbackId = FeedbackId.newFeedbackId()

        // The bottom sheet is only shown when feedback via a Teams space or via e-mail is offered
        if (mobileSettingsViewModel.offerFeedbackViaTeamsSpace ||
            mobileSettingsViewModel.offerFeedbackViaEmail
        ) {
            // The sheet receives the report-an-issue flag, the log printer and the lifecycle
            // owner. Its action lambda makes the same choice as the branches below: the
            // report-an-issue screen when enabled, otherwise the support URL request.
            FeedbackBottomSheetDialog(
                mobileSettingsViewModel.isReportAnIssueEnabled,
                context,
                logcatPrint,
                {
                    if (mobileSettingsViewModel.isReportAnIssueEnabled) {
                        startReportAnIssue()
                    } else {
                        requestFeedbackSupportUrlbyVM(feedbackId)
                    }
                },
                lifecycleowner
            ).show()
        } else if (mobileSettingsViewModel.isReportAnIssueEnabled) {
            // With no channel offered, the choice is made at once. For example, no channels with
            // report-an-issue enabled goes straight to startReportAnIssue.
            startReportAnIssue()
        } else {
            requestFeedbackSupportUrlbyVM(feedbackId)
        }
    }

    /**
     * System info is written to the log first. On medium or expanded screens the feedback screen
     * then opens as a dialog on the TeamsActivity's fragment manager. Otherwise an open sliding
     * pane is closed and the global action navigates to the feedback screen.
     */
    private fun startReportAnIssue() {
        logcatPrint.generateSysInfoLog(context, feedbackViewModel, settings, coreFramework)

        if (OSUtils.isMediumOrExpandedDevice(context)) {
            val fragmentActivity = activity as? TeamsActivity
            fragmentActivity?.supportFragmentManager?.let {
                SendFeedbackNativeScreenFragment.newInstance(true)
                    .show(it, "SEND_NATIVE_SCREEN_FRAGMENT")
            }
        } else {
            (activity as? TeamsActivity)?.let {
                if (it.slidingPaneOpen()) {
                    activity.closePane()
                }
            }
            navController.navigateOrCatch(R.id.action_global_to_sendFeedbackNativeScreenFragment, null)
        }
    }

    private fun requestFeedbackSupportUrlbyVM(feedbackId: String) {
        // Asks the view model for the feedback URL in the web-supported language. Only the
        // DeskDotCom URL type starts the log upload, and any other type is ignored here. The start
        // time is recorded before the upload and passed to both completion handlers. A failed URL
        // request goes to requestFeedbackSupportUrlbyVMFailed.
        feedbackViewModel.getFeedbackUrl(
            feedbackId,
            WebSupport.getWebSupportedLanguage(),
            { urlType: UrlType, _: String? ->
                if (urlType == UrlType.DeskDotCom) {
                    TeamsLogger.debug("FEEDBACK_TAG", "Successfully get feedback Url from Server.")

                    TeamsLogger.debug("WebexTeams", "Start uploading logs")
                    val uploadStartTime = System.currentTimeMillis()
                    FeedbackHelper.uploadLog(
                        activity,
                        feedbackId,
                        {
                            //Success
                            requestFeedbackSupportUrlbyVMUploadDone(
                                feedbackId,
                                uploadStartTime
                            )
                        },
                        { _: String?, _: String? ->
                            //Fail
                            requestFeedbackSupportUrlbyVMUploadFailed(
                                this,
                                feedbackId,
                                uploadStartTime
                            )
                        }
                    )
                }
            },
            {
                //Fail
                requestFeedbackSupportUrlbyVMFailed(feedbackId, this)
            }
        )
    }

    /**
     * Navigates only when the current destination defines actionId. A missing action or a null
     * current destination is skipped without throwing.
     */
    private fun NavController.navigateSafe(@IdRes actionId: Int) {
        currentDestination?.getAction(actionId)?.run { navigate(actionId) }
    }

    /**
     * Ends editing of the profile name: hides the keyboard and the cursor and clears the tint
     *
     * @Param  binding variable the [ListItemSettingsAvatarDisplayBinding]
     */
    private fun clearEditTextUserNameTypeActions(
        binding: ListItemSettingsAvatarDisplayBinding,
        activity: Activity
    ) {
        // Runs on drawer close, on every avatar bind for consumer users and after the name is
        // committed with Enter.
        hideSoftKeyboard(binding, activity)
        binding.navDrawerProfileNameEditText.isCursorVisible = false
        val background = binding.navDrawerProfileNameEditText.background
        // Tints the field background transparent with SRC_IN, which undoes the blue tint applied
        // when the edit icon is tapped.
        ResourceUtils.setColorFilter(
            background,
            ContextCompat.getColor(activity.applicationContext, PaletteR.color.transparent),
            ResourceUtils.Companion.Mode.SRC_IN
        )
    }

    /**
     * Shows the edit icon and sets the click and OnKeyListener events to edit the profile name
     *
     * @Param  binding variable the [ListItemSettingsAvatarDisplayBinding]
     */
    @Suppress("DEPRECATION")
    private fun editTextUserNameAddEditOptionAndListeners(
        binding: ListItemSettingsAvatarDisplayBinding,
        activity: Activity
    ) {
        // The edit icon is shown for consumer users. Tapping it only shows the cursor and tints
        // the field blue; it does not request focus.
        binding.navDrawerProfileNameEditIcon.visibility = View.VISIBLE
        binding.navDrawerProfileNameEditIcon.setOnClickListener {
            binding.navDrawerProfileNameEditText.isCursorVisible = true
            val background: Drawable = binding.navDrawerProfileNameEditText.background
            val colorFilter = ContextCompat.getColor(
                activity.applicationContext,
                PaletteR.color.blue_50
            )
            ResourceUtils.setColorFilter(background, colorFilter)
        }

        // Commits the name on the Enter key-up without Shift: the text goes to setSelfDisplayName
        // and editing is closed. Returning true consumes that event. Every other key event,
        // including Enter key-down and Shift+Enter, returns false and reaches the field.
        binding.navDrawerProfileNameEditText.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP &&
                keyCode == KeyEvent.KEYCODE_ENTER &&
                !event.isShiftPressed
            ) {
                val editableText: Editable? = binding.navDrawerProfileNameEditText.text
                adapterProfileViewModel.setSelfDisplayName(editableText.toString())
                clearEditTextUserNameTypeActions(binding, activity)
                true
            } else {
                false
            }
        }
    }

    /**
     * Hides the keyboard through InputMethodManager using the name field's window token, then
     * through the UIUtils helper for the activity.
     */
    private fun hideSoftKeyboard(
        binding: ListItemSettingsAvatarDisplayBinding,
        activity: Activity
    ) {
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(binding.navDrawerProfileNameEditText.windowToken, 0)
        UIUtils.hideSoftKeyboard(activity)
    }

    /**
     * The URL request is issued first, and the one-shot observers are attached right after in
     * handleWebexCommunityLink.
     */
    private fun openWebexCommunityLink() {
        TeamsLogger.debug("Settings", "openWebexCommunityLink() called")
        mobileSettingsViewModel.requestJoinWebexCommunityUrl()
        handleWebexCommunityLink(activity, adapterLifecycleOwner)
    }

    /**
     * Handles the webex community link as part of observing livedata variables.
     * If a link is received, will call [openLinkWithBrowser];
     * if the request is not successful, will show a toaster with an appropriate error message.
     */
    private fun handleWebexCommunityLink(activity: Activity, lifecycleOwner: LifecycleOwner) {
        TeamsLogger.debug(
            "Settings",
            "handleWebexCommunityLink() called with: activity = $activity, lifecycleOwner = $lifecycleOwner"
        )
        // Each observer detaches after its first value. A non-null URL is opened in the browser
        // together with the failure message resource, and a null URL is ignored.
        mobileSettingsViewModel.joinWebexCommunityUrl.observeOnce(lifecycleOwner) { joinUrl ->
            TeamsLogger.debug("Settings", "joinWebexCommunityUrl changed with value = $joinUrl")
            joinUrl?.let {
                openLinkWithBrowser(
                    activity,
                    it,
                    R.string.failed_to_get_webex_community_url
                )
            }
        }
        mobileSettingsViewModel.isJoinWebexCommunityUrlSuccessful
            .observeOnce(lifecycleOwner) { success ->
                TeamsLogger.debug(
                    "Settings",
                    "isJoinWebexCommunityUrlSuccessful changed with value = ${success.toString()}"
                )
                // A null or false value shows the failure toast, so a missing result is handled
                // like a failure.
                if (success != true) {
                    Toaster.showShort(context, R.string.failed_to_get_webex_community_url)
                }
            }
    }

    private fun sendCallLogs(activity: Activity) {
        FeedbackHelper.sendCallLogs(activity, logcatPrint)
    }

    /**
     * Guards against overlapping uploads with the shared FeedbackHelper.fileUploadInProgress flag.
     * On a first tap with the flag false, the row stays enabled, the flag is set, the attempt
     * telemetry is sent and the upload starts. A second tap while that upload runs disables the
     * row and returns. The spinner is shown in both cases.
     */
    private fun sendLogs(
        activity: Activity,
        binding: ListItemSettingsStandardMenuItemBinding
    ) {
        val feedbackId = FeedbackId.newFeedbackId()
        binding.progressBar.visibility = View.VISIBLE
        binding.settingBackground.isEnabled = !FeedbackHelper.fileUploadInProgress

        if (FeedbackHelper.fileUploadInProgress) {
            return
        }

        // The flag is raised before the upload call, so any tap arriving while the upload runs
        // takes the early return.
        FeedbackHelper.fileUploadInProgress = true
        // The attempt telemetry carries the same feedback id that the upload and both completion
        // handlers use.
        FeedbackHelper.sendTelemetryReport(
            "mobile_android_feedback_diag",
            "user",
            "attempt_send",
            "control_hub",
            feedbackId = feedbackId
        )
        FeedbackHelper.uploadLog(
            context,
            feedbackId,
            { sendLogsUploadDone(activity, feedbackId, binding, this) },
            { _: String?, _: String? ->
                sendLogsUploadFailed(
                    activity,
                    feedbackId,
                    binding,
                    this
                )
            }
        )
    }
}
