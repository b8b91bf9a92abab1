/*
 * Suspend helpers that open secure storage, wait for prefetched blobs, resolve workflow bodies and
 * recover a stored user id. Each function runs on its own and none keeps state between calls.
 * Failures are logged through u7.f0_2.a_5 and turned into a null result or an early completion
 * instead of being thrown. The exceptions are the blob and workflow awaits, which let errors
 * propagate.
 */
package storage

import android.content.Context
import k7.f2_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import java.security.GeneralSecurityException

/**
 * Opens the IAM secure storage with a password taken from [apiKey], or returns `null` when the key
 * is blank or the storage cannot be initialized. The password array is wiped afterwards.
 */
suspend fun createIamSecureStorage(context: Context, apiKey: String): g8.c_2? {
    // A blank key, meaning empty or whitespace only, is logged and yields no password, so the
    // function returns null before touching storage.
    val password = if (apiKey.isBlank()) {
        u7.f0_2.a_5.f(
            "Cannot derive an IAM storage password from a blank API key. IAM login will be unavailable.",
            null,
        )
        null
    } else {
        apiKey.toCharArray()
    }
    if (password == null) return null
    return try {
        g8.c_2.a.n(context, password, "revenuecat", kotlinx.coroutines.Dispatchers.Default, kotlinx.coroutines.Dispatchers.IO)
    } catch (e: GeneralSecurityException) {
        u7.f0_2.a_5.f("Failed to initialize IAM secure storage; IAM login will be unavailable.", e)
        null
    } finally {
        // The finally block wipes the char array whether n succeeds, throws
        // GeneralSecurityException, or throws anything else.
        password.fill('\u0000')
    }
}

/**
 * Awaits the committed value of [topic] and the prefetch blobs it still waits for, then re-awaits
 * while the committed value changed during that wait. Returns the final committed value, or `null`
 * when there is none.
 */
suspend fun e8.p0_2.collectPrefetchedBlobs(topic: e8.t0_2): e8.d_2? {
    var committed = e8.p0_2.a(this, topic)
    while (true) {
        val current = committed ?: return null
        // Only entries whose b flag is true and whose a is non-null are awaited.
        val blobs = current.a.values.filter { it.b }.mapNotNull { it.a }
        if (blobs.isNotEmpty()) {
            val level = k7.r0_2.VERBOSE
            val handler = u7.f0_2.a_5
            // The message is built and logged only when the configured level is at or below
            // VERBOSE.
            if (u7.n_2.a.compareTo(level) <= 0) {
                handler.i(
                    "[Purchases] - " + level.name,
                    "Awaiting ${blobs.size} prefetch blob(s) for topic '${topic.a()}'.",
                )
            }
            val loader = i_2
            coroutineScope {
                // Inside coroutineScope, awaitAll rethrows the first failure and cancels the
                // sibling loads. The Boolean from all is discarded, so a false result does not
                // stop the loop.
                blobs.map { blob -> async(block = e8.r_2(loader, blob, null, 0)) }.awaitAll().all { it }
            }
        }

        committed = e8.p0_2.a(this, topic)
        // If the value is read as A before the wait and as A again after it, A is returned. If it
        // is read as B, the loop repeats with B.
        if (committed == current) return current
        val level = k7.r0_2.VERBOSE
        val handler = u7.f0_2.a_5
        if (u7.n_2.a.compareTo(level) <= 0) {
            handler.i(
                "[Purchases] - " + level.name,
                "Committed '${topic.a()}' changed during prefetch wait; re-awaiting.",
            )
        }
    }
}

/** Runs [block] for [workflowId] with [resolver]'s body resolution. */
suspend fun runWithWorkflowResolver(
    block: suspend (String, suspend (String) -> Any?) -> Any?,
    workflowId: String,
    resolver: k8.s0_2,
) {
    block(workflowId, resolver::resolveWorkflowBody)
}

/** Resolves every distinct id in [workflowIds] concurrently, pairing each id with its result. */
suspend fun CoroutineScope.resolveWorkflowEntries(workflowIds: ArrayList<String>, resolver: k8.s0_2) =
    workflowIds.distinct().map { id -> async { Pair(id, resolver.g(id)) } }.awaitAll()

/**
 * Reads the app user id kept in Block store and, when it differs from [currentUserId], aliases it
 * with the current user. [onComplete] is handed to the helper on every path.
 */
suspend fun recoverBlockstoreUserId(
    helper: androidx.biometric.u_2,
    currentUserId: String,
    onComplete: () -> Unit,
) {
    val data: Map<*, *>
    try {
        data = androidx.biometric.u_2.a(helper) as Map<*, *>
    } catch (e: Exception) {
        u7.f0_2.a_5.f("Failed to retrieve Block store data. Will not recover userId. Error: " + e.message, e)
        androidx.biometric.u_2.k(helper, onComplete)
        return
    }
    val bytes = (data["com.revenuecat.purchases.app_user_id"] as w4.c_2?)?.a
    val blockstoreUserId = if (bytes != null) String(bytes, Charsets.UTF_8) else null
    // A missing id, or one equal to currentUserId, needs no aliasing, so the function goes
    // straight to completion.
    if (blockstoreUserId == null || blockstoreUserId == currentUserId) {
        androidx.biometric.u_2.k(helper, onComplete)
        return
    }
    try {
        val level = k7.r0_2.DEBUG
        val handler = u7.f0_2.a_5
        if (u7.n_2.a.compareTo(level) <= 0) {
            handler.s(
                "[Purchases] - " + level.name,
                "Aliasing Blockstore user ID: $blockstoreUserId with current UserID",
            )
        }
        val backend = helper.b as v8.b_2
        backend.b(blockstoreUserId)
    } catch (e: f2_2) {
        u7.f0_2.a_5.f(
            "Failed to alias Block store user ID: " + e.message + ". Underlying error: " + e.a.b +
                ". Any purchases on previous anonymous user will not be recovered.",
            e,
        )
        androidx.biometric.u_2.k(helper, onComplete)
        return
    }
    // The success path ends the same way as every handled failure path.
    androidx.biometric.u_2.k(helper, onComplete)
}
