// Stand-in for RevenueCat's remote-config repository: refresh asks the backend (network.FetchClient) for the config, the first commit's lambdas handle the answer, applyResponse keeps it (store, section cache) and tells the attempt listeners; one attempt counter under five names.
package app.remoteconfig

import java.io.File
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import network.FetchClient
import network.FetchTask
import network.RequestPayload
import network.RetryPolicies
import remotedata.RequestBody
import storage.RawConfigResponse

class ConfigRepository @JvmOverloads constructor(
    @JvmField val store: ConfigStore,
    @JvmField val client: FetchClient,
    @JvmField val dispatcher: CoroutineContext = Dispatchers.IO,
    scopeContext: CoroutineContext = SupervisorJob() + Dispatchers.Default,
) {
    @JvmField
    var enabled: Boolean = true
    val remoteConfigEnabled: Boolean get() = enabled

    /** The one attempt counter; the first commit reads it as attemptCounter, requestCount, generation, version and currentAttempt. */
    @JvmField
    val attemptCounter = AtomicInteger()
    @JvmField
    val requestCount: AtomicInteger = attemptCounter
    val generation: AtomicInteger get() = attemptCounter
    val version: AtomicInteger get() = attemptCounter
    val currentAttempt: AtomicInteger get() = attemptCounter

    @JvmField
    val lock = Any()
    @JvmField
    val scope: kotlinx.coroutines.CoroutineScope = ma.a0_2.a(scopeContext)
    /** The active topics of the current state, by section. */
    @JvmField
    val sectionCache: MutableMap<ConfigSection, ConfigSnapshot> = ConcurrentHashMap()
    @JvmField
    val source = SectionSource()
    @JvmField
    val listeners: MutableList<ConfigAttemptListener> = CopyOnWriteArrayList()
    /** Folder of prefetched blobs, one file per 32-character ref. */
    @JvmField
    var blobDirectory: File? = null
    @JvmField
    var lastFetchDate: Date? = null
    @JvmField
    var lastFetchError: Any? = null
    @JvmField
    var hasFetched: Boolean = false
    /** The attempt whose request is under way, or null. */
    @JvmField
    var requestInFlight: Int? = null

    inner class SectionSource {
        fun load(section: ConfigSection): ConfigSnapshot? = sectionCache[section]
    }

    /** Starts a config request as a new attempt (an older attempt's answers are then dropped); RefreshTimeLambda takes its answer, FallbackFetchLambda its failure. */
    fun refresh(appInBackground: Boolean, appUserId: String, fetchContext: FetchContext, bypassCache: Boolean) {
        if (!enabled) return
        val attempt: Int
        synchronized(lock) {
            attempt = attemptCounter.incrementAndGet()
            requestInFlight = attempt
        }
        val cached = store.load()
        val body = RequestBody(FIELDS_MASK)
        val payload = RequestPayload(body.toJson(false).encodeToByteArray(), bypassCache)
        synchronized(client) {
            client.enqueue(
                client.executor, FetchTask(client, client.config.baseUrl, body, payload, 0), client.dispatcher, payload,
                Pair(RefreshTimeLambda(this, attempt, cached), FallbackFetchLambda(this, attempt, bypassCache, FIELDS_MASK, cached)),
                RetryPolicies.create(bypassCache),
            )
        }
    }

    fun isLatestAttempt(attempt: Int): Boolean = attemptCounter.get() == attempt

    fun finishRequest(attempt: Int) {
        synchronized(lock) {
            if (requestInFlight == attempt) requestInFlight = null
        }
    }

    fun release(attempt: Int) = finishRequest(attempt)

    /** Keeps a decoded answer: the new state is saved, its active topics cached, the listeners told. */
    fun applyResponse(state: PersistedRemoteConfigState?, response: ConfigResponse?, raw: RawConfigResponse?, date: Date?) {
        if (response == null) return
        val updated = PersistedRemoteConfigState(
            response.domain, response.manifest, response.activeTopics, response.prefetchBlobs, response.topics,
            date?.time ?: state?.lastRefreshTime,
        )
        store.save(updated)
        loadState(updated)
        lastFetchDate = Date()
        lastFetchError = null
        hasFetched = true
        val attempt = attemptCounter.get()
        listeners.forEach { it.onConfigLoaded(attempt) }
    }

    fun loadState(state: PersistedRemoteConfigState?) {
        sectionCache.clear()
        if (state == null) return
        for (section in ConfigSection.values()) {
            val snapshot = state.topics[section.wireName] as ConfigSnapshot?
            if (snapshot != null && section.wireName in state.activeTopics) sectionCache[section] = snapshot
        }
    }

    suspend fun loadActive() {
        if (sectionCache.isEmpty()) loadState(store.load())
    }

    suspend fun loadAll(section: ConfigSection): ConfigSnapshot? {
        loadState(store.load())
        return sectionCache[section]
    }

    /** An item's bytes: its inline JSON, or the prefetched blob its ref names. */
    suspend fun loadValue(section: ConfigSection, key: String): Any? {
        val entry = loadAll(section)?.items?.get(key) as ConfigEntry? ?: return null
        entry.value?.let { return it.toString().toByteArray() }
        return entry.ref?.let { ref -> blobDirectory?.let { File(it, ref) }?.takeIf { it.isFile }?.readBytes() }
    }

    /** The section's items among keys, or null when none is there. */
    suspend fun fetchOptional(section: ConfigSection, keys: Collection<String>): ConfigSnapshot? {
        val items = loadAll(section)?.items ?: return null
        val picked = LinkedHashMap<Any?, Any?>()
        for (key in keys) items[key]?.let { picked[key] = it }
        return if (picked.isEmpty()) null else ConfigSnapshot(picked)
    }

    fun loadB(frame: ContinuationB0): Any? = frameStep(frame.label, frame.result, frame) { loadActive() }

    fun loadC(frame: ContinuationC0): Any? = frameStep(frame.label, frame.result, frame) { store.load() }

    fun loadE(section: ConfigSection?, key: String?, frame: ContinuationE0): Any? {
        if (frame.label >= 0) {
            frame.owner = this
            frame.section = section
            frame.key = key
        }
        return frameStep(frame.label, frame.result, frame) { loadValue(frame.section, frame.key) }
    }

    companion object {
        const val FIELDS_MASK = "domain,manifest,active_topics,prefetch_blobs,topics"

        @JvmStatic
        fun updateState(repository: ConfigRepository, state: PersistedRemoteConfigState?, response: ConfigResponse?, raw: RawConfigResponse?, date: Date?) =
            repository.applyResponse(state ?: repository.store.load(), response, raw, date)

        @JvmStatic
        fun loadF(repository: ConfigRepository, section: ConfigSection?, frame: ContinuationF0): Any? {
            if (frame.label >= 0) {
                frame.owner = repository
                frame.section = section
            }
            return frameStep(frame.label, frame.result, frame) { repository.loadAll(frame.section) }
        }

        @JvmStatic
        fun fetchSection(repository: ConfigRepository, section: ConfigSection?, sections: List<*>?, frame: RemoteConfigSectionContinuation): Any? {
            if (frame.label >= 0) {
                frame.section = section
                frame.sections = sections
            }
            @Suppress("UNCHECKED_CAST")
            return frameStep(frame.label, frame.result, frame) { repository.fetchOptional(frame.section, frame.sections as Collection<String>) }
        }

        /** A refresh for the user id in value, from a compiled frame. */
        @JvmStatic
        fun fetchSource(repository: ConfigRepository, fieldsMask: String?, value: String?, frame: SourceContinuation): Any? {
            if (frame.label >= 0) {
                frame.owner = repository
                frame.fieldsMask = fieldsMask
                frame.value = value
            }
            return frameStep(frame.label, frame.result, frame) {
                repository.refresh(false, frame.value ?: "", FetchContext.IdentityChange, false)
            }
        }

        /** One step of a compiled frame: a resumed frame (label's sign bit set) hands back its result; a new one starts body with itself as completion. */
        @Suppress("UNCHECKED_CAST")
        private fun frameStep(label: Int, result: Any?, frame: Continuation<*>, body: suspend () -> Any?): Any? {
            if (label < 0) {
                p9.a_2.d(result)
                return result
            }
            return body.startCoroutineUninterceptedOrReturn(frame as Continuation<Any?>)
        }
    }
}
