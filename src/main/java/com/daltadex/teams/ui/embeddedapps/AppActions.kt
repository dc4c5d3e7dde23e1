/*
 * What happened to an embedded app of a space (added, removed, edited).
 */
package com.daltadex.teams.ui.embeddedapps

enum class AppActions { ADDED, REMOVED, EDITED }
