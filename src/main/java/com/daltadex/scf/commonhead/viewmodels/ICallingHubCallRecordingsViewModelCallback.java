/*
 * Events that the core's native calling hub call recordings view model sends to the app. Each event
 * has a pair of default methods: the Native variant, which the core calls, logs the call with its
 * arguments, times it, forwards to the plain variant and logs the return; the plain variant does
 * nothing by default, so an implementer overrides only the events it handles.
 */
package com.daltadex.scf.commonhead.viewmodels;

public interface ICallingHubCallRecordingsViewModelCallback {
}
