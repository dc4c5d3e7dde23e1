/*
 * Content that another app shared into this one, handed to the message screen to send.
 */
package com.daltadex.teams.ui.sharing

import java.io.Serializable

class SharedContent : Serializable
