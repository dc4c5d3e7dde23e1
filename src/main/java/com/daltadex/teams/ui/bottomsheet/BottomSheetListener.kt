/*
 * Marks a screen that opens bottom sheets and hears back from them.
 */
package com.daltadex.teams.ui.bottomsheet

interface BottomSheetListener
