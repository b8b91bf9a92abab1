/*
 * Supplies a UiConfig built from the remote-config topic map, and keeps the last result in a cache
 * tagged with the config attempt that produced it. fetchRemoteConfig answers from that cache, or
 * else runs resolveTopics inside a config attempt and falls back to resolveParts for an Absent
 * result; getUiConfig reduces this to a UiConfig or null. Attempt callbacks drive the cache:
 * onConfigLoaded and scheduleRefresh start refreshCache in the scope, while onConfigCleared clears
 * the entry for that attempt at once.
 */
package app.uiconfig

import app.attempts.withConfigAttempt
import app.logging.BillingLogs
import app.logging.LogConfig
import app.purchases.LogLevel
import app.purchases.UiConfig
import app.remoteconfig.ConfigAttemptListener
import app.remoteconfig.ConfigCoroutine
import app.remoteconfig.ConfigLoadCoroutine
import app.remoteconfig.ConfigRepository
import app.remoteconfig.ConfigSection
import app.remoteconfig.ResponseParseCoroutine
import app.remoteconfig.TopicMap
import app.remoteconfig.VersionedValue
import ma.a0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import purchases.internal.callbacks.ConfigMapper
import kotlinx.coroutines.launch

/**
 * Resolves and caches the ui_config, composed from the ui_config parts of the [uiConfigTopics]
 * topics in the remote-config topic map. When the SDK's remote config is disabled, every path
 * degrades to null or [Absent.Unresolved].
 */
