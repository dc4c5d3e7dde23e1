/*
 * Texts of the team screens: the alert that asks the user to join a team space before it opens.
 */
package com.daltadex.teams.util

import android.content.res.Resources
import com.daltadex.scf.commonhead.models.MessageAlert
import com.daltadex.scf.commonhead.models.UnjoinedTeamSpace
import com.daltadex.teams.R

object TeamUtils {
    fun getJoinSpaceAlert(resources: Resources, space: UnjoinedTeamSpace): MessageAlert = MessageAlert().apply {
        title = resources.getString(R.string.join_space_title)
        message = resources.getString(R.string.join_space_message, space.title)
        okButtonLabel = resources.getString(R.string.join)
        cancelButtonLabel = resources.getString(R.string.cancel)
    }
}
