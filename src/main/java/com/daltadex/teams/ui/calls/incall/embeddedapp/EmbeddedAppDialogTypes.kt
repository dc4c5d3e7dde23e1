/*
 * What the embedded-app dialog of a call says (an app was shared, the app's details could not be
 * fetched, or the app is not supported here), and the error an app's page shows in place of the
 * page (none, an untrusted certificate, a page that could not be reached).
 */
package com.daltadex.teams.ui.calls.incall.embeddedapp

enum class DialogType { SHARED_APP, FETCH_APP_EXTENSION_FAILED, NOT_SUPPORTED_APP }

internal enum class Error { NONE, SSL_ERROR, WEB_RESOURCE_ERROR }
