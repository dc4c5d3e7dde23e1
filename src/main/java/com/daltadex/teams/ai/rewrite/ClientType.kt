/*
 * Which on-device client a smart-writer request runs on: the proofreader (fix mistakes) or the
 * rewriter (every other action, with a style).
 */
package com.daltadex.teams.ai.rewrite

enum class ClientType {
    PROOFREADER,
    REWRITER
}
