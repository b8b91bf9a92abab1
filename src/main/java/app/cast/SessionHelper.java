/*
 * Bundles several unrelated helpers behind five untyped fields whose meaning is fixed by the
 * constructor that built the instance: a cast session log, billing callbacks and sync reporting, a
 * builder that groups primitives by key prefix, a timed caption cue source, an event request
 * sender, an image source loader and product-token validation. Each method casts the fields to the
 * types its matching constructor stored, so it works only on an instance built that way; any other
 * instance fails with ClassCastException or NullPointerException. The mutable fields carry state
 * between calls: addMessage, getOrCreateSession and flushSession pass the current y6_2 through
 * session, while setSource and cancelTask keep the running loader in session and its Uri in
 * settings.
 */
package app.cast;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.a0_2;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;

import analytics.SyncType;

import app.billing.ProductToken;
import app.billing.ResultListener;
import app.billing3.DispatchRunnable;
import app.cast2.ModeHandler;

import cache.Cache;

import caption.CueStyle;
import caption.CueTree;
import caption.SpanMarker;

import kotlin.collections.MapsKt;

import com.google.android.gms.internal.cast.a2_2;
import com.google.android.gms.internal.cast.c2_2;
import com.google.android.gms.internal.cast.h5_2;
import com.google.android.gms.internal.cast.j3_2;
import com.google.android.gms.internal.cast.m2_2;
import com.google.android.gms.internal.cast.n1_2;
import com.google.android.gms.internal.cast.q0_2;
import com.google.android.gms.internal.cast.q4_2;
import com.google.android.gms.internal.cast.u1_2;
import com.google.android.gms.internal.cast.w1_2;
import com.google.android.gms.internal.cast.y1_2;
import com.google.android.gms.internal.cast.y6_2;
import com.google.android.gms.internal.cast.z6_2;

import completion.Completion;

import com.google.crypto.tink.internal.MonitoringAnnotations;

import cue.CueBuilder;
import cue.CueData;

import event.Encoder;
import event.Mapper;
import event.Metadata;
import event.Request;

import guard.Logger2;

import h5.r_2;

import inject.ProviderFactory;

import json.JsonUtils;

import keys.KeyParams;

import logging.LogTag;

import media.HandlerFactory;
import media.MediaUtil;

import presentation.Presenter;

import com.google.crypto.tink.util.Bytes;
import cipher.PrimitiveEntry;
import com.google.crypto.tink.Key;

import purchase.Config;
import purchase.PurchaseResult;
import purchase.ResponseInfo;
import purchase.SessionInfo;

import purchases.internal.callbacks.PurchaseTask;

import purchasing.BillingLogs;
import purchasing.BillingSource;

import scheduling.Dispatcher;
import scheduling.ExecutorHolder;

import source.MediaSource;

import storage.Action;

import store.Store;

import subtitle.Lifecycle;

import supply.Supplier;

import t6.e1_2;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.proto.KeyStatusType;

import task.TaskProvider;

import time.TimeUtil;

import tracking.Callback;

import transport.RequestBody;
import transport.RequestConfig;
import transport.RequestHeader;
import transport.RequestMessage;

import validation.ValidationHelper;
import validation.ValidationPolicy;
import validation.Validator;

import volume.CastVolume;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;

public final class SessionHelper implements ResultListener, ProviderFactory, Lifecycle {
    /**
     * Every constructor assigns owner exactly once; the other four fields are reassigned by
     * methods such as addMessage, addPrimitive, setSource, cancelTask and flushSession.
     */
    public final Object owner;
    public Object payload;
    public Object settings;
    public Object session;
    public Object executor;

    /**
     * Leaves session null, so the first addMessage or getOrCreateSession builds the y6_2; settings
     * holds the app id that is passed as the second argument whenever a y6_2 is created.
     */
    public SessionHelper(q0_2 context, com.google.android.gms.internal.cast.d_2 options, String appId) {
        this.owner = context;
        this.payload = options;
        this.settings = appId;
        this.executor = new q4_2(this);
    }

    /**
     * The sessionHelper.getClass() call makes a null helper throw NullPointerException before any
     * work starts. When the Intrinsics.areEqual check on the current thread and the main looper's thread fails,
     * the action is posted instead of being run; otherwise it runs synchronously on the caller's
     * thread.
     */
    public static final void runOnMainThread(SessionHelper sessionHelper, org.apache.cordova.b_2 callbackContext, Completion completion) {
        sessionHelper.getClass();
        Action action = new Action(23, callbackContext, completion);
        if (!Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
            // Expects executor to hold a Handler, as the billing constructor provides. If it is
            // null, a new main-looper Handler is created for this single post and is not stored.
            Handler handler = (Handler) sessionHelper.executor;
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            handler.post(new DispatchRunnable(1, action));
            return;
        }
        action.run();
    }

