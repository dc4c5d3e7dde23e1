/*
 * Where the connection of a cloud storage account (content management) was started from.
 */
package com.daltadex.teams.ui.ecm

enum class EcmConnectionSource { AddAccount }
