package com.daltadex.teams.uitoolkit.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Empty Row Content Composable
internal val WebexToolbarEmptyRowContent: @Composable RowScope.() -> Unit = { }
