/*
 * One row of the mentions popup as its layout binds it: the name shown, the avatar and the line
 * under the name (presence, or the space's team), both of which may change while shown.
 */
package com.daltadex.teams.ui.views

import android.text.Spanned
import androidx.lifecycle.LiveData
import com.daltadex.scf.commonhead.models.Avatar

data class Mentionable(val name: String, val avatar: LiveData<Avatar>, val subHeader: LiveData<Spanned>)
