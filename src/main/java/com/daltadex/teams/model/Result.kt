/*
 * The state of a load that a screen observes: still loading, done, empty, failed, or succeeded
 * with its data (and, for SuccessWithParam, the parameter the load was made for).
 */
package com.daltadex.teams.model

sealed class Result<out T> {
    class Loading<T> : Result<T>()
    class LoadingComplete<T> : Result<T>()
    class Empty<T> : Result<T>()
    class SuccessNoArgs<T> : Result<T>()
    data class Success<T>(val data: T?) : Result<T>()
    data class SuccessWithParam<T>(val data: T?, val param: Any? = null) : Result<T>()
    data class Failure<T>(val error: Throwable? = null) : Result<T>()
}
