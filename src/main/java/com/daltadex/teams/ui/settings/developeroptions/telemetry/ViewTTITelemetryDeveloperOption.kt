/*
 * A developer option that works only as a button for viewing TTI telemetry. It starts with
 * `enabled` set to false and returns the click listener its caller passed in. Switch changes are
 * ignored.
 */
package com.daltadex.teams.ui.settings.developeroptions.telemetry

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import com.daltadex.teams.R
import com.daltadex.teams.ui.settings.developeroptions.DeveloperOption

class ViewTTITelemetryDeveloperOption(context: Context,
                                      private val onClickListener: View.OnClickListener
) : DeveloperOption(
        title = context.getString(R.string.view_tti_telemetry_dev_option),
        enabled = false) {

    override fun createClickListener() = onClickListener

    override fun createCheckedChangeListener(): CompoundButton.OnCheckedChangeListener {
        // This empty listener means checking the switch changes nothing, because the option keeps
        // no setting.
        return CompoundButton.OnCheckedChangeListener { _, _ -> }
    }
}
