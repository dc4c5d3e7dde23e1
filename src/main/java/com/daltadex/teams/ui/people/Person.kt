/*
 * A person as a list row shows them (e.g. a contact of the block presence list): their contact id,
 * the name shown, and their avatar once a row has asked for it.
 */
package com.daltadex.teams.ui.people

import androidx.lifecycle.LiveData
import com.daltadex.scf.commonhead.models.Avatar

class Person(val id: String, val displayName: String) {
    var avatar: LiveData<Avatar>? = null
}
