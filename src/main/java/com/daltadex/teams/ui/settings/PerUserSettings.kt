/*
 * Settings kept per signed-in user. Push session telemetry takes the instance to know that a user's
 * settings are available; no per-user value is read yet.
 */
package com.daltadex.teams.ui.settings

class PerUserSettings
