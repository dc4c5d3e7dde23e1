/*
 * What a writing action asks of the on-device clients: a rewriting style, or none when the action
 * goes to the proofreader.
 */
package com.daltadex.teams.ai.rewrite

data class ActionMapping(val rewriteStyle: Int?, val useProofreader: Boolean = false)
