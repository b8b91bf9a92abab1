/*
 * Suspend bridges for startup that run a task, turn UiConfigSource's callback fetch into a
 * suspending call, and load the UI config and then the workflows in order.
 */
package app.remoteconfig

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import app.uiconfig.LoaderRequest
import app.uiconfig.UiConfigLoader

suspend fun StartupTask.runStartup() {
    run()
}

suspend fun fetchStartupInput(input: String): Any {
    // The payload resumes the caller and the error is rethrown from it; no cancellation handler is
    // registered here.
    return suspendCancellableCoroutine { continuation ->
        UiConfigSource.fetch(
            uri = input,
            mode = FetchMode.CACHED_OR_FETCHED,
            synchronous = false,
            onLoaded = { payload -> continuation.resume(payload) },
            onError = { error -> continuation.resumeWithException(error) },
        )
    }
}

suspend fun loadUiAndWorkflows(loader: UiConfigLoader) {
    loader.load("ui_config", LoaderRequest(loader))
    loader.load("workflows", LoaderRequest(loader, step = 1))
}
