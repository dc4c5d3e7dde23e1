/*
 * Shows the dialogs behind a space-group header's context menu. Two of them are confirmation
 * alerts that hand the group id back, and one is a shared text-input dialog that creates or
 * renames a group. For the input dialog, a SpaceGroupOperation subclass supplies the title, button
 * labels, starting name and callback. The dialog stores the accepted name into that operation
 * before calling executeCallback. The positive button is disabled when the dialog shows and a text
 * watcher re-enables it only while isSpaceGroupNameValid accepts the typed name.
 */
package com.daltadex.teams.util

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.daltadex.scf.commonhead.models.ContextMenuItem
import com.daltadex.scf.commonhead.models.ContextMenuItemType
import com.daltadex.scf.commonhead.models.MessageAlert
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.toEditable
import com.daltadex.teams.ui.base.showAlertMessageDialog
import com.daltadex.teams.ui.dialogbox.alert.WebexAlertDialog
import java.util.UUID

object SpaceGroupHeaderUtils {
    fun markSectionAsAllReadDialog(
            groupId: UUID,
            fragment: Fragment,
            contextMenuItem: ContextMenuItem,
            callback: (UUID) -> Unit
    ) {
        // Acts only for the MarkGroupAsAllRead item type; any other item shows nothing and the
        // callback is never invoked.
        if (contextMenuItem.type == ContextMenuItemType.MarkGroupAsAllRead) {
            val alert: MessageAlert = contextMenuItem.alert
            // The menu item's own alert supplies the dialog content, and the wrapped callback
            // receives the groupId passed to this method rather than anything from the item.
            fragment.showAlertMessageDialog(alert, {
                callback.invoke(groupId)
            })
        }
    }

    fun removeSpaceGroupDialog(
            groupId: UUID,
            fragment: Fragment,
            contextMenuItem: ContextMenuItem,
            callback: (UUID) -> Unit
    ) {
        // Same pattern as the mark-as-read dialog, but gated on the RemoveGroup type.
        if (contextMenuItem.type == ContextMenuItemType.RemoveGroup) {
            val alert: MessageAlert = contextMenuItem.alert
            fragment.showAlertMessageDialog(alert, {
                callback.invoke(groupId)
            })
        }
    }

    fun createNewSpaceGroupDialog(fragment: Fragment, callback: (String) -> Unit) {
        // The operation starts with an empty name, so the create button stays disabled until a
        // non-blank name is typed.
        spaceGroupDialog(CreateNewSpaceGroupOperation(callback), fragment)
    }

    fun renameSpaceGroupDialog(
            groupId: UUID,
            currentGroupName: String,
            fragment: Fragment,
            callback: (UUID, String) -> Unit
    ) {
        // The operation's init block copies currentGroupName into spaceGroupName, so the field
        // opens prefilled.
        spaceGroupDialog(
            RenameExistingSpaceGroupOperation(groupId, currentGroupName, callback),
            fragment
        )
    }

    private fun spaceGroupDialog(dialogData: SpaceGroupOperation, fragment: Fragment) {
        val layout: View =
                fragment.layoutInflater.inflate(R.layout.space_group_input_dialog_layout, null)
        val inputField: EditText = layout.findViewById(R.id.group_name)
        inputField.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE
        inputField.setText(dialogData.spaceGroupName.toEditable())
        // Puts the cursor after the prefilled text, for example at index 7 for a seven-character
        // name, and at 0 for a new group.
        inputField.setSelection(dialogData.spaceGroupName.length)

        val dlg: AlertDialog =
                WebexAlertDialog.Builder(
                                fragment.requireContext(),
                                R.style.WebexAlertDialogUpdated
                        )
                        .setCancelable(true)
                        .setView(layout)
                        .setTitle(dialogData.dialogTitleResourceId())
                        .setPositiveButton(dialogData.positiveButtonLabelResourceId()) { _, _
                            ->
                            if (dialogData.isSpaceGroupNameValid(inputField.text.toString()) ) {
                                // The name is stored only after the same validity check the
                                // watcher uses; with an invalid name the dialog closes without any
                                // callback.
                                dialogData.spaceGroupName = inputField.text.toString()
                                dialogData.executeCallback()
                            }
                        }
                        .setNegativeButton(dialogData.negativeButtonLabelResourceId(), null)
                        .create()

        dlg.setCanceledOnTouchOutside(true)
        // Enable the positive button only while the entered name is valid
        inputField.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Re-evaluated after every edit: 26 characters disables the button, and
                    // deleting one character enables it again.
                    dlg.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled =
                            dialogData.isSpaceGroupNameValid(inputField.text.toString())
                }
            }
        )
        dlg.setOnShowListener { _ ->
            inputField.isFocusable = true
            inputField.isFocusableInTouchMode = true
            inputField.isCursorVisible = true
            inputField.requestFocus()
            // This runs after the watcher was attached, so even a valid prefilled rename name
            // keeps the button disabled until the text is changed.
            dlg.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false

            val window = dlg.window
            // On medium or expanded devices the window gets a fixed width from resources and wraps
            // its height; otherwise, or when there is no window, the default size stays.
            if (OSUtils.isMediumOrExpandedDevice(fragment.context) && window != null) {
                val params = window.attributes
                params.width =
                        fragment
                                .requireContext()
                                .resources
                                .getDimension(R.dimen.dialog_window_width_dual_pane)
                                .toInt()
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                window.attributes = params
            }
        }
        dlg.show()
    }

    internal abstract class SpaceGroupOperation {
        /**
         * Holds the starting name before the dialog shows and the accepted name once the user
         * confirms; executeCallback reads it from here.
         */
        var spaceGroupName: String = ""

        abstract fun dialogTitleResourceId(): Int

        open fun positiveButtonLabelResourceId(): Int = R.string.ok

        open fun negativeButtonLabelResourceId(): Int = R.string.cancel

        abstract fun executeCallback()

        fun isSpaceGroupNameValid(name: String): Boolean {
            // Blank covers both empty and whitespace-only names, and length counts UTF-16 chars,
            // so a 25-character name passes and a 26-character name fails.
            return name.isNotBlank() && name.length <= SPACE_GROUP_NAME_MAX_LENGTH
        }

        companion object {
            private const val SPACE_GROUP_NAME_MAX_LENGTH = 25
        }
    }

    private class CreateNewSpaceGroupOperation(private val callback: (String) -> Unit) :
        SpaceGroupOperation() {
        override fun dialogTitleResourceId(): Int = R.string.new_section_title

        override fun positiveButtonLabelResourceId(): Int = R.string.create_section_button_label

        override fun executeCallback() {
            callback(spaceGroupName)
        }
    }

    private class RenameExistingSpaceGroupOperation(
        private val groupId: UUID,
        currentGroupName: String,
        private val callback: (UUID, String) -> Unit
    ) : SpaceGroupOperation() {

        init {
            // Seeds the shared name so the rename dialog opens showing the group's current name.
            spaceGroupName = currentGroupName
        }

        override fun dialogTitleResourceId(): Int = R.string.rename_section_title

        override fun positiveButtonLabelResourceId(): Int = R.string.rename_section_button_label

        override fun executeCallback() {
            callback(groupId, spaceGroupName)
        }
    }
}
