/*
 * The writing tools the smart writer offers on a draft. Their order matters: the view model maps
 * each to a rewriting style by its position, and FIX_MISTAKE goes to the proofreader instead.
 * UNKNOWN stands for no action chosen.
 */
package com.daltadex.teams.ai.rewrite

enum class WritingAction {
    IMPROVE,
    FIX_MISTAKE,
    SHORTEN,
    EXPAND,
    PROFESSIONAL,
    FRIENDLY,
    EMOJIFY,
    UNKNOWN
}
