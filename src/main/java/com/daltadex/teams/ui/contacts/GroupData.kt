/*
 * A contact group as the contacts list shows it: the core's group, its contacts as the child rows,
 * and whether it starts expanded (the list view model decides from the saved state).
 */
package com.daltadex.teams.ui.contacts

import com.daltadex.scf.commonhead.models.BuddyContact
import com.daltadex.scf.commonhead.models.Group
import com.daltadex.teams.ui.views.expandablerecyclerview.model.Parent

class GroupData(val group: Group) : Parent<BuddyContact> {
    override val childList: List<BuddyContact>
        get() = group.contacts.orEmpty()

    override var isInitiallyExpanded: Boolean = false
}
