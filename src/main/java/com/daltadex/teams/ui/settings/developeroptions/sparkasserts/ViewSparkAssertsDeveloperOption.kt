/*
 * A developer option that works only as a button for viewing Spark asserts. It starts with
 * `enabled` set to false and returns the click listener its caller passed in. Switch changes are
 * ignored.
 */
package com.daltadex.teams.ui.settings.developeroptions.sparkasserts

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import com.daltadex.teams.R
import com.daltadex.teams.ui.settings.developeroptions.DeveloperOption

class ViewSparkAssertsDeveloperOption(context: Context,
                                      private val onClickListener: View.OnClickListener
) : DeveloperOption(
        title = context.getString(R.string.view_spark_asserts_dev_option),
        enabled = false) {

    override fun createClickListener() = onClickListener

    override fun createCheckedChangeListener(): CompoundButton.OnCheckedChangeListener {
        // This empty listener means checking the switch changes nothing, because the option keeps
        // no setting.
        return CompoundButton.OnCheckedChangeListener { _, _ -> }
    }
}
