/*
 * The screen that adds a contact of the user's own, under its title: a name and a phone number, which Save hands to
 * the core. The screen closes once the core has made the contact, and says so when it could not.
 */
package com.daltadex.teams.ui.contacts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.daltadex.scf.commonhead.models.CustomContact
import com.daltadex.teams.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Builds its view in code. The save result comes back through customContactSaved, not from the
 * click handler.
 */
class AddContactActivity : AppCompatActivity() {

    /**
     * Koin's viewModel delegate scopes the view model to this activity, so it survives
     * configuration changes.
     */
    private val customContactViewModel: CustomContactViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it is in place before the window and views are
        // created.
        setTheme(R.style.Theme_Teams)
        super.onCreate(savedInstanceState)
        // Giving the field an id lets the platform save and restore its text when the activity is
        // recreated.
        val name = EditText(this).apply { setHint(R.string.contact_name); id = R.id.add_contact_name }
        val number = EditText(this).apply {
            setHint(R.string.contact_phone_number)
            id = R.id.add_contact_number
            // TYPE_CLASS_PHONE brings up the phone keypad.
            inputType = InputType.TYPE_CLASS_PHONE
        }
        val save = Button(this).apply {
            setText(R.string.save)
            setOnClickListener {
                // Both fields are read as typed, untrimmed and unchecked, so empty values still
                // reach createCustomContact.
                val contact = CustomContact().apply {
                    displayName = name.text.toString()
                    phoneNumber = number.text.toString()
                }
                // No avatar is picked on this screen, so a default AvatarData is passed.
                customContactViewModel.createCustomContact(contact, CustomContactViewModel.AvatarData())
            }
        }
        val margin = resources.getDimensionPixelSize(R.dimen.add_contact_side_margin)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(Toolbar(context).apply { setTitle(R.string.add_contact) })
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                // The side margin is applied as horizontal padding only, with no top or bottom
                // padding.
                setPadding(margin, 0, margin, 0)
                addView(name)
                addView(number)
                addView(save)
            })
        })
        name.requestFocus()
        // The observer is bound to this activity, so results arrive only while it is started. True
        // closes the screen. False shows a short toast and keeps the fields for another try.
        customContactViewModel.customContactSaved.observe(this) { saved ->
            if (saved) finish() else Toast.makeText(this, R.string.contact_not_saved, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, AddContactActivity::class.java)
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK. From an Activity, the new screen joins the caller's task.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
