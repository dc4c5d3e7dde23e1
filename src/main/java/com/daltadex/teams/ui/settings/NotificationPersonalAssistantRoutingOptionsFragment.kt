/*
 * Shows the away-status call routing options as radio buttons and lets the user add a phone number
 * or extension as a new option. onCreateView builds the toolbar, caches the add-number dialog
 * model and fills the list. updateRoutingOptions rebuilds that list from the profile view model
 * whenever the selection or the options change. The selected option lives in the view model's
 * awayStatusSelectedOptions, not in the views, so each rebuild derives the checked state from it.
 * The add-number dialog validates input as it is typed and, on save, appends the number, selects
 * it and rebuilds the list.
 */
package com.daltadex.teams.ui.settings

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import com.daltadex.scf.commonhead.models.AwayAddNumberDialog
import com.daltadex.scf.commonhead.models.AwayTransferItem
import com.daltadex.scf.commonhead.models.AwayTransferOption
import com.daltadex.teams.R
import com.daltadex.teams.databinding.DialogAddSendToNumberBinding
import com.daltadex.teams.databinding.FragmentPersonalAssistantRoutingOptionsBinding
import com.daltadex.teams.ui.base.DialogableFragment
import com.daltadex.teams.ui.dialogbox.alert.WebexAlertDialog
import com.daltadex.teams.ui.profile.ProfileViewModel
import com.daltadex.teams.util.OSUtils
import com.daltadex.teams.util.getDp
import org.koin.android.ext.android.inject

class NotificationPersonalAssistantRoutingOptionsFragment : DialogableFragment() {
    private val profileViewModel: ProfileViewModel by inject()
    private lateinit var binding: FragmentPersonalAssistantRoutingOptionsBinding
    /**
     * Assigned in onCreateView; showAddNumberDialog and onResume read it, so they rely on the view
     * having been created first.
     */
    private lateinit var addNumberDialog: AwayAddNumberDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPersonalAssistantRoutingOptionsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // The toolbar is injected before toolbarBinding and viewWithTeamsToolbar are read below,
        // and the wrapped view, not binding.root, is what gets returned.
        injectToolbar(inflater, binding.root)
        addNumberDialog = profileViewModel.scfProfileViewModel.addNumberDialog
        toolbarBinding.toolbar.title = addNumberDialog.headerText

        updateRoutingOptions()

        binding.addNumberTitle.text = addNumberDialog.titleText

