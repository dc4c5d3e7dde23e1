/*
 * The dialog that creates a contact group (layout fragment_dialog_add_new_group): the user types
 * its name and Create asks the core for it. A blank name, or the name of a group the user already
 * has, is refused with a message.
 */
package com.daltadex.teams.ui.contacts

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.daltadex.teams.R
import com.daltadex.teams.databinding.FragmentDialogAddNewGroupBinding
import com.daltadex.teams.ui.dialogbox.alert.WebexAlertDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddEditGroupFragment : DialogFragment() {

    private val contactGroupViewModel: ContactGroupViewModel by viewModel()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = FragmentDialogAddNewGroupBinding.inflate(LayoutInflater.from(requireContext()))
        return WebexAlertDialog.Builder(requireContext())
            .setTitle(R.string.create_a_group)
            .setView(binding.root)
            .setPositiveButton(R.string.create) { _, _ -> create(binding.groupName.text.toString()) }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    private fun create(groupName: String) {
        if (groupName.isBlank() || contactGroupViewModel.isGroupNameExist(groupName)) {
            Toast.makeText(requireContext(), R.string.contact_group_name_not_available, Toast.LENGTH_SHORT).show()
            return
        }
        contactGroupViewModel.addGroup(groupName)
    }

    companion object {
        private const val TAG = "AddEditGroupFragment"

        fun showAddDialog(fragmentManager: FragmentManager) {
            AddEditGroupFragment().show(fragmentManager, TAG)
        }
    }
}
