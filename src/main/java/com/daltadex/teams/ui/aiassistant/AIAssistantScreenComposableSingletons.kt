/*
 * Holds two composable lambdas that each build a sample EntityModel and render one AI assistant
 * summary feedback view with it. Each lambda wraps the model in remember, so it is built once and
 * reused across recompositions. The model is then passed to AIAssistantScreen along with two empty
 * callbacks.
 */
package com.daltadex.teams.ui.aiassistant

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.daltadex.scf.commonhead.models.Button
import com.daltadex.scf.commonhead.models.ButtonState
import com.daltadex.scf.commonhead.models.EntityModel
import com.daltadex.scf.commonhead.models.EntitySubTitle

/**
 * Composable lambdas that render the AI assistant summary feedback views with sample data.
 */
object AIAssistantScreenComposableSingletons {
    val meetingSummaryFeedbackLambda: @Composable () -> Unit = {
        val model = remember {
            EntityModel().also { model ->
                model.id = "meetingsFeedback"
                model.subTitle = EntitySubTitle().also {
                    // The meeting sample sets a subtitle date label, while the messaging sample
                    // below sets isThisHelpfulLabel instead.
                    it.dateLabel = "Jan 16 2026 at 13:20"
                }
                model.textContent = "Meeting summary content"
                // Both thumb buttons start in the Off state in both samples.
                model.thumbsUpButton = Button().also { button ->
                    button.buttonState = ButtonState.Off
                }
                model.thumbsDownButton = Button().also { button ->
                    button.buttonState = ButtonState.Off
                }
            }
        }
        AIAssistantScreen.MeetingSummaryFeedback(model, {}, {})
    }

    /**
     * This uses the same build-once pattern as the meeting lambda, with a different id, label and
     * text content.
     */
    val messagingSummaryFeedbackLambda: @Composable () -> Unit = {
        val model = remember {
            EntityModel().also {
                it.id = "messagingFeedback"
                it.isThisHelpfulLabel = "Was this summary helpful?"
                it.textContent = "Latest summary text"
                it.thumbsUpButton = Button().also { button ->
                    button.buttonState = ButtonState.Off
                }
                it.thumbsDownButton = Button().also { button ->
                    button.buttonState = ButtonState.Off
                }
            }
        }
        AIAssistantScreen.MessagingSummaryFeedback(model, {}, {})
    }
}
