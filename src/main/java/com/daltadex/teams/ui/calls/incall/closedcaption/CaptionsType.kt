/*
 * The kind of captions a screen shows of a call: the captions of what is said.
 */
package com.daltadex.teams.ui.calls.incall.closedcaption

enum class CaptionsType { Captions }
