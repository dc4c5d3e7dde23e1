/*
 * What the core reports after a change to the contact groups: contacts added to or removed from a
 * group, and a group created.
 */
package com.daltadex.teams.ui.contacts

import com.daltadex.scf.commonhead.models.BuddyContact

data class AddContactResult(val groupId: String, val contacts: List<BuddyContact>)

data class RemoveContactResult(val groupId: String, val contactIds: List<String>)

data class AddGroupResult(val groupId: String, val groupName: String)
