/*
 * Renders the widget's content from its stored preferences state, choosing between a message view
 * and a button layout. Each recomposition checks the signed-in flag first, then the
 * calling-license flag, and treats a missing key as false. If either check fails, it shows a logo
 * view with a sign-in or no-calling message, sized to the current widget. Only when both pass are
 * the feature flags and portal string read and passed to the widget to build the buttons, which a
 * size-specific layout then draws.
 */
package com.daltadex.teams.ui.appwidget

import androidx.compose.runtime.Composable
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.currentState
import com.daltadex.teams.R

/**
 * The wrapped widget does all the drawing; this class only decides which of its views to call.
 */
internal class WebexTeamsGlanceWidgetContent(
    private val widget: WebexTeamsGlanceWidget
) {
    /**
     * Must run inside a Glance composition so that currentState, LocalContext and LocalSize
     * resolve.
     */
    @Composable
    operator fun invoke() {
        val preferences = currentState<Preferences>()

        // Check login and calling license status
        val isAuthenticated = preferences[booleanPreferencesKey("authenticated")]
            ?: false
        // Not being signed in takes priority: even a stored calling-license of true still shows
        // the sign-in view, and returning here skips every later read.
        if (!isAuthenticated) {
            val context = LocalContext.current
            val text = context.resources.getString(R.string.widget_sign_in)
            // Sizes are matched by equality against the four constants, so any other size falls to
            // the else branch and throws.
            when (LocalSize.current) {
                WebexTeamsGlanceWidget.SMALL ->
                    widget.LogoView(text,WebexTeamsGlanceWidget.SMALL)
                WebexTeamsGlanceWidget.MEDIUM ->
                    widget.LogoView(text, WebexTeamsGlanceWidget.MEDIUM)
                WebexTeamsGlanceWidget.BOX ->
                    widget.LogoView(text,WebexTeamsGlanceWidget.BOX)
                WebexTeamsGlanceWidget.LARGE ->
                    widget.LogoView(text, WebexTeamsGlanceWidget.LARGE)
                else -> throw IllegalArgumentException("Invalid size not matching the provided ones")
            }
            return
        }
        val isLicensedCalling = preferences[booleanPreferencesKey("calling-license")]
            ?: false
        // Reached only when authenticated is true; a missing calling-license key also lands here.
        if (!isLicensedCalling) {
            val context = LocalContext.current
            val text = context.resources.getString(R.string.widget_no_calling)
            when (LocalSize.current) {
                WebexTeamsGlanceWidget.SMALL ->
                    widget.LogoView(text,WebexTeamsGlanceWidget.SMALL)
                WebexTeamsGlanceWidget.MEDIUM ->
                    widget.LogoView(text, WebexTeamsGlanceWidget.MEDIUM)
                WebexTeamsGlanceWidget.BOX ->
                    widget.LogoView(text,WebexTeamsGlanceWidget.BOX)
                WebexTeamsGlanceWidget.LARGE ->
                    widget.LogoView(text, WebexTeamsGlanceWidget.LARGE)
                else -> throw IllegalArgumentException("Invalid size not matching the provided ones")
            }
            return
        }

        // Feature flags that decide which buttons are shown
        val hasQueues = preferences[booleanPreferencesKey("queues")] ?: false
        val hasForwarding = preferences[booleanPreferencesKey("forwarding")] ?: false

        // Portal address, empty when not stored
        val alwaysRedirectUrl = preferences[stringPreferencesKey("portal")] ?: ""

        val launchNative = preferences[booleanPreferencesKey("launch_native")] ?: false

        // Absent feature keys read as false, so an unconfigured store gets whatever buttons the
        // builder yields with every option off.
        val buttons = widget.getButtonResources(
            LocalContext.current, hasQueues, hasForwarding, launchNative, alwaysRedirectUrl
        )

        // All four layouts receive the same button list and differ only in how they arrange it.
        when (LocalSize.current) {
            WebexTeamsGlanceWidget.SMALL -> {
                widget.SmallWidget(buttons)
            }
            WebexTeamsGlanceWidget.MEDIUM -> {
                widget.MediumWidget(buttons)
            }
            WebexTeamsGlanceWidget.BOX -> {
                widget.BoxWidget(buttons)
            }
            WebexTeamsGlanceWidget.LARGE -> {
                widget.LargeWidget( buttons)
            }
            else -> throw IllegalArgumentException("Invalid size not matching the provided ones")
        }
    }
}