    public static final void reportSyncResult(SessionHelper sessionHelper, PurchaseResult purchaseResult, Date date) {
        // Expects executor to hold a Callback; when it is null the method returns without
        // reporting anything.
        Callback callback = (Callback) sessionHelper.executor;
        if (callback != null) {
            // error_code and error_message stay null when either the result or its error is null.
            Integer errorCode = null;
            String errorMessage = null;
            if (purchaseResult != null) {
                ResponseInfo responseInfo = purchaseResult.error;
                if (responseInfo != null) {
                    errorCode = responseInfo.getCode();
                    errorMessage = responseInfo.getMessage();
                }
            }
            kotlin.Pair[] keyValuePairs = new kotlin.Pair[3];
            // Time from the start date to now. A sync that began 1500 ms ago gives an elapsed
            // value of 1500, which TimeUtil.toMillis then converts for the response_time_millis
            // entry.
            long elapsed = BillingLogs.elapsedMillis(date, new Date());
            SyncType syncType = SyncType.SYNC_PURCHASES_RESULT;
            keyValuePairs[0] = new kotlin.Pair("error_code", errorCode);
            keyValuePairs[1] = new kotlin.Pair("error_message", errorMessage);
            keyValuePairs[2] = new kotlin.Pair("response_time_millis", TimeUtil.toMillis(elapsed));
            callback.report(syncType, JsonUtils.toJson(MapsKt.mapOf(keyValuePairs)));
        }
    }

    /**
     * Type 2 starts a fresh y6_2: any current one is flushed first, so its recorded data is sent
     * before the new one replaces it. Every other type appends to the current state, creating one
     * on demand.
     */
    public static void addMessage(SessionHelper sessionHelper, z6_2 mediaMessage) {
        int type = mediaMessage.e;
        if (type == 2 && ((y6_2) sessionHelper.session) != null) {
            sessionHelper.flushSession();
        }
        if (type == 2) {
            q0_2 context = (q0_2) sessionHelper.owner;
            String appId = (String) sessionHelper.settings;
            // This path does not call b(1) on the new y6_2, unlike getOrCreateSession; code that
            // changes either creation path must keep that difference in mind.
            sessionHelper.session = new y6_2(context, appId);
        } else {
            sessionHelper.session = sessionHelper.getOrCreateSession();
        }
        y6_2 mediaSessionState = (y6_2) sessionHelper.session;
        r_2.e(mediaSessionState);
        // The session's h is copied into the message's d; flushSession later encodes the message's
        // b minus this d as its duration.
        mediaMessage.d = mediaSessionState.h;
        mediaSessionState.b.add(mediaMessage);
    }

    @Override
    public int findIndex(long timeUs) {
        long[] startTimeMicros = (long[]) this.payload;
        int binarySearch = MediaUtil.binarySearch(startTimeMicros, timeUs, false);
        if (binarySearch < startTimeMicros.length) {
            return binarySearch;
        }
        return -1;
    }

    @Override
    public long timeAt(int index) {
        // There is no bounds check, so an index outside 0..size()-1 throws
        // ArrayIndexOutOfBoundsException.
        return ((long[]) this.payload)[index];
    }

