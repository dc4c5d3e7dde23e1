/*
 * The user's answer to sharing an app still in development in a meeting: not given yet, allowed
 * or not allowed.
 */
package com.daltadex.teams.ui.embeddedapps

enum class SharingOption { PENDING, ALLOW_SHARE, DISALLOW_SHARE }
