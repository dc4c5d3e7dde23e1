/*
 * One bricklet as a list row (list_item_bricklet): the header in bold primary text, the line under
 * it in secondary text (gone when there is none), a lock as the row's indicator while the call is
 * secure, and the avatar of its space. A bricklet has no failed send and no blocked presence, so
 * those indicators stay gone.
 */
package com.daltadex.teams.ui.messages

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.Bricklet
import com.daltadex.teams.R

class BrickletViewModel(context: Context, val bricklet: Bricklet, val avatar: LiveData<Avatar>) {
    val headerTextColor: Int = ContextCompat.getColor(context, R.color.theme_text_primary_normal_value)

    val headerTextTypeface: Typeface = Typeface.DEFAULT_BOLD

    val subHeaderColor: Int = ContextCompat.getColor(context, R.color.theme_text_secondary_normal_value)

    val subHeaderVisibility: Int = if (bricklet.subHeaderText.isNullOrEmpty()) View.GONE else View.VISIBLE

    val notificationIcon: Drawable? =
        if (bricklet.isSecure) ContextCompat.getDrawable(context, R.drawable.ic_secure_lock_filled) else null

    val notificationIconVisibility: Int = if (bricklet.isSecure) View.VISIBLE else View.GONE

    val notificationIconTintColor: Int = headerTextColor

    val notificationIconContentDescription: String? =
        if (bricklet.isSecure) context.getString(R.string.secure_call_icon_accessibility) else null

    val failedSendIndicator: Int = View.GONE

    val presenceBlockedVisibility: Int = View.GONE
}
