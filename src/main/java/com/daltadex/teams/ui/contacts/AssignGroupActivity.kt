/*
 * The screen that adds a contact to the user's contacts in a chosen group, in its smallest form:
 * the intent the contact card opens it with, carrying the contact's id and name. The group picker
 * belongs to the contacts part.
 */
package com.daltadex.teams.ui.contacts

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class AssignGroupActivity : FragmentActivity() {
    companion object {
        const val CONTACT_ID = "contactId"
        const val CONTACT_NAME = "contactName"

        fun getStartForResultIntent(fragment: Fragment, contactId: String, contactName: String): Intent =
            Intent(fragment.requireContext(), AssignGroupActivity::class.java)
                .putExtra(CONTACT_ID, contactId).putExtra(CONTACT_NAME, contactName)
    }
}
