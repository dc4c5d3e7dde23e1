/*
 * Small helpers of the in-call screens: isOneOf tells whether a value equals any of the given ones.
 */
package com.daltadex.teams.ui.calls.incall

fun <T> T.isOneOf(vararg values: T): Boolean = this in values
