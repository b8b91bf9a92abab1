/*
 * Runs one of nine small coroutine bodies, chosen by label, through a single suspendable class.
 * Labels 1 and 2 apply a finished config request to a ConfigRepository. Label 0 runs a StartupTask
 * and label 3 waits on a job. Label 4 reads and then writes through androidx.biometric.u_2, and
 * labels 5 to 8 hand a SerializeTask to a dispatcher and deliver the result to a listener. Calls
 * go invoke, then h (a fresh copy), then i, which re-enters i on each resume. The version field counts
 * resume steps everywhere except labels 1 and 2, where it is the request generation.
 */
package app.remoteconfig

import app.billing.support.BillingLogs
import app.concurrency.WorkDispatchers
import app.listeners.ListResultListener
import app.listeners.MapResultListener
import app.model.CustomerData
import app.model.OfferingData
import app.model.SessionInfo
import app.serialization.SerializeTask
import java.util.Date

/**
 * Coroutine body shared by several small tasks; [label] selects which one runs.
 * [version] holds the request version for the repository tasks (1 and 2) and the resume state for the others.
 */
class CoroutineTask private constructor(
    @JvmField val label: Int,
    @JvmField var version: Int,
    @JvmField val capturedA: Any?,
    @JvmField val capturedB: Any?,
    completion: t9.d_2?
) : v9.h_2(2, completion), (Any?, Any?) -> Any? {

    /**
     * Label 6 form: the callback is capturedA and the session is capturedB, and the resume state
     * starts at 0.
     */
    constructor(callback: ((Any?) -> Any?)?, session: SessionInfo?, completion: t9.d_2?) :
        this(6, 0, callback, session, completion)

    /**
     * Repository form for labels 1 and 2, where version is the request generation that i compares
     * against repository.generation.
     */
    constructor(repository: ConfigRepository?, version: Int, value: Any?, completion: t9.d_2?, label: Int) :
        this(label, version, repository, value, completion)

    /**
     * General form for labels 0, 4, 5, 7 and 8, where version starts at 0 and serves only as the
     * resume state.
     */
    constructor(capturedA: Any?, capturedB: Any?, completion: t9.d_2?, label: Int) :
        this(label, 0, capturedA, capturedB, completion)

    /**
     * Label 3 form: the job is capturedA, the completion action is capturedB, and the resume state
     * starts at 0.
     */
    constructor(job: ma.d0_2?, onDone: (() -> Any?)?, completion: t9.d_2?) :
        this(3, 0, job, onDone, completion)

    /**
     * Builds a fresh instance through h and then runs it from the start, passing Unit as the
     * first result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (h(p1, p2 as t9.d_2?) as CoroutineTask).i(Unit)
    }

    /**
     * Copies the captured values into a new instance with the same label, so each run gets its own
     * state. Only labels 1 and 2 carry version over. For example, a label 1 task with version 5
     * copies to one with version 5, while every other label restarts at 0.
     */
    override fun h(value: Any?, completion: t9.d_2?): t9.d_2 {
        return when (label) {
            0 -> CoroutineTask(capturedA as StartupTask?, capturedB as String?, completion, 0)
            1 -> CoroutineTask(capturedA as ConfigRepository?, version, capturedB as ConfigResponse?, completion, 1)
            2 -> CoroutineTask(capturedA as ConfigRepository?, version, capturedB as Date?, completion, 2)
            3 -> CoroutineTask(capturedA as ma.d0_2?, capturedB as (() -> Any?)?, completion)
            4 -> CoroutineTask(capturedA as androidx.biometric.u_2?, capturedB as String?, completion, 4)
            5 -> CoroutineTask(capturedA as ((Any?) -> Any?)?, capturedB as CustomerData?, completion, 5)
            6 -> CoroutineTask(capturedA as ((Any?) -> Any?)?, capturedB as SessionInfo?, completion)
            7 -> CoroutineTask(capturedA as MapResultListener?, capturedB as OfferingData?, completion, 7)
            else -> CoroutineTask(capturedA as ListResultListener?, capturedB as List<*>?, completion, 8)
        }
    }

    /**
     * Each resumable branch reads version as its step: 0 is the first entry and higher values mark
     * the suspension point being resumed. Any other value throws IllegalStateException.
     */
    override fun i(result: Any?): Any? {
        return when (label) {
            0 -> {
                var outcome = result
                val state = version
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    p9.a_2.d(outcome)
                } else {
                    p9.a_2.d(outcome)
                    val task = capturedA as StartupTask
                    val name = capturedB as String?
                    version = 1
                    outcome = task.execute(name, this)
                }
                // Returns whatever execute gave back, which may be the suspended marker, straight
                // to the caller.
                outcome
            }
            1 -> {
                p9.a_2.d(result)
                val repository = capturedA as ConfigRepository
                try {
                    val response = capturedB as ConfigResponse?
                    synchronized(repository.lock) {
                        // Only apply the response if no newer request was started meanwhile
                        if (repository.generation.get() == version) {
                            // Passes only the response and nulls for the other arguments. For
                            // example, a request started at generation 3 is dropped once the
                            // generation has moved on to 4.
                            ConfigRepository.updateState(repository, null, response, null, null)
                        }
                    }
                } finally {
                    // Runs in finally so the request is always finished with its own generation,
                    // even when updateState throws.
                    repository.finishRequest(version)
                }
                Unit
            }
            2 -> {
                p9.a_2.d(result)
                val repository = capturedA as ConfigRepository
                try {
                    val refreshDate = capturedB as Date?
                    synchronized(repository.lock) {
                        // Uses the same generation check as label 1, so an outdated request leaves
                        // the fetch fields untouched.
                        if (repository.generation.get() == version) {
                            // Records the current time rather than refreshDate as the last fetch
                            // date.
                            repository.lastFetchDate = Date()
                            repository.lastFetchError = null
                            repository.hasFetched = true
                            // With no refreshDate, or no stored state, nothing is saved. Otherwise
                            // the stored state is rewritten with refreshDate in milliseconds.
                            if (refreshDate != null) {
                                val state = repository.store.load()
                                if (state != null) {
                                    repository.store.save(
                                        PersistedRemoteConfigState.copyWithRefreshTime(state, refreshDate.time)
                                    )
                                }
                            }
                        }
                    }
                } finally {
                    repository.finishRequest(version)
                }
                Unit
            }
            3 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val state = version
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    p9.a_2.d(result)
                } else {
                    p9.a_2.d(result)
                    val job = capturedA as ma.d0_2
                    version = 1
                    // When job.h returns the suspended marker, the action below runs on the resume
                    // with step 1 instead.
                    if (job.h(this) === suspended) {
                        return suspended
                    }
                }
                (capturedB as () -> Any?)()
                // Reached only after job.h has finished, either immediately or after a resume, so
                // the action always runs after the job completes.
                Unit
            }
            4 -> {
                // Three steps: 0 starts the read, 1 resumes after the read and 2 resumes after the
                // write. Every failure is logged and the task ends with unit instead of throwing.
                val unit = Unit
                val helper = capturedA as androidx.biometric.u_2
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                var outcome = result
                val state = version
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // Step 2 resumes after the write, so an error result from it is logged
                        // under the store message.
                        try {
                            p9.a_2.d(outcome)
                            return unit
                        } catch (e: Exception) {
                            BillingLogs.logger.error("Failed to store user Id in Block store: " + e.message, e)
                            return unit
                        }
                    }
                    // Step 1 resumes after the read, and an error result ends the task before any
                    // write.
                    try {
                        p9.a_2.d(outcome)
                    } catch (e: Exception) {
                        BillingLogs.logger.error(
                            "Failed to retrieve Block store data. Will not store userId. Error: " + e.message, e
                        )
                        return unit
                    }
                } else {
                    p9.a_2.d(outcome)
                    try {
                        // Set before the read so that a suspended read resumes at step 1.
                        version = 1
                        outcome = androidx.biometric.u_2.a(helper, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    } catch (e: Exception) {
                        BillingLogs.logger.error(
                            "Failed to retrieve Block store data. Will not store userId. Error: " + e.message, e
                        )
                        return unit
                    }
                }
                // A result that is neither a Map nor null is logged here and stops the task.
                val blockstoreData = try {
                    outcome as Map<*, *>?
                } catch (e: Exception) {
                    BillingLogs.logger.error(
                        "Failed to retrieve Block store data. Will not store userId. Error: " + e.message, e
                    )
                    return unit
                }
                try {
                    val userId = capturedB as String?
                    version = 2
                    if (androidx.biometric.u_2.b(helper, blockstoreData, userId, this) === suspended) {
                        return suspended
                    }
                    unit
                } catch (e: Exception) {
                    BillingLogs.logger.error("Failed to store user Id in Block store: " + e.message, e)
                    unit
                }
            }
            5 -> {
                // Hands a SerializeTask for the CustomerData to ma.a0_2.o with the shared
                // dispatcher. The result is passed to the callback, which may receive null.
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                var outcome = result
                val state = version
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    p9.a_2.d(outcome)
                } else {
                    p9.a_2.d(outcome)
                    val dispatcher = WorkDispatchers.dispatcher.value as kotlinx.coroutines.CoroutineDispatcher
                    val task = SerializeTask(capturedB as CustomerData?, null, 2)
                    // Set before the call so that a suspended call resumes at step 1 and goes
                    // straight to delivery.
                    version = 1
                    outcome = ma.a0_2.o(dispatcher, task, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // The delivery cast is outside any try, so a non-Map result throws
                // ClassCastException.
                val map = outcome as Map<*, *>?
                (capturedA as (Any?) -> Any?)(map)
                Unit
            }
            6 -> {
                // Same flow as label 5, but with the SessionInfo captured by the label 6
                // constructor and mode 3 passed to SerializeTask.
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                var outcome = result
                val state = version
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    p9.a_2.d(outcome)
                } else {
                    p9.a_2.d(outcome)
                    val dispatcher = WorkDispatchers.dispatcher.value as kotlinx.coroutines.CoroutineDispatcher
                    val task = SerializeTask(capturedB as SessionInfo?, null, 3)
                    version = 1
                    outcome = ma.a0_2.o(dispatcher, task, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val map = outcome as Map<*, *>?
                (capturedA as (Any?) -> Any?)(map)
                Unit
            }
            7 -> {
                // Same flow as label 5 for OfferingData, except the map goes to a
                // MapResultListener through onResult.
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                var outcome = result
                val state = version
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    p9.a_2.d(outcome)
                } else {
                    p9.a_2.d(outcome)
                    val dispatcher = WorkDispatchers.dispatcher.value as kotlinx.coroutines.CoroutineDispatcher
                    val task = SerializeTask(capturedB as OfferingData?, null, 4)
                    version = 1
                    outcome = ma.a0_2.o(dispatcher, task, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val map = outcome as Map<*, *>?
                (capturedA as MapResultListener).onResult(map)
                Unit
            }
            else -> {
                // Label 8 is the fallback for every label not matched above. It serializes the
                // captured list and delivers a List instead of a Map.
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                var outcome = result
                val state = version
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    p9.a_2.d(outcome)
                } else {
                    p9.a_2.d(outcome)
                    val dispatcher = WorkDispatchers.dispatcher.value as kotlinx.coroutines.CoroutineDispatcher
                    val task = SerializeTask(capturedB as List<*>?, null, 5)
                    version = 1
                    outcome = ma.a0_2.o(dispatcher, task, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // A result that is neither a List nor null throws here before the listener is
                // called.
                val list = outcome as List<*>?
                (capturedA as ListResultListener).onResult(list)
                Unit
            }
        }
    }
}
