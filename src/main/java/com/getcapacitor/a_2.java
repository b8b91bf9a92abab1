/*
 * Bundles a task selector and up to four captured arguments into one Runnable, so that twelve
 * unrelated deferred jobs can each be posted as a single object. The constructors store the
 * arguments in the fields d, b, c and e in different orders. run() casts the fields back according
 * to the selector kind, so the constructor used and the case that reads the fields must agree on
 * which slot holds which value. Most cases forward to a static method. The media-session cases do
 * their work inline: they build a queue once every item's bitmap result is ready, connect a
 * controller, complete a result, and release an audio track.
 */
package com.getcapacitor;

import android.graphics.Bitmap;
import android.media.AudioTrack;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.biometric.u_2;

import b6.i0_2;

import com.getcapacitor.plugin.SystemBars;
import com.obverel.mystiktv.flux.ObverelFluxJsonPlugin;
import com.obverel.mystiktv.player.ObverelPlayerPlugin;

import com.google.common.util.concurrent.ListenableFuture;

import app.flux.download.DownloadTask;

import app.cast2.c0_2;
import app.cast2.g1_2;
import app.cast2.h_2;
import app.cast2.i1_2;
import app.cast2.k1_2;
import app.cast2.k_2;
import app.cast2.m1_2;
import app.cast2.n0_2;
import app.cast2.p0_2;
import app.cast2.p_2;
import app.cast2.q1_2;
import app.cast2.r_2;
import app.cast2.t1_2;
import app.cast2.y1_2;

import h1.e0_2;

import h3.m_2;
import h3.s_2;

import k9.b_2;

import z0.h0_2;
import z0.k0_2;
import androidx.media3.common.Player;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

//====================================  a_2  ====================================
public final class a_2 implements Runnable {
 // selects the task that run() performs
 public final int kind;
 /**
  * The four slots are untyped, and their meaning depends on kind and on which constructor filled
  * them; a wrong pairing shows up only as a ClassCastException inside run().
  */
 public final Object d;
 public final Object b;
 public final Object c;
 public final Object e;

 /**
  * Fixes the selector at 10; the first string goes to b and the second to d, the order in which
  * case 10 passes them on.
  */
 public a_2(String first, String second, ObverelPlayerPlugin plugin, ImageView view) { this.kind = 10; this.b = first; this.d = second; this.e = plugin; this.c = view; }
 public a_2(ObverelPlayerPlugin plugin, String first, PluginCall call, String second) { this.kind = 11; this.d = plugin; this.b = first; this.c = call; this.e = second; }
 /**
  * In this general form the second object lands in e and the third in c.
  */
 public a_2(Object first, String text, Object second, Object third, int type) { this.kind = type; this.d = first; this.b = text; this.e = second; this.c = third; }
 public a_2(DownloadTask first, kotlin.jvm.functions.Function0 second, PluginCall call, ObverelFluxJsonPlugin plugin) { this.kind = 2; this.d = first; this.e = second; this.c = call; this.b = plugin; }
 /**
  * Unlike the other general constructor, the third object lands in b and the fourth in c, which is
  * the layout cases 3 and 5 read.
  */
 public a_2(Object first, Object second, Object third, Object fourth, int type) { this.kind = type; this.d = first; this.e = second; this.b = third; this.c = fourth; }

