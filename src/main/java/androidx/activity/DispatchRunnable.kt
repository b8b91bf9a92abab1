/*
 * Bundles several small deferred actions into one Runnable, so each can be queued and run later.
 * run() picks a branch by kind, casts target and payload to the types that branch expects, and
 * uses index as its integer argument. Nothing is kept between runs and the branches share no
 * state. A kind that does not match the argument types fails with a ClassCastException only when
 * run, not when the object is built.
 */
package androidx.activity

import android.content.Intent
import android.content.IntentSender
import android.util.Pair
import f1.c1_2
import java.util.concurrent.CopyOnWriteArraySet

/** Runnable whose work is selected by [kind]; [target], [index] and [payload] are its inputs. */
class DispatchRunnable(
    @JvmField val target: Any,
    @JvmField val index: Int,
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : Runnable {
    /** Same as the primary constructor, with the payload before the index. */
    constructor(target: Any, payload: Any?, index: Int, kind: Int) : this(target, index, payload, kind)

    override fun run() {
        when (kind) {
            0 -> { // hands the result to its callback if it was launched, otherwise keeps it as pending
                val reg = target as r_2
                val result = (payload as f.a_2<*>).a
                // A code with no key in reg.a ends the run at once, so the result is dropped
                // without being stored anywhere.
                val key = reg.a[index] ?: return
                val launcher = reg.e[key]
                @Suppress("UNCHECKED_CAST")
                val cb = launcher?.a as e.b_2<Any?>?
                if (cb != null) {
                    // The callback fires only if the key was still in reg.d, and the key is
                    // removed first, so a second delivery for the same key is ignored.
                    if (reg.d.remove(key)) cb.a(result)
                } else {
                    // With no launcher callback, the result is stored in reg.f under the key and
                    // replaces any earlier value there.
                    reg.g.remove(key)
                    reg.f[key] = result
                }
            }
            1 -> { // reports a failed IntentSender launch as a result Intent
                val reg = target as r_2
                val e = payload as IntentSender.SendIntentException
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", e)
                // The failure goes through reg.a with the same index and result code 0, and the
                // exception rides in the Intent extra.
                reg.a(index, 0, intent)
            }
            2 -> { // invokes the event on every listener that has not been released
                @Suppress("UNCHECKED_CAST")
                val listeners = target as CopyOnWriteArraySet<c1.o_2<Any>>
                @Suppress("UNCHECKED_CAST")
                val event = payload as androidx.media3.common.util.ListenerSet.Event<Any>
                val eventCode = index
                // CopyOnWriteArraySet iterates over a snapshot, so listeners added or removed
                // while the event runs do not disturb this loop.
                for (record in listeners) {
                    if (!record.d) {
                        // An index of -1 skips record.b.b; any other value is passed on before the
                        // event is invoked.
                        if (eventCode != -1) record.b.b(eventCode)
                        record.c = true
                        event.invoke(record.a)
                    }
                }
            }
            3 -> {
                val host = target as c1_2
                @Suppress("UNCHECKED_CAST")
                val pair = payload as Pair<Int, androidx.media3.exoplayer.source.MediaSource.MediaPeriodId>
                // The pair's two parts and index are passed on unchanged.
                host.b.h.i(pair.first, pair.second, index)
            }
            4 -> {
                val data = target as i1.k_2
                val first = data.a
                val second = data.b
                (payload as i1.l_2).i(first, second, index)
            }
            else -> {
                val watcher = (target as androidx.media3.exoplayer.video.p_2).c as n3.b_2
                watcher.p(index, payload)
            }
        }
    }
}
