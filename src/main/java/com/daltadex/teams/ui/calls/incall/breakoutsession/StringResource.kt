/*
 * A string resource with format arguments, read in a composable (the settings pages use it; the
 * breakout-session screens hold the same function, under the parameter name resId, in
 * BreakoutAssignmentCompose.kt, which waits in src/pending: once it is back, one of the two goes).
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
fun stringResource(id: Int, vararg formatArgs: Any): String = LocalContext.current.getString(id, *formatArgs)
