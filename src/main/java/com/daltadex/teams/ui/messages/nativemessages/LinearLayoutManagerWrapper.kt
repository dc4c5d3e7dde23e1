/*
 * The message list's layout manager: rows top to bottom.
 */
package com.daltadex.teams.ui.messages.nativemessages

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class LinearLayoutManagerWrapper(context: Context) : LinearLayoutManager(context)