        binding.addNumberLayout.setOnClickListener { showAddNumberDialog() }
        val dp16 = 16.getDp()
        viewWithTeamsToolbar.setPadding(dp16, 0, dp16, 0)
        toolbarBinding.toolbar.setNavigationContentDescription(getString(R.string.close))
        return viewWithTeamsToolbar
    }

    private fun updateRoutingOptions() {
        // Clearing first matters because this runs again after every selection and every added
        // number; without it the buttons would pile up as duplicates.
        binding.routingOptions.removeAllViews()
        val currentRoutingOptions = profileViewModel.scfProfileViewModel.addNumberDialog.currentRoutingOptions
        for (i in 0 until currentRoutingOptions.size) {
            val option = currentRoutingOptions[i]
            val radioButton = RadioButton(requireContext())
            radioButton.text = option.text.trim()
            val contentDescription: String
            // Worked example: for the text "123" the fold yields "1 2 3 ", with a trailing space;
            // a space already in the text is copied without adding another.
            if (option.type == AwayTransferOption.Attendant) {
                // Spaces out the number so screen readers announce it digit by digit
                contentDescription = option.text.fold("") { acc, char ->
                    acc + char + if (char != ' ') " " else ""
                }
                radioButton.contentDescription = contentDescription
            } else {
                radioButton.contentDescription = option.text
            }
            // When awayStatusSelectedOptions is null the comparison is against null, so every
            // button starts unchecked.
            radioButton.isChecked =
                option.text == profileViewModel.awayStatusSelectedOptions?.selectedRoutingOptionOrDefault?.text
            radioButton.textSize = 16.0f
            radioButton.setPadding(16.getDp(), 0, 0, 0)
            // The listener is attached only after isChecked is set, so building the list does not
            // fire it. A user check stores the option and rebuilds the list, so the view model
            // stays the single source of the checked state.
            radioButton.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    profileViewModel.awayStatusSelectedOptions?.selectedRoutingOptionOrDefault = option
                    updateRoutingOptions()
                }
            }
            // -1 and -2 are the Android MATCH_PARENT width and WRAP_CONTENT height.
            val layoutParams = RadioGroup.LayoutParams(
                -1,
                -2
            )
            // With three options, indexes 0 and 1 get a 16dp bottom margin and index 2, the last
            // one, gets 0.
            val bottomMargin = if (i < currentRoutingOptions.size - 1) 16.getDp() else 0
            layoutParams.setMargins(
                0,
                0,
                0,
                bottomMargin
            )
            binding.routingOptions.addView(radioButton, layoutParams)
        }
    }

    private fun showAddNumberDialog() {
        val alertDialogBinding = DialogAddSendToNumberBinding.inflate(layoutInflater)
        alertDialogBinding.phoneNumberInfo.text = addNumberDialog.descriptionText
        alertDialogBinding.phoneNumberHint.hint = addNumberDialog.hintText

        val alertDialog = WebexAlertDialog.Builder(requireContext())
            .apply {
                setTitle(addNumberDialog.titleText)
                setView(alertDialogBinding.root)
                // Saving builds an Attendant item whose number and text both hold the field's
                // contents. It persists the item through the view model, makes it the selection
                // and rebuilds the list so the new button appears checked.
                setPositiveButton(addNumberDialog.saveButtonText) { dialog, _ ->
                    val newItem = AwayTransferItem().apply {
                        type = AwayTransferOption.Attendant
                        number = alertDialogBinding.phoneNumber.text.toString()
                        text = alertDialogBinding.phoneNumber.text.toString()
                    }
                    profileViewModel.scfProfileViewModel.appendAndSaveTransferNumber(newItem)
                    profileViewModel.awayStatusSelectedOptions?.selectedRoutingOptionOrDefault = newItem
                    updateRoutingOptions()
                    dialog.dismiss()
                }
                setNegativeButton(addNumberDialog.cancelButtonText) { dialog, _ -> dialog.dismiss() }
            }
            .create()

        alertDialogBinding.phoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // -1 is the standard id of a dialog's positive (Save) button.
                val positiveButton = alertDialog.getButton(-1)
                // The trim drops spaces and control characters, so whitespace-only input counts as
                // empty.
                val inputText = editable.toString().trim { it <= ' ' }
                // An empty field disables Save without showing an error. Only non-empty input that
                // fails isValidPhoneNumberOrExtension shows invalidNumberText.
                if (TextUtils.isEmpty(inputText)) {
                    positiveButton.isEnabled = false
                    alertDialogBinding.phoneNumberHint.error = null
                } else {
                    if (profileViewModel.scfProfileViewModel.isValidPhoneNumberOrExtension(inputText)) {
                        positiveButton.isEnabled = true
                        alertDialogBinding.phoneNumberHint.error = null
                        return
                    }
                    positiveButton.isEnabled = false
                    alertDialogBinding.phoneNumberHint.error = addNumberDialog.invalidNumberText
                }
            }
        })
        alertDialog.show()
        // Save starts disabled so nothing can be submitted until the watcher has seen valid input.
        alertDialog.getButton(-1).isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        // On medium or expanded devices the title is set again and the dialog window is resized to
        // the dual-pane width and a 350dp height.
        if (OSUtils.isMediumOrExpandedDevice(context)) {
            toolbarBinding.toolbar.title = addNumberDialog.headerText
            // When the fragment is not shown as a dialog there is no window to size, so it stops
            // after setting the title.
            val it = dialog ?: return
            it.window?.let {
                val params = it.attributes
                val dialogWindowWidth =
                    resources.getDimension(R.dimen.dialog_window_width_dual_pane).toInt()
                params.width = dialogWindowWidth
                params.height = 350.getDp()
                it.attributes = params
            }
        }
    }

    companion object {
        const val DIALOG_TAG =
            "NOTIFICATION_PERSONAL_ASSISTANT_ROUTING_OPTIONS_DIALOG_FRAGMENT"

        /**
         * With the default argument, showDialog is true, so the flag stored below is true unless a
         * caller passes false.
         */
        fun newDialogInstance(showDialog: Boolean = true): NotificationPersonalAssistantRoutingOptionsFragment {
            val args = Bundle()

            args.putBoolean("showFragmentAsDialog", showDialog)

            val fragment = NotificationPersonalAssistantRoutingOptionsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
