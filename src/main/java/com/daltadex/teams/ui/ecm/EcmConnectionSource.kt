/*
 * Where the connection of a cloud storage account (content management) was started from (the
 * settings, or a conversation's paperclip sheet).
 */
package com.daltadex.teams.ui.ecm

enum class EcmConnectionSource { AddAccount, PaperClip }