class UiConfigRepository(
    private val configProvider: ConfigRepository,
) : ConfigAttemptListener {
    /**
     * onConfigLoaded and scheduleRefresh hand refreshCache to this scope, so those callers return
     * without waiting for the load.
     */
    private val scope: CoroutineScope = a0_2.a(SupervisorJob() + Dispatchers.IO)

    /**
     * Holds one UiConfig together with the attempt id it was stored under; refreshCache reads its
     * version and value under its lock.
     */
    private val cache = VersionedValue()

    /**
     * Reports which ui_config parts the topic map carries. Returns [Absent.Unresolved] when the
     * SDK's remote config is disabled or when parts are present but could not be resolved, and
     * [Absent.NoParts] when the topic map is absent or carries no ui_config part.
     */
    suspend fun resolveParts(): UiConfigResult {
        if (!configProvider.remoteConfigEnabled) {
            BillingLogs.handler.w(
                "ui_config is unavailable: remote config is disabled for this SDK configuration.",
                null,
            )
            return Absent.Unresolved
        }
        // A null result leaves topicMap null, so the filter below matches nothing and the method
        // returns NoParts.
        val topicMap = a0_2.o(
            configProvider.dispatcher,
            ConfigCoroutine(configProvider, ConfigSection.UiConfig, null, 1),
        ) as TopicMap?
        val resolved = uiConfigTopics.filter { topicMap?.containsKey(it) == true }
        if (resolved.isEmpty()) {
            val level = LogLevel.VERBOSE
            // The message is built only when the configured level is VERBOSE or lower.
            if (LogConfig.logLevel <= level) {
                BillingLogs.handler.v(
                    "[Purchases] - $level",
                    "The ui_config topic " +
                        (if (topicMap == null) "is absent" else "carries no ui_config part") +
                        "; nothing to resolve.",
                )
            }
            return Absent.NoParts
        }
        val level = LogLevel.VERBOSE
        if (LogConfig.logLevel <= level) {
            BillingLogs.handler.v(
                "[Purchases] - $level",
                "The ui_config topic carries ${resolved.size} of ${uiConfigTopics.size} " +
                    "part(s) $resolved, but they could not be resolved into a UiConfig.",
            )
        }
        // Found parts still end here. With a map holding only "app", resolved is [app], the log
        // reads "1 of 4 part(s)" and the result is Unresolved, so this method never returns
        // Success.
        return Absent.Unresolved
    }

    override fun onConfigLoaded(attempt: Int) {
        scope.launch { refreshCache(attempt) }
    }

    override fun onConfigCleared(attempt: Int) {
        // Runs at once on the caller's thread, unlike onConfigLoaded, which defers its work to the
        // scope.
        cache.clear(attempt)
    }

    /**
     * Every Absent variant collapses to null here.
     */
    suspend fun getUiConfig(): UiConfig? {
        return when (val result = fetchRemoteConfig()) {
            is Success -> result.uiConfig
            else -> null
        }
    }

    /**
     * Resolves the [UiConfig] from the remote-config topic map. If the first load carries no
     * ui_config part the map is loaded once more. Returns `null` when the SDK's remote config is
     * disabled, or when no topic of [uiConfigTopics] is present.
     */
    suspend fun resolveTopics(): UiConfig? {
        if (!configProvider.remoteConfigEnabled) return null
        // A null map returns at once, without trying the second load.
        var main = a0_2.o(
            configProvider.dispatcher,
            ConfigLoadCoroutine(configProvider, ConfigSection.UiConfig, null, 1),
        ) as TopicMap? ?: return null

        // Reloads with the last argument 0 only when the first map holds none of the four topics.
        if (uiConfigTopics.none { main.containsKey(it) }) {
            main = a0_2.o(
                configProvider.dispatcher,
                ConfigLoadCoroutine(configProvider, ConfigSection.UiConfig, null, 0),
            ) as TopicMap? ?: return null
        }

        if (uiConfigTopics.none { main.containsKey(it) }) {
            return null
        }

        val mapper = ConfigMapper(2, ConfigSection.UiConfig)
        // Passes all four topics to the parser, not just the ones found in the map.
        return a0_2.o(
            configProvider.dispatcher,
            ResponseParseCoroutine(configProvider, ConfigSection.UiConfig, uiConfigTopics, mapper, null),
        ) as UiConfig?
    }

    /**
     * Returns the cached [UiConfig] if present; otherwise resolves it (see [resolveTopics]) for the
     * current config attempt, caching it when that attempt is still current. Without a result the
     * parts are reported via [resolveParts]; [Absent.NoResult] when no attempt result is produced.
     */
    suspend fun fetchRemoteConfig(): UiConfigResult {
        // A cached value returns without starting a config attempt.
        val cached = cache.value as UiConfig?
        if (cached != null) {
            return Success(cached)
        }

        return withConfigAttempt(configProvider, UiConfigAttemptKey.DEFAULT) { attemptId ->
            val uiConfig = resolveTopics()
            if (uiConfig != null) {
                // If a newer attempt began while resolving, the value is still returned but not
                // cached. For example, attempt 3 resolves after attempt 4 has started.
                if (configProvider.currentAttempt.get() == attemptId) {
                    cache.set(attemptId, uiConfig)
                }
                Success(uiConfig)
            } else {
                // Yields only NoParts or Unresolved, never Success.
                resolveParts()
            }
        } ?: Absent.NoResult
    }

    /**
     * Resolves the [UiConfig] (see [resolveTopics]) for a config attempt newer than the cached one
     * and stores it, or clears the cache for that attempt when nothing could be resolved.
     */
    suspend fun refreshCache(attemptId: Int) {
        // Skips work when the cache already holds a value at this attempt or a later one. With
        // version 5 and attemptId 4 it returns; with version 5 and a null value it proceeds.
        val current = synchronized(cache.lock) {
            cache.version >= attemptId && cache.value != null
        }
        if (current) return

        // A null result returns without setting or clearing the cache.
        a0_2.o(
            configProvider.dispatcher,
            ConfigCoroutine(configProvider, ConfigSection.UiConfig, null, 1),
        ) ?: return

        val uiConfig = resolveTopics()
        if (uiConfig != null) {
            cache.set(attemptId, uiConfig)
        } else {
            // Clearing under attemptId marks that this attempt produced nothing.
            cache.clear(attemptId)
        }
    }

    fun scheduleRefresh(attemptId: Int) {
        scope.launch { refreshCache(attemptId) }
    }

    /**
     * A map holding any one of these keys counts as carrying ui_config parts; list order decides
     * how present parts are printed in the verbose log.
     */
    companion object {
        /**
         * Topics whose ui_config parts make up the [UiConfig] payload.
         */
        @JvmField
        val uiConfigTopics: List<String> = listOf(
            "app",
            "localizations",
            "variable_config",
            "custom_variables",
        )
    }
}
