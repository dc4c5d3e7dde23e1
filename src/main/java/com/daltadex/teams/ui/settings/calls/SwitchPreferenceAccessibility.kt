/*
 * A switch preference that uses a labelled widget layout, tints a MaterialSwitch with the
 * cobranding helper, and speaks its row as one accessibility sentence. Each bind rebuilds that
 * sentence from the current title, summary and checked state, so it stays correct after a toggle.
 */
package com.daltadex.teams.ui.settings.calls

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.preference.PreferenceViewHolder
import androidx.preference.SwitchPreferenceCompat
import com.google.android.material.materialswitch.MaterialSwitch
import com.daltadex.teams.R
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper

class SwitchPreferenceAccessibility(context: Context, attrs: AttributeSet? = null) : SwitchPreferenceCompat(context, attrs) {
    init {
        widgetLayoutResource = R.layout.switch_preference_with_label
    }

    /**
     * Set from outside after construction. While it is null the switch keeps its default tint.
     */
    var cobrandingColorsHelper: CobrandingColorsHelper? = null

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // If the widget isn't a MaterialSwitch, or is missing, no tint is applied and the state
        // part of the description is empty.
        holder.findViewById(R.id.switchWidget).let {
            if (it is MaterialSwitch) {
                cobrandingColorsHelper?.let { helper ->
                    it.thumbTintList = helper.switchThumbColorStates
                    it.trackTintList = helper.switchTrackColorStates
                }
            }
            val stateDescription = if (it is MaterialSwitch) {
                val stateRes = if (it.isChecked) R.string.accessibility_switch_button_on else R.string.accessibility_switch_button_off
                context.getString(stateRes)
            } else {
                ""
            }
            val actionDescription = context.getString(R.string.accessibility_role_switch_button)

            val titleView = holder.findViewById(android.R.id.title) as TextView
            val itemView = holder.itemView
            // Only the title view gets the extra action label. The row itself still relies on its
            // content description.
            ViewCompat.setAccessibilityDelegate(titleView, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    val acctionlabel = context.getString(R.string.accessibility_action_toggle_setting)
                    info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, acctionlabel))
                }
            })
            val summaryView = holder.findViewById(android.R.id.summary)
            // With no summary view the summary part is empty, so the description has two commas in
            // a row, like "Title, , role, state".
            val summaryString = summaryView?.let {
                (it as TextView).text.toString()
            } ?: ""

            // The order is always title, summary, switch role, then on/off state, joined by ", ".
            itemView.contentDescription = "${titleView.text}, $summaryString, $actionDescription, $stateDescription"
        }
    }
}