    /**
     * Adds one key's primitive to a map keyed by output prefix and to a flat list of all entries.
     * A null payload map counts as the built state and is rejected; keys must be ENABLED, and at
     * least one of the two primitive objects must be non-null.
     */
    public void addPrimitive(Object fullPrimitive, Object primitive, e1_2 keyTemplate, boolean primary) throws GeneralSecurityException {
        byte[] prefix;
        if (((ConcurrentHashMap) this.payload) == null) {
            throw new IllegalStateException("addPrimitive cannot be called after build");
        }
        if (fullPrimitive == null && primitive == null) {
            throw new GeneralSecurityException("at least one of the `fullPrimitive` or `primitive` must be set");
        }
        if (keyTemplate.D() != KeyStatusType.ENABLED) {
            throw new GeneralSecurityException("only ENABLED key is allowed");
        }
        Integer id = keyTemplate.B();
        OutputPrefixType outputPrefixType = keyTemplate.C();
        OutputPrefixType rawPrefixType = OutputPrefixType.RAW;
        // For RAW output the key id is replaced with null before KeyParams.create, so the
        // parameters used to look up the PrimitiveKey carry no id.
        if (outputPrefixType == rawPrefixType) {
            id = null;
        }
        serialization.KeyParams parameters = serialization.KeyParams.create(keyTemplate.A().B(), keyTemplate.A().C(), keyTemplate.A().A(), keyTemplate.C(), id);
        Key primitiveKey = o6.m_2.b.a(parameters);
        // The prefix depends on the output prefix type: ordinal 1 gets a 0x01 marker, 2 and 4 a 0x00 marker, 3 none.
        int ordinal = keyTemplate.C().ordinal();
        // The id is written big-endian after the marker byte, as ByteBuffer does by default. For
        // ordinal 1 and id 0x00000102 the prefix is the five bytes 01 00 00 01 02; ordinal 3 uses
        // RAW_PREFIX, and any other ordinal throws.
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal == 3) {
                    prefix = com.google.crypto.tink.CryptoFormat.RAW_PREFIX;
                } else {
                    if (ordinal != 4) {
                        throw new GeneralSecurityException("unknown output prefix type");
                    }
                    prefix = ByteBuffer.allocate(5).put((byte) 0).putInt(keyTemplate.B()).array();
                }
            } else {
                prefix = ByteBuffer.allocate(5).put((byte) 0).putInt(keyTemplate.B()).array();
            }
        } else {
            prefix = ByteBuffer.allocate(5).put((byte) 1).putInt(keyTemplate.B()).array();
        }
        PrimitiveEntry entry =
                new PrimitiveEntry(
                        fullPrimitive,
                        primitive,
                        prefix,
                        keyTemplate.D(),
                        keyTemplate.C(),
                        keyTemplate.B(),
                        keyTemplate.A().B(),
                        primitiveKey);
        ConcurrentHashMap entriesByPrefix = (ConcurrentHashMap) this.payload;
        ArrayList allEntries = (ArrayList) this.settings;
        ArrayList newEntries = new ArrayList();
        newEntries.add(entry);
        byte[] entryPrefix = entry.prefix;
        // The map key wraps a copy of the prefix, so the key does not share the entry's own array.
        byte[] prefixCopy = entryPrefix != null ? Arrays.copyOf(entryPrefix, entryPrefix.length) : null;
        Bytes wrapper = Bytes.copyFrom(prefixCopy);
        // put returns the list previously stored under this prefix. When one exists, the new list
        // replaces it with the old entries followed by the new one, so entries sharing a prefix
        // keep insertion order and every stored list is unmodifiable.
        List list =
                (List)
                        entriesByPrefix.put(wrapper, Collections.unmodifiableList(newEntries));
        if (list != null) {
            ArrayList mergedEntries = new ArrayList();
            mergedEntries.addAll(list);
            mergedEntries.add(entry);
            entriesByPrefix.put(wrapper, Collections.unmodifiableList(mergedEntries));
        }
        // The flat list receives every entry, even when several share a prefix.
        allEntries.add(entry);
        if (primary) {
            // A second primary throws IllegalStateException; by this point that entry has already
            // been added to both the map and the list.
            if (((PrimitiveEntry) this.session) != null) {
                throw new IllegalStateException("you cannot set two primary primitives");
            }
            this.session = entry;
        }
    }

    @Override
    public void onResult(a4.k_2 billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        ((Handler) this.owner)
                .post(
                        new PurchaseTask(
                                3,
                                (ArrayList) this.executor,
                                (AtomicBoolean) this.payload,
                                billingResult,
                                (org.apache.cordova.b_2) this.settings,
                                (a4.c_2) this.session));
    }

    @Override
    public void onFailure() {
        ((Handler) this.owner)
                .post(
                        new androidx.emoji2.text.l_2(
                                (a4.c_2) this.session,
                                (AtomicBoolean) this.payload,
                                (org.apache.cordova.b_2) this.settings,
                                16));
    }

    @Override
    public Object get() {
        Executor executor = (Executor) ((o9.a_2) this.owner).get();
        j4.e_2 backends = (j4.e_2) ((o9.a_2) this.payload).get();
        Supplier supplier = (Supplier) ((Supplier) this.settings).get();
        Store store = (Store) ((o9.a_2) this.session).get();
        Logger2 logger2 = (Logger2) ((o9.a_2) this.executor).get();
        return new Dispatcher(executor, backends, supplier, store, logger2);
    }

    /**
     * Synchronized on this, like isValid, so both read the holder in settings under the same lock.
     */
    public synchronized SessionInfo getSessionInfo() {
        return (SessionInfo) ((com.google.android.gms.internal.cast.f0_2) this.settings).b;
    }

    /**
     * True when Validator.validate accepts the holder's c date with the cache and the DEFAULT
     * policy, or when Intrinsics.areEqual on executor and the token's locale tags returns false. The
     * constructor that sets the token leaves executor null.
     */
    public synchronized boolean isValid(boolean force) {
        return Validator.validate(
                        (Date) ((com.google.android.gms.internal.cast.f0_2) this.settings).c,
                        force,
                        (Cache) this.payload,
                        ValidationPolicy.DEFAULT)
                || !Intrinsics.areEqual(
                        (String) this.executor, ((ProductToken) this.session).getLocaleTags());
    }

    @Override
    public List buildCues(long timeUs) {
        CueTree cueTree = (CueTree) this.owner;
        Map globalStyles = (Map) this.settings;
        HashMap styles = (HashMap) this.session;
        HashMap images = (HashMap) this.executor;
        ArrayList imageRefs = new ArrayList();
        // Each collected Pair holds a style key in first and an image key in second.
        cueTree.collectBitmaps(timeUs, cueTree.root, imageRefs);
        TreeMap textCues = new TreeMap();
        cueTree.collectSpans(timeUs, false, cueTree.root, textCues);
        // collectSpans and collectStyles must run in this order on the same TreeMap, so that
        // styles are applied to the spans already collected for timeUs.
        cueTree.collectStyles(timeUs, globalStyles, styles, cueTree.root, textCues);
        ArrayList cues = new ArrayList();
        Iterator it = imageRefs.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            String encoded = (String) images.get(pair.second);
            // A reference whose image key is missing from the map is skipped without producing a
            // cue.
            if (encoded != null) {
                // Base64 flag 0 is Base64.DEFAULT. The decoded bytes go straight to BitmapFactory,
                // which returns null for data it cannot decode.
                byte[] bytes = Base64.decode(encoded, 0);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                CueStyle cueStyle = (CueStyle) styles.get(pair.first);
                // A missing style makes getClass() throw NullPointerException, so every style key
                // referenced by the tree must be present in the styles map.
                cueStyle.getClass();
                cues.add(
                        new CueBuilder(
                                null,
                                null,
                                null,
                                bitmap,
                                cueStyle.line,
                                0,
                                cueStyle.lineAnchor,
                                cueStyle.position,
                                0,
                                Integer.MIN_VALUE,
                                -3.4028235E38f,
                                cueStyle.textSize,
                                cueStyle.width,
                                false,
                                -16777216,
                                cueStyle.textColor,
                                0.0f));
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) textCues.entrySet()) {
            CueStyle cueStyle = (CueStyle) styles.get(entry.getKey());
            cueStyle.getClass();
            CueData cueData = (CueData) entry.getValue();
            CharSequence charSequence = cueData.text;
            charSequence.getClass();
            // The cast requires collectSpans to have produced a SpannableStringBuilder for every
            // cue; the edits below change that builder in place.
            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) charSequence;
            for (SpanMarker spanMarker :
                    (SpanMarker[])
                            spannableStringBuilder.getSpans(
                                    0, spannableStringBuilder.length(), SpanMarker.class)) {
                // Each marker's whole range is replaced with nothing, so the text it covers is
                // dropped before spacing is normalized.
                spannableStringBuilder.replace(
                        spannableStringBuilder.getSpanStart(spanMarker),
                        spannableStringBuilder.getSpanEnd(spanMarker),
                        "");
            }
            // Collapse runs of spaces and trim spaces around line breaks and at both ends.
            for (int i = 0; i < spannableStringBuilder.length(); i++) {
                // For a space at i, the count of spaces that follow is deleted starting at i,
                // which keeps exactly one space. For "a" followed by three spaces and "b": i=1,
                // start=2, end=4, count=2, delete(1,3) gives "a b".
                if (spannableStringBuilder.charAt(i) == ' ') {
                    int start = i + 1;
                    int end = start;
                    while (end < spannableStringBuilder.length()
                            && spannableStringBuilder.charAt(end) == ' ') {
                        end++;
                    }
                    int count = end - start;
                    if (count > 0) {
                        spannableStringBuilder.delete(i, i + count);
                    }
                }
            }
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(0) == ' ') {
                spannableStringBuilder.delete(0, 1);
            }
            // Because runs were already collapsed to one space, deleting a single space after each
            // newline is enough.
            for (int i = 0; i < spannableStringBuilder.length() - 1; i++) {
                if (spannableStringBuilder.charAt(i) == '\n'
                        && spannableStringBuilder.charAt(i + 1) == ' ') {
                    spannableStringBuilder.delete(i + 1, i + 2);
                }
            }
            if (spannableStringBuilder.length() > 0
                    && spannableStringBuilder.charAt(spannableStringBuilder.length() - 1) == ' ') {
                spannableStringBuilder.delete(
                        spannableStringBuilder.length() - 1, spannableStringBuilder.length());
            }
            // The trailing-space check comes before this loop, so "x \n" first loses the space
            // here and then its final newline below, ending as "x".
            for (int i = 0; i < spannableStringBuilder.length() - 1; i++) {
                if (spannableStringBuilder.charAt(i) == ' '
                        && spannableStringBuilder.charAt(i + 1) == '\n') {
                    spannableStringBuilder.delete(i, i + 1);
                }
            }
            // Only one final newline is removed; two trailing newlines would leave one.
            if (spannableStringBuilder.length() > 0
                    && spannableStringBuilder.charAt(spannableStringBuilder.length() - 1) == '\n') {
                spannableStringBuilder.delete(
                        spannableStringBuilder.length() - 1, spannableStringBuilder.length());
            }
            // Positioning, size and colour always come from the region style, overwriting whatever
            // the span pass set on cueData.
            float line = cueStyle.line;
            int lineType = cueStyle.lineType;
            cueData.line = line;
            cueData.lineType = lineType;
            cueData.lineAnchor = cueStyle.lineAnchor;
            cueData.position = cueStyle.position;
            cueData.textSize = cueStyle.textSize;
            float size = cueStyle.size;
            int positionAnchor = cueStyle.positionAnchor;
            cueData.size = size;
            cueData.positionAnchor = positionAnchor;
            cueData.textColor = cueStyle.textColor;
            cues.add(cueData.build());
        }
        return cues;
    }

    /**
     * Builds one event request and hands it to the dispatcher's executor, returning before it is
     * sent. Expects the five-argument constructor to supply the base header in owner, the path in
     * payload, the encoder in settings, the mapper in session and the RequestConfig in executor.
     */
    public void sendRequest(Request request) {
        ModeHandler mode = new ModeHandler(15);
        RequestConfig requestConfig = (RequestConfig) this.executor;
        String path = (String) this.payload;
        Mapper mapper = (Mapper) this.session;
        Encoder encoder = (Encoder) this.settings;
        ExecutorHolder executorHolder = requestConfig.executorHolder;
        Metadata metadata = request.metadata;
        RequestHeader requestHeader = (RequestHeader) this.owner;
        // The outgoing header copies key and value from the stored header but takes its metadata
        // from this request, so the stored header is never changed.
        a0_2 headerBuilder = RequestHeader.builder();
        headerBuilder.H(requestHeader.key);
        headerBuilder.d = metadata;
        headerBuilder.c = requestHeader.value;
        RequestHeader header = headerBuilder.g();
        KeyParams eventBuilder = new KeyParams();
        eventBuilder.headers = new HashMap();
        eventBuilder.encoder = requestConfig.encoderFactory.create();
        eventBuilder.decoder = requestConfig.decoderFactory.create();
        eventBuilder.path = path;
        // The body bytes are produced by applying the mapper to the request payload; the mapper's
        // result must be a byte[] or the cast fails.
        eventBuilder.body = new RequestBody(encoder, (byte[]) mapper.apply(request.payload));
        eventBuilder.retry = request.retry;
        RequestMessage message = eventBuilder.build();
        // Requires the config's executorHolder to be a Dispatcher, such as the one get() builds; a
        // fresh ModeHandler(15) is created for every call.
        Dispatcher dispatcher = (Dispatcher) executorHolder;
        dispatcher.executor.execute(
                new androidx.emoji2.text.l_2(dispatcher, header, mode, message));
    }

    @Override
    public int size() {
        // Number of distinct event times gathered by the cue constructor.
        return ((long[]) this.payload).length;
    }

    /**
     * A null uri only stops the current load. Passing the Uri that is already loading does
     * nothing, so the load is not restarted; any other Uri cancels the old load and starts a new
     * one.
     */
    public void setSource(Uri uri) {
        Context context = (Context) this.owner;
        if (uri == null) {
            cancelTask();
        } else if (!uri.equals((Uri) this.settings)) {
            cancelTask();
            this.settings = uri;
            int width = ((MediaSource) this.payload).width;
            // If either dimension is 0, both are passed as 0; for example width 640 and height 0
            // creates SourceLoader(context, 0, 0, this).
            if (width == 0 || ((MediaSource) this.payload).height == 0) {
                this.session = new SourceLoader(context, 0, 0, this);
            } else {
                this.session = new SourceLoader(context, width, ((MediaSource) this.payload).height, this);
            }
            AsyncTask asyncTask = (SourceLoader) this.session;
            r_2.e(asyncTask);
            Uri source = (Uri) this.settings;
            r_2.e(source);
            // THREAD_POOL_EXECUTOR lets this load run alongside other AsyncTasks instead of
            // queueing behind them on the serial executor.
            asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, source);
        }
    }

    /**
     * cancel(true) lets the running task be interrupted. Clearing settings means a later setSource
     * with the same Uri starts a new load instead of being ignored.
     */
    public void cancelTask() {
        AsyncTask asyncTask = (SourceLoader) this.session;
        if (asyncTask != null) {
            asyncTask.cancel(true);
            this.session = null;
        }
        this.settings = null;
    }

    /**
     * Created on first use and then reused until flushSession clears it; this path calls b(1) on
     * each new instance.
     */
    public y6_2 getOrCreateSession() {
        if (((y6_2) this.session) == null) {
            q0_2 context = (q0_2) this.owner;
            String appId = (String) this.settings;
            this.session = new y6_2(context, appId);
            ((y6_2) this.session).b(1);
        }
        return (y6_2) this.session;
    }

    /**
     * Encodes everything recorded on the current y6_2 into one u1_2 and hands it to the state's f
     * with 233, then clears session so that the next message starts a new state. With no current
     * state it does nothing.
     */
    public void flushSession() {
        y6_2 mediaSessionState = (y6_2) this.session;
        if (mediaSessionState != null) {
            Map channelStats = mediaSessionState.e;
            List queueItemInfos = mediaSessionState.d;
            List items = mediaSessionState.c;
            List media = mediaSessionState.b;
            CastVolume castVolume = mediaSessionState.j;
            // Detaching the volume listener first stops the flushed state from receiving further
            // volume callbacks.
            if (castVolume != null) {
                castVolume.listener = null;
                mediaSessionState.j = null;
            }
            long startTime = mediaSessionState.i;
            h5_2 clientMessage = u1_2.m();
            // Every setter on a builder is preceded by c() on that builder; new fields must keep
            // that pairing.
            clientMessage.c();
            u1_2.t((u1_2) clientMessage.b, startTime);
            String applicationSessionId = mediaSessionState.l;
            if (applicationSessionId != null) {
                clientMessage.c();
                u1_2.y((u1_2) clientMessage.b, applicationSessionId);
            }
            String sessionTag = mediaSessionState.m;
            if (sessionTag != null) {
                clientMessage.c();
                u1_2.u((u1_2) clientMessage.b, sessionTag);
            }
            h5_2 streamInfoBuilder = n1_2.l();
            String senderPackage = y6_2.o;
            streamInfoBuilder.c();
            n1_2.n((n1_2) streamInfoBuilder.b, senderPackage);
            String appId = mediaSessionState.g;
            streamInfoBuilder.c();
            n1_2.m((n1_2) streamInfoBuilder.b, appId);
            n1_2 streamInfo = (n1_2) streamInfoBuilder.a();
            clientMessage.c();
            u1_2.r((u1_2) clientMessage.b, streamInfo);
            com.google.android.gms.internal.cast.f0_2 sessionSource = mediaSessionState.a;
            h5_2 mediaStatus = a2_2.l();
            String receiverId = (String) sessionSource.a();
            if (receiverId != null) {
                h5_2 sessionId = m2_2.l();
                sessionId.c();
                m2_2.m((m2_2) sessionId.b, receiverId);
                m2_2 sessionIdMessage = (m2_2) sessionId.a();
                mediaStatus.c();
                a2_2.m((a2_2) mediaStatus.b, sessionIdMessage);
            }
            String receiverSessionId = mediaSessionState.k;
            if (receiverSessionId != null) {
                long sessionHash = 0;
                try {
                    // Hash is the first 16 hex digits of the id without dashes.
                    String digits = receiverSessionId.replace("-", "");
                    // For "123e4567-e89b-12d3" the dashes go, leaving "123e4567e89b12d3", all 16
                    // digits are parsed as hex, and longValue keeps the low 64 bits, so values at
                    // or above 2^63 turn negative.
                    sessionHash = new BigInteger(digits.substring(0, Math.min(16, digits.length())), 16)
                            .longValue();
                } catch (NumberFormatException e) {
                    LogTag logTag = y6_2.n;
                    Object[] args = {receiverSessionId};
                    Log.w(logTag.name, logTag.format("receiverSessionId %s is not valid for hash", args), e);
                }
                mediaStatus.c();
                a2_2.n((a2_2) mediaStatus.b, sessionHash);
            }
            if (!media.isEmpty()) {
                ArrayList chunks = new ArrayList();
                for (z6_2 mediaMessage : (List<z6_2>) media) {
                    mediaMessage.getClass();
                    h5_2 chunk = y1_2.l();
                    int type = mediaMessage.e;
                    chunk.c();
                    y1_2.p((y1_2) chunk.b, type);
                    // Durations are sent as int, the message's b minus the d stored by addMessage.
                    int duration = (int) (mediaMessage.b - mediaMessage.d);
                    chunk.c();
                    y1_2.m((y1_2) chunk.b, duration);
                    Integer index = mediaMessage.a;
                    if (index != null) {
                        int intValue = index.intValue();
                        chunk.c();
                        y1_2.n((y1_2) chunk.b, intValue);
                    }
                    Boolean flag = mediaMessage.c;
                    if (flag != null) {
                        boolean booleanValue = flag.booleanValue();
                        chunk.c();
                        y1_2.o((y1_2) chunk.b, booleanValue);
                    }
                    chunks.add((y1_2) chunk.a());
                }
                mediaStatus.c();
                a2_2.o((a2_2) mediaStatus.b, chunks);
            }
            if (!items.isEmpty()) {
                ArrayList itemList = new ArrayList();
                for (com.google.android.gms.internal.cast.b_2 receiverItem : (List<com.google.android.gms.internal.cast.b_2>) items) {
                    receiverItem.getClass();
                    h5_2 item = com.google.android.gms.internal.cast.e2_2.l();
                    int time = (int) (receiverItem.b - receiverItem.c);
                    item.c();
                    com.google.android.gms.internal.cast.e2_2.m((com.google.android.gms.internal.cast.e2_2) item.b, time);
                    int itemType = receiverItem.a;
                    // Item types 1, 2 and 3 are sent as 2, 3 and 4; every other type, such as 0 or
                    // 7, is sent as 1.
                    int kind = 1;
                    if (itemType == 1) {
                        kind = 2;
                    } else if (itemType == 2) {
                        kind = 3;
                    } else if (itemType == 3) {
                        kind = 4;
                    }
                    item.c();
                    com.google.android.gms.internal.cast.e2_2.n((com.google.android.gms.internal.cast.e2_2) item.b, kind);
                    itemList.add((com.google.android.gms.internal.cast.e2_2) item.a());
                }
                mediaStatus.c();
                a2_2.q((a2_2) mediaStatus.b, itemList);
            }
            if (!queueItemInfos.isEmpty()) {
                ArrayList commands = new ArrayList();
                for (j3_2 queueItemInfo : (List<j3_2>) queueItemInfos) {
                    String commandName = queueItemInfo.a;
                    h5_2 command = w1_2.l();
                    int commandType;
                    // Each known command name maps to a fixed type, and any other name is sent as
                    // 1.
                    switch (commandName) {
                        case "queueInsert":
                            commandType = 13;
                            break;
                        case "launch":
                            commandType = 22;
                            break;
                        case "queueRemove":
                            commandType = 15;
                            break;
                        case "queueFetchItems":
                            commandType = 19;
                            break;
                        case "setPlaybackDevices":
                            commandType = 23;
                            break;
                        case "volume-mute":
                            commandType = 9;
                            break;
                        case "skipAd":
                            commandType = 21;
                            break;
                        case "status":
                            commandType = 10;
                            break;
                        case "queueUpdate":
                            commandType = 14;
                            break;
                        case "volume":
                            commandType = 7;
                            break;
                        case "setPlaybackRate":
                            commandType = 20;
                            break;
                        case "load":
                            commandType = 2;
                            break;
                        case "mute":
                            commandType = 8;
                            break;
                        case "play":
                            commandType = 3;
                            break;
                        case "seek":
                            commandType = 6;
                            break;
                        case "stop":
                            commandType = 5;
                            break;
                        case "pause":
                            commandType = 4;
                            break;
                        case "queueFetchItemRange":
                            commandType = 18;
                            break;
                        case "queueReorder":
                            commandType = 16;
                            break;
                        case "trackStyle":
                            commandType = 12;
                            break;
                        case "activeTracks":
                            commandType = 11;
                            break;
                        case "queueFetchItemIds":
                            commandType = 17;
                            break;
                        default:
                            commandType = 1;
                            break;
                    }
                    command.c();
                    w1_2.q((w1_2) command.b, commandType);
                    int itemId = (int) queueItemInfo.b;
                    command.c();
                    w1_2.m((w1_2) command.b, itemId);
                    int commandIndex = queueItemInfo.c;
                    command.c();
                    w1_2.n((w1_2) command.b, commandIndex);
                    // Start and end are sent relative to the item's f and narrowed to int.
                    int start = (int) (queueItemInfo.d - queueItemInfo.f);
                    command.c();
                    w1_2.o((w1_2) command.b, start);
                    int end = (int) (queueItemInfo.e - queueItemInfo.f);
                    command.c();
                    w1_2.p((w1_2) command.b, end);
                    commands.add((w1_2) command.a());
                }
                mediaStatus.c();
                a2_2.p((a2_2) mediaStatus.b, commands);
            }
            if (!channelStats.isEmpty()) {
                ArrayList channels = new ArrayList();
                for (com.google.android.gms.internal.cast.c_2 stats : (Collection<com.google.android.gms.internal.cast.c_2>) channelStats.values()) {
                    stats.getClass();
                    h5_2 channel = c2_2.l();
                    int channelId = stats.e;
                    channel.c();
                    c2_2.p((c2_2) channel.b, channelId);
                    // The count is read once, at flush time.
                    int count = stats.d.get();
                    channel.c();
                    c2_2.m((c2_2) channel.b, count);
                    int start = (int) (stats.a - stats.c);
                    channel.c();
                    c2_2.n((c2_2) channel.b, start);
                    int end = (int) (stats.b - stats.c);
                    channel.c();
                    c2_2.o((c2_2) channel.b, end);
                    channels.add((c2_2) channel.a());
                }
                mediaStatus.c();
                a2_2.r((a2_2) mediaStatus.b, channels);
            }
            a2_2 mediaStatusMessage = (a2_2) mediaStatus.a();
            clientMessage.c();
            u1_2.q((u1_2) clientMessage.b, mediaStatusMessage);
            u1_2 message = (u1_2) clientMessage.a();
            // The flushed state is dropped even when the message carries no media, items, commands
            // or channels.
            mediaSessionState.f.a(message, 233);
            this.session = null;
        }
    }

    /**
     * General constructor used by the billing callbacks, get() and sendRequest, where each field
     * takes whatever the caller passes.
     */
    public SessionHelper(Object owner, Object payload, Object settings, Object session, Object executor) {
        this.owner = owner;
        this.payload = payload;
        this.settings = settings;
        this.session = session;
        this.executor = executor;
    }

    public SessionHelper(
            BillingSource billingSource,
            Presenter presenter,
            Callback callback,
            Config config) {
        this.owner = billingSource;
        this.payload = presenter;
        this.settings = callback;
        this.session = config;
        // Stores a main-looper Handler in executor, which runOnMainThread uses to post work from
        // other threads.
        this.executor = new Handler(Looper.getMainLooper());
    }

    public SessionHelper(Map class2ContextualFactory, Map polyBase2Serializers, Map polyBase2DefaultSerializerProvider,
            Map polyBase2NamedSerializers, Map polyBase2DefaultDeserializerProvider) {
        // Each map is passed to Intrinsics.checkNotNullParameter together with its own name before it is stored.
        Intrinsics.checkNotNullParameter(class2ContextualFactory, "class2ContextualFactory");
        Intrinsics.checkNotNullParameter(polyBase2Serializers, "polyBase2Serializers");
        Intrinsics.checkNotNullParameter(polyBase2DefaultSerializerProvider, "polyBase2DefaultSerializerProvider");
        Intrinsics.checkNotNullParameter(polyBase2NamedSerializers, "polyBase2NamedSerializers");
        Intrinsics.checkNotNullParameter(polyBase2DefaultDeserializerProvider, "polyBase2DefaultDeserializerProvider");
        this.owner = class2ContextualFactory;
        this.payload = polyBase2Serializers;
        this.settings = polyBase2DefaultSerializerProvider;
        this.session = polyBase2NamedSerializers;
        this.executor = polyBase2DefaultDeserializerProvider;
    }

    public SessionHelper(CueTree cueTree, HashMap globalStyles, HashMap styles, HashMap images) {
        this.owner = cueTree;
        this.session = styles;
        this.executor = images;
        this.settings = Collections.unmodifiableMap(globalStyles);
        // The TreeSet sorts the collected times and removes duplicates, so times {500, 0, 500,
        // 2000} become [0, 500, 2000], which is the order findIndex and timeAt rely on.
        TreeSet<Long> eventTimesUs = new TreeSet();
        cueTree.collectNodes(eventTimesUs, false);
        long[] startTimeMicros = new long[eventTimesUs.size()];
        int i = 0;
        for (Long time : eventTimesUs) {
            startTimeMicros[i] = time;
            i++;
        }
        this.payload = startTimeMicros;
    }

    public SessionHelper() {
        this.owner = new HashMap();
        this.payload = new HashMap();
        this.settings = new HashMap();
        this.session = new HashMap();
        this.executor = new HashMap();
    }

    public SessionHelper(
            Object target,
            Looper looper,
            Looper looper2,
            HandlerFactory handlerFactory,
            TaskProvider taskProvider) {
        // owner and payload get Handlers on the two loopers, each created without a callback,
        // while session and executor both refer to the same target.
        this.owner = handlerFactory.createHandler(looper, null);
        this.payload = handlerFactory.createHandler(looper2, null);
        this.session = target;
        this.executor = target;
        this.settings = taskProvider;
    }

    public SessionHelper(Context context) {
        this(context, new MediaSource(-1, 0, 0));
    }

    /**
     * cancelTask here only clears settings, because no loader exists yet.
     */
    public SessionHelper(Context context, MediaSource mediaSource) {
        this.owner = context;
        this.payload = mediaSource;
        cancelTask();
    }

    public SessionHelper(ValidationHelper validationHelper, ProductToken productToken) {
        // The cache goes into payload for isValid and into the f0_2 holder in settings, so both
        // read the same cache.
        Cache cache = new Cache(25);
        com.google.android.gms.internal.cast.f0_2 cacheHolder =
                new com.google.android.gms.internal.cast.f0_2(cache);
        this.owner = validationHelper;
        this.payload = cache;
        this.settings = cacheHolder;
        this.session = productToken;
    }

    public SessionHelper(Class cls) {
        this.owner = cls;
        // A fresh map and list, with session left null, put the builder in the state addPrimitive
        // accepts, with no primary entry set yet.
        this.payload = new ConcurrentHashMap();
        this.settings = new ArrayList();
        this.executor = MonitoringAnnotations.EMPTY;
    }
}