 @Override
 public final void run() {
  // Any selector not matched below, 12 or higher, reaches the default branch.
  switch (this.kind) {
   case 0: Bridge.a((Bridge) this.d, (PluginHandle) this.e, (String) this.b, (PluginCall) this.c); return;
   case 1: SystemBars.e((SystemBars) this.d, (String) this.b, (String) this.e, (PluginCall) this.c); return;
   case 2: ObverelFluxJsonPlugin.runSurExecuteurTask((DownloadTask) this.d, (kotlin.jvm.functions.Function0) this.e, (PluginCall) this.c, (ObverelFluxJsonPlugin) this.b); return;
   case 3:
    u_2 manager = (u_2) this.d;
    AtomicBoolean atomicBoolean = (AtomicBoolean) this.e;
    g3.e_2 connectionRequest = (g3.e_2) this.b;
    AtomicBoolean atomicBoolean2 = (AtomicBoolean) this.c;
    // The flag check and the call to z both happen while holding manager.b. If the first flag is
    // already set, z is skipped and the second flag records that skip.
    synchronized (manager.b) {
     if (atomicBoolean.get()) {
      atomicBoolean2.set(true);
      return;
     }
     manager.z(connectionRequest);
     return;
    }
   case 4:
    n0_2 sessionHolder = (n0_2) this.d;
    AtomicInteger readyCount = (AtomicInteger) this.e;
    ArrayList mediaItems = (ArrayList) this.b;
    ArrayList bitmapResults = (ArrayList) this.c;
    // Only the run that raises the shared counter to the item count builds the queue. With three
    // items, the first two runs return at the bottom without effect and the third builds all three
    // entries.
    if (readyCount.incrementAndGet() == mediaItems.size()) {
     ArrayList queueItems = new ArrayList();
     for (int index = 0; index < bitmapResults.size(); index++) {
      ListenableFuture pendingResult = (ListenableFuture) bitmapResults.get(index);
      Bitmap bitmap = null;
      // A null or failed pending result leaves bitmap null, so that entry is built without an
      // image instead of aborting the whole queue.
      if (pendingResult != null) {
       try {
        bitmap = (Bitmap) b_2.S(pendingResult);
       } catch (CancellationException | ExecutionException failure) {
        Object lock = c1.a_2.b;
        synchronized (lock) {
         Log.d("MediaSessionLegacyStub", androidx.media3.common.util.Log.appendThrowableString("Failed to get bitmap", failure));
        }
       }
      }
      h0_2 mediaItemEntry = (h0_2) mediaItems.get(index);
      // static read that forces initialization of k_2
      int conversionsFlag = k_2.a;
      // An empty media id is passed on as null.
      String mediaId = mediaItemEntry.a.equals("") ? null : mediaItemEntry.a;
      k0_2 metadata = mediaItemEntry.d;
      Bundle extras = metadata.I;
      CharSequence title = metadata.a;
      CharSequence subtitle = metadata.f;
      AbstractCollection actionIds = metadata.J;
      Integer mediaType = metadata.H;
      Integer folderType = metadata.p;
      // The extras are copied before any key is added, so the item's own Bundle is never modified.
      if (extras != null) {
       extras = new Bundle(extras);
      }
      // A folder type of -1 counts as absent, the same as null.
      boolean hasFolderType = folderType != null && folderType.intValue() != -1;
      boolean hasMediaType = mediaType != null;
      if (hasFolderType || hasMediaType) {
       if (extras == null) {
        extras = new Bundle();
       }
       if (hasFolderType) {
        extras.putLong("android.media.extra.BT_FOLDER_TYPE", k_2.a(folderType));
       }
       if (hasMediaType) {
        extras.putLong("androidx.media3.session.EXTRAS_KEY_MEDIA_TYPE_COMPAT", mediaType.intValue());
       }
      }
      if (!actionIds.isEmpty()) {
       if (extras == null) {
        extras = new Bundle();
       }
       extras.putStringArrayList("androidx.media.utils.extras.CUSTOM_BROWSER_ACTION_ID_LIST", new ArrayList<String>(actionIds));
      }
      CharSequence displayTitle = metadata.e;
      CharSequence description;
      // Without a display title, the first three non-empty texts found in m_2.d order become
      // title, subtitle and description. If only two are found, description stays null.
      if (displayTitle == null) {
       // take the first three non-empty texts in the preferred key order
       CharSequence[] texts = new CharSequence[3];
       int filled = 0;
       int keyIndex = 0;
       while (filled < 3 && keyIndex < m_2.d.length) {
        String key = m_2.d[keyIndex];
        keyIndex++;
        CharSequence text;
        switch (key) {
         case "android.media.metadata.ARTIST": text = metadata.b; break;
         case "android.media.metadata.WRITER": text = metadata.z; break;
         case "android.media.metadata.DISPLAY_SUBTITLE": text = subtitle; break;
         case "android.media.metadata.COMPOSER": text = metadata.A; break;
         case "android.media.metadata.ALBUM": text = metadata.c; break;
         case "android.media.metadata.TITLE": text = title; break;
         case "android.media.metadata.ALBUM_ARTIST": text = metadata.d; break;
         default: text = null; break;
        }
        if (!TextUtils.isEmpty(text)) {
         texts[filled] = text;
         filled++;
        }
       }
       displayTitle = texts[0];
       subtitle = texts[1];
       description = texts[2];
      } else {
       // With an explicit display title, the plain title is kept in the extras under its own key.
       description = metadata.g;
       if (extras == null) {
        extras = new Bundle();
       }
       extras.putCharSequence("androidx.media3.mediadescriptioncompat.title", title);
      }
      h3.l_2 mediaDescription = new h3.l_2(mediaId, displayTitle, subtitle, description, bitmap, metadata.m, extras, mediaItemEntry.f.a);
      // Inside this loop index is never -1, so the queue id is always the item's position in the
      // list.
      long queueId = index == -1 ? -1L : index;
      queueItems.add(new s_2(mediaDescription, queueId));
     }
     // The finished list is handed over in one call, after all items are converted.
     p0_2.S(((p0_2) sessionHolder.e).l, queueItems);
     return;
    }
    return;
   case 5:
    k1_2 controllerRegistry = (k1_2) this.d;
    r_2 controllerKey = (r_2) this.e;
    c0_2 sessionImpl = (c0_2) this.b;
    g3.i controllerStubHolder = (g3.i) this.c;
    u_2 connectedControllers = controllerRegistry.c;
    boolean connected = false;
    try {
     // The pending key is removed first, so it is dropped even when sessionImpl.i() is true and
     // the method returns early.
     controllerRegistry.d.remove(controllerKey);
     if (sessionImpl.i()) {
      return;
     }
     g1_2 controllerInfo = (g1_2) controllerKey.d;
     androidx.media3.common.util.Assertions.checkStateNotNull(controllerInfo);
     IBinder asBinder = ((h_2) controllerInfo.a).asBinder();
     p_2 connectionResult = sessionImpl.l(controllerKey);
     // A repeated request is only logged; the controller is still registered again with the new
     // result.
     if (connectedControllers.J(controllerKey)) {
      androidx.media3.common.util.Log.w("MediaSessionStub", "Controller " + controllerKey + " has sent connection request multiple times");
     }
     connectedControllers.c(asBinder, controllerKey, connectionResult.a, connectionResult.b);
     f5.k_2 controllerSequence = connectedControllers.I(controllerKey);
     // Without a sequence for this key nothing is sent, and the finally block tells the controller
     // to disconnect.
     if (controllerSequence == null) {
      androidx.media3.common.util.Log.w("MediaSessionStub", "Ignoring connection request from unknown controller info");
      return;
     }
     q1_2 playerWrapper = sessionImpl.t;
     m1_2 peerInfo = controllerRegistry.g0(playerWrapper.P0());
     MediaSession.Token token = (MediaSession.Token) ((h3.p_2) sessionImpl.h.l.b).c.b;
     i0_2 mediaDefaults = connectionResult.c;
     // Null values from the connection result fall back to the session's y and z.
     if (mediaDefaults == null) {
      mediaDefaults = sessionImpl.y;
     }
     i0_2 mediaDefaults2 = connectionResult.d;
     if (mediaDefaults2 == null) {
      mediaDefaults2 = sessionImpl.z;
     }
     i0_2 mediaDefaults3 = sessionImpl.r;
     t1_2 sessionCommands = connectionResult.a;
     Player.Commands timelineSpan = connectionResult.b;
     Player.Commands playerSpan = playerWrapper.y();
     y1_2 sessionInfo = sessionImpl.j.a;
     sessionInfo.getClass();
     Bundle bundle = sessionInfo.d;
     Bundle bundle2 = sessionImpl.A;
     g3.g_2 connectionParams = new g3.g_2(controllerRegistry, mediaDefaults, mediaDefaults2, mediaDefaults3, sessionCommands, timelineSpan, playerSpan, new Bundle(bundle), bundle2, peerInfo, token);
     // i() is checked a second time just before sending. If it is true, connected stays false and
     // the controller is disconnected in finally.
     if (sessionImpl.i()) {
      return;
     }
     // A RemoteException leaves connected false, which leads to the disconnect in finally.
     try {
      ((h_2) controllerStubHolder).i(controllerSequence.d(), connectionParams.a(controllerKey.c));
      connected = true;
     } catch (RemoteException ignored) {
     }
     if (connected && (!sessionImpl.x || !c0_2.j(controllerKey))) {
      sessionImpl.e.getClass();
     }
    } finally {
     // a controller that did not get connected is told to disconnect
     if (!connected) {
      // A failure of the disconnect call itself is ignored.
      try {
       ((h_2) controllerStubHolder).e0();
      } catch (RemoteException ignored) {
      }
     }
    }
    return;
   case 6:
    c0_2 sessionImpl2 = (c0_2) this.d;
    androidx.media3.common.util.Consumer valueAcceptor = (androidx.media3.common.util.Consumer) this.b;
    f6.c0_2 resultSetterImpl = (f6.c0_2) this.e;
    ListenableFuture pendingResult2 = (ListenableFuture) this.c;
    // The result setter is always completed: with null when i() is true or accept succeeds, and
    // with the thrown error otherwise.
    if (sessionImpl2.i()) {
     resultSetterImpl.l(null);
     return;
    }
    try {
     valueAcceptor.accept(pendingResult2);
     resultSetterImpl.l(null);
     return;
    } catch (Throwable th2) {
     resultSetterImpl.m(th2);
     return;
    }
   case 7:
    c0_2 sessionImpl3 = (c0_2) this.d;
    i1_2 listenerNotifier = (i1_2) this.e;
    r_2 controllerKey2 = (r_2) this.b;
    List list = (List) this.c;
    // Listeners are not notified once i() reports true.
    if (sessionImpl3.i()) {
     return;
    }
    listenerNotifier.b(sessionImpl3.t, controllerKey2, list);
    return;
   case 8:
    AudioTrack audioTrack = (AudioTrack) this.d;
    h1.n_2 callback = (h1.n_2) this.e;
    Handler handler = (Handler) this.b;
    androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig playbackParams = (androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig) this.c;
    // The finally block runs even if flush or release throws.
    try {
     audioTrack.flush();
     audioTrack.release();
     return;
    } finally {
     // The callback is posted only when the handler's thread is still alive.
     if (callback != null && handler.getLooper().getThread().isAlive()) {
      handler.post(new a1.f_2(26, callback, playbackParams));
     }
     // m0 is decremented once per run under the k0 lock. The run that brings it to zero shuts down
     // l0 and clears it, so any later user finds l0 null.
     synchronized (e0_2.k0) {
      int remaining = e0_2.m0 - 1;
      e0_2.m0 = remaining;
      if (remaining == 0) {
       e0_2.l0.shutdown();
       e0_2.l0 = null;
      }
     }
    }
   case 9: ObverelPlayerPlugin.applyEpisodeVignette((View) this.d, (String) this.b, (kotlin.jvm.functions.Function1) this.e, (Bitmap) this.c); return;
   case 10: ObverelPlayerPlugin.loadZapLogo2((String) this.b, (String) this.d, (ObverelPlayerPlugin) this.e, (ImageView) this.c); return;
   case 11: ObverelPlayerPlugin.applyZapChannelEpg((ObverelPlayerPlugin) this.d, (String) this.b, (PluginCall) this.c, (String) this.e); return;
   // Receives every selector not handled above, expecting the plugin in d, the list in e, the
   // string in b and the call in c.
   default: ObverelPlayerPlugin.setUpcomingEpisodesAndResolve((ObverelPlayerPlugin) this.d, (ArrayList) this.e, (String) this.b, (PluginCall) this.c); return;
  }
 }
}
