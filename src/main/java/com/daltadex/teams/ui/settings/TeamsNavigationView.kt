/*
 * The settings drawer of the main activity, at its start edge. It hosts the drawer's rows (the
 * profile, availability, status and the settings sections), which the settings part puts in it;
 * the activity opens it from the self avatar.
 */
package com.daltadex.teams.ui.settings

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class TeamsNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
