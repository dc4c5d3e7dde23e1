package com.daltadex.teams.ui.aiassistant

// Default per-item lambda for the summaries list; yields null for every item.
val SummariesListNoKey: (Any?) -> Any? = { null }
