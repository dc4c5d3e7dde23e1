/*
 * One option of the assistant's feedback form and whether the user picked it.
 */
package com.daltadex.teams.ui.aiassistant

import com.daltadex.scf.commonhead.models.AiFeedbackOptionItem

data class FeedbackItem(val feedbackOption: AiFeedbackOptionItem, val isSelected: Boolean)
