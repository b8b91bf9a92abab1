/*
 * The Kotlin side of StreamUtils: ErrorCause is PlaybackError under the name the Kotlin listeners
 * use, and isLiveUrl / classifyError are StreamUtils' two checks in the extension form they call.
 */
package app.player.events

typealias ErrorCause = PlaybackError

fun String?.isLiveUrl(): Boolean = StreamUtils.isLiveUrl(this)

fun Int.classifyError(httpCode: Int?, live: Boolean, messages: List<String>): ErrorCause =
    StreamUtils.classifyError(this, httpCode, live, messages)
