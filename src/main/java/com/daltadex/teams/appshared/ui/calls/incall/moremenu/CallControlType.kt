/*
 * Which set of call controls a CallControlViewModel serves. Screens that only act on a call's
 * controls without showing a control bar of their own (speech enhancement, AI notes) use None.
 */
package com.daltadex.teams.appshared.ui.calls.incall.moremenu

enum class CallControlType {
    None
}
