/*
 * The main activity's slot for the mobile banner, the notice the service shows to mobile users
 * above the tab's screen (ActivityTeamsBinding.mobileBanner). It is a plain frame: nothing in the
 * build puts a banner in it yet, so it stays empty and takes no room.
 */
package com.daltadex.teams.ui.messages

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MobileBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
