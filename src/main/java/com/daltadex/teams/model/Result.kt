/*
 * The state of something a screen loads: still loading, loaded with its data, loaded but empty, or
 * failed. Screens observe it through LiveData and draw one view for each case.
 */
package com.daltadex.teams.model

sealed class Result<out T> {
    class Loading<out T> : Result<T>()
    class Empty<out T> : Result<T>()
    data class Success<out T>(val data: T) : Result<T>()
    class Failure<out T>(val error: Throwable? = null) : Result<T>()
    class LoadingComplete<out T> : Result<T>()
    class SuccessNoArgs<out T> : Result<T>()
    /** Loaded, with its data and the parameter it was loaded for (e.g. the day of a meetings list). */
    data class SuccessWithParam<out T>(val data: T, val param: Any? = null) : Result<T>()
}
