// Stand-in for RevenueCat's config-attempt runner: runs block with the repository's current attempt, or gives null while it holds no config (never fetched, nothing stored).
package app.attempts

import app.remoteconfig.ConfigRepository

suspend fun <T> withConfigAttempt(repository: ConfigRepository, key: Any, block: suspend (Int) -> T): T? {
    if (!repository.hasFetched && repository.store.load() == null) return null
    return block(repository.currentAttempt.get())
}
