/*
 * Which part of the call settings page the drawer opens it on: audio, calling or video.
 */
package com.daltadex.teams.ui.settings.calls

enum class CallSettingType { Audio, Calling, Video }
