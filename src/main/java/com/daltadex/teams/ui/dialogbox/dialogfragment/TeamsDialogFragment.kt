/*
 * The base of the app's own dialog fragments; each builds its dialog in onCreateDialog.
 */
package com.daltadex.teams.ui.dialogbox.dialogfragment

import androidx.fragment.app.DialogFragment

open class TeamsDialogFragment : DialogFragment()
