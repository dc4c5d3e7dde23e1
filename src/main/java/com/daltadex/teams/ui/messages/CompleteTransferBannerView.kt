/*
 * Shows a transient success or error banner for a finished transfer, drawn with Compose inside a
 * FrameLayout. Callers push transfer results through updateCompleteTransferStatus and the other
 * mobile banner's state through updateMobileBannerStatus. Both set status and then call
 * drawBanner, which renders whatever status holds. The other mobile banner takes priority: while
 * it is not NoBanner, this banner stays hidden. Once shown, a main-looper callback hides the
 * banner after BANNER_TIMEOUT and posts null to the notification manager's transfer event.
 */
package com.daltadex.teams.ui.messages

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.daltadex.scf.commonhead.models.MobileBannerStatus
import com.daltadex.teams.appshared.utils.AccessibilityUtil
import com.daltadex.teams.databinding.CompleteTransferBannerBinding
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.notifications.NotificationManager
import com.daltadex.teams.ui.settings.toolkitThemeType
import com.daltadex.teams.uitoolkit.components.banner.WebexBanner
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import org.koin.core.component.KoinComponent

internal class CompleteTransferBannerView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0,
    ) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), KoinComponent {
        // NO_BANNER hides the Compose host; the other two values choose between the success banner
        // and the error banner.
        enum class TransferStatus {
            NO_BANNER,
            TRANSFER_COMPLETED,
            TRANSFER_FAILED
        }

        // Kept from the last updateCompleteTransferStatus call so the timeout callback can clear
        // its event; it is null until that call.
        private var notificationManager: NotificationManager? = null
        internal lateinit var binding: CompleteTransferBannerBinding
        internal var status: TransferStatus = TransferStatus.NO_BANNER
        private var mobileBannerStatus: MobileBannerStatus = MobileBannerStatus.NoBanner
        // Last transfer result; drawBanner forces NO_BANNER while this is null.
        internal var transferCompletedBannerInfo: NotificationManager.TransferCompleted? = null
        private val hideHandler = Handler(Looper.getMainLooper())

        init {
            // attachToParent is true, so the inflated layout becomes a child of this view; the
            // drawBanner call below then hides it because no info exists yet.
            binding = CompleteTransferBannerBinding.inflate(LayoutInflater.from(context), this, true)
            status = TransferStatus.NO_BANNER
            mobileBannerStatus = MobileBannerStatus.NoBanner
            status = TransferStatus.NO_BANNER
            drawBanner()
        }

        fun updateCompleteTransferStatus(
            transferCompletedBannerInfo: NotificationManager.TransferCompleted,
            notificationManager: NotificationManager,
        ) {
            this.transferCompletedBannerInfo = transferCompletedBannerInfo
            this.notificationManager = notificationManager
            // A visible mobile banner wins; for example, with mobileBannerStatus not NoBanner,
            // even a successful transfer resolves to NO_BANNER.
            if (mobileBannerStatus == MobileBannerStatus.NoBanner) {
                // Only an explicit true counts as success; a false or null success draws the error
                // banner.
                if (transferCompletedBannerInfo.success == true) {
                    status = TransferStatus.TRANSFER_COMPLETED
                    drawBanner()
                } else {
                    status = TransferStatus.TRANSFER_FAILED
                    drawBanner()
                }
            } else {
                status = TransferStatus.NO_BANNER
                drawBanner()
            }
        }

        fun updateMobileBannerStatus(mobileBannerStatus: MobileBannerStatus) {
            this.mobileBannerStatus = mobileBannerStatus
            // Only the appearance of another banner is handled here; going back to NoBanner does
            // not reshow a transfer banner until the next updateCompleteTransferStatus call.
            if (mobileBannerStatus != MobileBannerStatus.NoBanner) {
                if (status != TransferStatus.NO_BANNER) {
                    status = TransferStatus.NO_BANNER
                    drawBanner()
                }
            }
        }

        private fun drawBanner() {
            // Guards against drawing a banner with no data, whatever status was set.
            if (this.transferCompletedBannerInfo == null) {
                TeamsLogger.debug(TAG, "No Banner Info")
                this.status = TransferStatus.NO_BANNER
            }

            when (status) {
                TransferStatus.NO_BANNER -> {
                    binding.composeContent.visibility = View.GONE
                }
                TransferStatus.TRANSFER_COMPLETED,
                TransferStatus.TRANSFER_FAILED,
                -> {
                    binding.composeContent.visibility = View.VISIBLE
                    // Each call replaces the whole composition with the current status and
                    // message.
                    binding.composeContent.setContent {
                        WebexTeamsTheme(themeType = toolkitThemeType) {
                            Column(
                                modifier = Modifier.fillMaxSize(),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                val modifier = Modifier
                                    .wrapContentHeight()
                                    .fillMaxWidth()
                                // With a null message the host stays visible but draws nothing,
                                // and nothing is announced.
                                transferCompletedBannerInfo?.message?.let {
                                    if (status == TransferStatus.TRANSFER_COMPLETED) {
                                        WebexBanner.SuccessBanner(modifier = modifier, it)
                                    } else {
                                        WebexBanner.ErrorBanner(modifier = modifier, it)
                                    }
                                    // Screen readers hear the same text the banner shows.
                                    AccessibilityUtil.announceForAccessibilityCompat(binding.composeContent, it)
                                }
                            }
                        }
                    }
                    // Hide the banner after the timeout and clear the consumed transfer event.
                    hideHandler.removeCallbacksAndMessages(null)
                    hideHandler.postDelayed({
                        // The redraw takes the NO_BANNER branch, which posts no new callback, so
                        // the timeout fires once per shown banner.
                        status = TransferStatus.NO_BANNER
                        drawBanner()

                        // Clearing the event means observers that read transferCompletedLiveEvent
                        // later do not receive this transfer result again.
                        notificationManager?.transferCompletedLiveEvent?.postValue(null)
                    }, BANNER_TIMEOUT)
                }
            }
        }

        companion object {
            private const val TAG = "CompleteTransferBannerView"

            /**
             * Milliseconds, so the banner stays up for 1.6 seconds.
             */
            private const val BANNER_TIMEOUT: Long = 1600
        }
    }
