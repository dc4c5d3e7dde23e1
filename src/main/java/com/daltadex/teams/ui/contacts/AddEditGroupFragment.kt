/*
 * The dialog that creates a contact group (layout fragment_dialog_add_new_group): the user types
 * its name and Create asks the core for it. Opened for a group of the user's, it renames that group
 * instead: its name stands in the field and Save asks the core for the new one. A blank name, or
 * the name of a group the user already has, is refused with a message.
 */
package com.daltadex.teams.ui.contacts

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.core.os.bundleOf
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
        val groupId = arguments?.getString(GROUP_ID)
        if (savedInstanceState == null) binding.groupName.setText(arguments?.getString(GROUP_NAME))
        return WebexAlertDialog.Builder(requireContext())
            .setTitle(if (groupId == null) R.string.create_a_group else R.string.rename_group)
            .setView(binding.root)
            .setPositiveButton(if (groupId == null) R.string.create else R.string.save) { _, _ -> save(groupId, binding.groupName.text.toString()) }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    private fun save(groupId: String?, groupName: String) {
        if (groupName.isBlank() || contactGroupViewModel.isGroupNameExist(groupName)) {
            Toast.makeText(requireContext(), R.string.contact_group_name_not_available, Toast.LENGTH_SHORT).show()
            return
        }
        if (groupId == null) contactGroupViewModel.addGroup(groupName) else contactGroupViewModel.renameGroup(groupId, groupName)
    }

    companion object {
        private const val TAG = "AddEditGroupFragment"
        private const val GROUP_ID = "groupId"
        private const val GROUP_NAME = "groupName"

        fun showAddDialog(fragmentManager: FragmentManager) {
            AddEditGroupFragment().show(fragmentManager, TAG)
        }

        fun showEditDialog(fragmentManager: FragmentManager, groupId: String, groupName: String) {
            AddEditGroupFragment().apply { arguments = bundleOf(GROUP_ID to groupId, GROUP_NAME to groupName) }.show(fragmentManager, TAG)
        }
    }
}
