/*
 * The screens the pop-up activity opens over the app, each with the arguments it is given: the
 * camera takes a picture for the screen that asked (a conversation, or the user's own avatar).
 */
package com.daltadex.teams.popupactivity

sealed class Navigator(val route: String, val args: Map<String, String>) {
    class Camera(args: Map<String, String>) : Navigator(ROUTE_CAMERA, args)

    companion object {
        const val ROUTE_CAMERA = "camera"
    }
}
