/*
 * The screen that creates or edits a custom contact, in its smallest form: the ways the contact
 * card opens it (create for a participant from a device contact, create with a phone number, edit
 * a contact), each an intent with the contact id or number as extras. The edit form belongs to the
 * contacts part.
 */
package com.daltadex.teams.ui.contacts

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class EditCustomContactActivity : FragmentActivity() {
    companion object {
        const val CONTACT_ID = "contactId"
        const val PHONE_NUMBER = "phoneNumber"
        const val MODE = "mode"

        fun getStartCreateContactWithLocalContactForResultIntent(fragment: Fragment, participantId: String): Intent =
            Intent(fragment.requireContext(), EditCustomContactActivity::class.java)
                .putExtra(MODE, "createWithLocalContact").putExtra(CONTACT_ID, participantId)

        fun startCreateContactWithPhoneNumber(fragment: Fragment, phoneNumber: String) {
            fragment.startActivity(
                Intent(fragment.requireContext(), EditCustomContactActivity::class.java)
                    .putExtra(MODE, "createWithPhoneNumber").putExtra(PHONE_NUMBER, phoneNumber),
            )
        }

        fun startEditContact(fragment: Fragment, participantId: String) {
            fragment.startActivity(
                Intent(fragment.requireContext(), EditCustomContactActivity::class.java)
                    .putExtra(MODE, "edit").putExtra(CONTACT_ID, participantId),
            )
        }
    }
}
