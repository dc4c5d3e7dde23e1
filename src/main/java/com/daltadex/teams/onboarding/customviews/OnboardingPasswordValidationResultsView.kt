/*
 * Renders password validation results as two equal-width columns: rules the password must contain
 * and rules it must not contain, with a faded vertical divider between them. The public composable
 * passes each rule list from the result to passwordRules, which draws a title and then one
 * ruleItemView per rule in list order. ruleItemView picks a status icon from isEmpty, the rule's
 * isValid and isEnabled, and shows it beside the rule text. A preview builds a sample result from
 * JSON with Gson and shows it inside the app theme.
 */
package com.daltadex.teams.onboarding.customviews

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.gson.GsonBuilder
import com.daltadex.scf.commonhead.models.OnboardingPasswordValidationResult
import com.daltadex.scf.commonhead.models.OnboardingPasswordValidationRule
import com.daltadex.teams.R
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

@Composable
fun OnboardingPasswordValidationResultsView(
    modifier: Modifier = Modifier,
    isEmpty: Boolean = false,
    isEnabled: Boolean = true,
    result: OnboardingPasswordValidationResult,
    passwordContainAtLeastTitle: String,
    passwordMustNotContainTitle: String
) {
    // IntrinsicSize.Min makes the row exactly as tall as its tallest column, so the divider's
    // fillMaxHeight stretches to the content height instead of an unbounded maximum.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f, true) splits the width left after the divider equally between the two
        // columns, and mergeDescendants lets accessibility services read the title and its rules
        // as one node.
        passwordRules(
            isEmpty = isEmpty,
            isEnabled = isEnabled,
            modifier = Modifier
                .weight(1f, true)
                .semantics(mergeDescendants = true) { },
            textEnabled = isEnabled,
            title = passwordContainAtLeastTitle,
            rules = result.mustContainRules
        )
        // The divider takes 17dp of width (8dp padding on each side plus the 1dp line). The
        // gradient fades from transparent at both ends to white at alpha 0x33, about 20% opacity,
        // in the middle.
        Canvas(modifier = Modifier
            .padding(horizontal = 8.dp)
            .fillMaxHeight()
            .width(1.dp),
            onDraw = {
                val brush = Brush.verticalGradient(
                    listOf(
                        Color.Transparent,
                        Color(0x33FFFFFF),
                        Color(0x33FFFFFF),
                        Color.Transparent
                    )
                )
                val strokeWidth = 1.dp.toPx()
                drawLine(
                    brush = brush,
                    start = Offset(strokeWidth / 2, 0f),
                    end = Offset(1.dp.toPx() / 2, size.height),
                    strokeWidth = strokeWidth
                )
            })
        passwordRules(
            isEmpty = isEmpty,
            isEnabled = isEnabled,
            modifier = Modifier
                .weight(1f, true)
                .semantics(mergeDescendants = true) { },
            textEnabled = isEnabled,
            title = passwordMustNotContainTitle,
            rules = result.mustNotContainRules
        )
    }
}

@Composable
private fun ruleItemView(isEmpty: Boolean, isEnabled: Boolean, rule: OnboardingPasswordValidationRule) {
    Row(
        modifier = Modifier.padding(top = 2.dp, bottom = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // isEmpty takes precedence over validity. A valid rule shows the correct icon, or its
        // disabled variant when isEnabled is false. An invalid rule always shows the error icon,
        // whatever isEnabled is. For example, isEmpty = false, isValid = true and isEnabled =
        // false selects onboarding_password_correct_disabled.
        val icon = if (isEmpty) {
            R.drawable.onboarding_password_empty
        } else if (rule.isValid) {
            if (isEnabled) {
                R.drawable.onboarding_password_correct
            } else {
                R.drawable.onboarding_password_correct_disabled
            }
        } else {
            R.drawable.onboarding_password_error
        }
        Image(
            modifier = Modifier
                .padding(top = 2.dp, end = 4.dp)
                .size(11.dp),
            painter = painterResource(id = icon),
            contentDescription = ""
        )
        WebexText.PrimaryText(text = rule.rule, fontSize = FontSize.SMALL, enabled = isEnabled)
    }
}

/**
 * textEnabled affects only the title, while isEnabled reaches every rule's icon and text. If rules
 * is empty, only the title is drawn.
 */
@Composable
private fun passwordRules(isEmpty: Boolean, isEnabled: Boolean, modifier: Modifier = Modifier, textEnabled: Boolean, title: String, rules: List<OnboardingPasswordValidationRule>) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        WebexText.PrimaryText(modifier = Modifier.padding(bottom = 4.dp), text = title, fontSize = FontSize.MEDIUM, enabled = textEnabled)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            rules.forEach { ruleItemView(isEmpty, isEnabled, it) }
        }
    }
}

@Preview
@Composable
fun OnboardingPasswordValidationResultsViewPreview() {
    val gson = GsonBuilder().create()
    // The sample mixes valid and invalid must-contain rules, so both the correct and the error
    // icons appear. All must-not-contain rules are valid. Gson fills the model by matching the
    // JSON keys to its field names.
    val passwordValidationResult = gson.fromJson("{\"isValid\": false,\"mustContainRules\": [{\"isValid\": false,\"rule\": \"1 number\"},{\"isValid\": true,\"rule\": \"1 uppercase letter\"},{\"isValid\": true,\"rule\": \"1 lowercase letter\"},{\"isValid\": false,\"rule\": \"1 special character\"},{\"isValid\": false,\"rule\": \"8 characters\"}],\"mustNotContainRules\": [{\"isValid\": true,\"rule\": \"More than 256 characters\"},{\"isValid\": true,\"rule\": \"Easy to guess words\"},{\"isValid\": true,\"rule\": \"Your name or email address\"}]}", OnboardingPasswordValidationResult::class.java)
    WebexTeamsTheme {
        OnboardingPasswordValidationResultsView(
            isEmpty = false,
            isEnabled = true,
            result = passwordValidationResult!!,
            passwordContainAtLeastTitle = "Must contain at least",
            passwordMustNotContainTitle = "Must not contain"
        )
    }
}
