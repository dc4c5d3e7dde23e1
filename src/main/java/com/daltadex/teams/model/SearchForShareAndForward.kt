/*
 * One space found by the search of the share and forward screens (e.g. forwarding a meeting's
 * recordings): its title, whether it is an external space, its avatar and the line under the
 * title, which shows only when there is one.
 */
package com.daltadex.teams.model

import android.text.Spannable
import android.text.Spanned
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.daltadex.scf.commonhead.models.Avatar

class SearchForShareAndForward(
    val spaceTitle: Spanned,
    val isExternalSpace: Boolean,
    val searchAvatar: LiveData<Avatar>,
    val description: LiveData<Spannable>,
) {
    val isDescriptionVisible: LiveData<Boolean> = description.map { !it.isNullOrEmpty() }
}
