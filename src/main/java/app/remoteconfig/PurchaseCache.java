/*
 * Picks which remote source to use for each purpose, API or BLOB, keeping one rotating supplier
 * plus a token per purpose in a MultiTypeHolder. Each public query first calls refreshSources,
 * rebuilding both rotations when the Sources snapshot hash changes, then expireStale. Callers take
 * a SourceSelection from getEntry, report it through markUsed to advance, and use canFetch to
 * rewind an exhausted rotation.
 */
package app.remoteconfig;

import app.cast2.CacheConfig;
import app.util.MultiTypeHolder;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.cast.o_2;

import kotlin.random.Random;

import h3.Supplier;

import i4.TimeSource;

import la.Duration;
import kotlin.time.DurationUnit;

import o5.MathUtils;

import oa.Cache;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class PurchaseCache {
    public static final List BASE_URLS;
    public static final long CACHE_DURATION;
    public final Cache cache;
    public final Random clock;
    public final CacheConfig config;
    /**
     * Guards the holders, lastFetchTime and lastSourceKey in getEntry, markUsed and canFetch;
     * applySource, refreshSources and expireStale take no lock and are called with it held there.
     */
    public final Object lock;
    public MultiTypeHolder blobState;
    public MultiTypeHolder apiState;
    /**
     * Wall-clock time of the first API advance since the last rewind or reload, or null while no
     * timer runs.
     */
    public Long lastFetchTime;
    /**
     * Hash of the Sources snapshot the rotations were built from.
     */
    public String lastSourceKey;

    static {
        TimeSource companion = Duration.Companion;
        CACHE_DURATION = o_2.c0(2, DurationUnit.HOURS);
        BASE_URLS = CollectionsKt.listOf(new RemoteConfigSource[]{new RemoteConfigSource("https://api.revenuecat.com/", 100000, 1), new RemoteConfigSource("https://api.rc-backup.com/", 100001, 1)});
    }

    public PurchaseCache(CacheConfig cacheConfig) {
        Random systemClock = Random.Default;
        Cache cache = new Cache(25);
        this.config = cacheConfig;
        this.clock = systemClock;
        this.cache = cache;
        this.lock = new Object();
        ConfigPurpose configPurpose = ConfigPurpose.API;
        this.apiState = new MultiTypeHolder(configPurpose, MathUtils.wrapSupplier(MathUtils.buildSource(null, configPurpose)), this.clock, 0);
        ConfigPurpose configPurpose2 = ConfigPurpose.BLOB;
        this.blobState = new MultiTypeHolder(configPurpose2, MathUtils.wrapSupplier(MathUtils.buildSource(null, configPurpose2)), this.clock, 0);
    }

    // Restarts the API source rotation once the cache duration has passed since the first use
    public final void expireStale() {
        Long startedAt = this.lastFetchTime;
        if (startedAt != null) {
            this.cache.getClass();
            // Uses new Date() rather than the injected clock; expiry means at least CACHE_DURATION
            // in milliseconds since lastFetchTime.
            if (new Date().getTime() - startedAt >= Duration.inMillis(CACHE_DURATION)) {
                MultiTypeHolder holder = this.apiState;
                Supplier supplier = (Supplier) holder.extra;
                supplier.iterator = ((ArrayList) supplier.items).iterator();
                supplier.current = supplier.nextValue();
                // Bumping the token invalidates selections handed out before the rewind; the BLOB
                // rotation is never rewound here.
                holder.count++;
                this.lastFetchTime = null;
            }
        }
    }

    public final MultiTypeHolder stateFor(ConfigPurpose configPurpose) {
        switch (configPurpose) {
            case API:
                return this.apiState;
            case BLOB:
                return this.blobState;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public final RemoteConfigSourceHandle getEntry(ConfigPurpose configPurpose) {
        Intrinsics.checkNotNullParameter(configPurpose, "purpose");
        RemoteConfigSourceHandle selection;
        synchronized (this.lock) {
            refreshSources();
            expireStale();
            MultiTypeHolder holder = stateFor(configPurpose);
            RemoteConfigSource current = (RemoteConfigSource) ((Supplier) holder.extra).current;
            // Null when the rotation has no current source.
            selection = current != null ? new RemoteConfigSourceHandle((ConfigPurpose) holder.value, current, holder.count) : null;
        }
        return selection;
    }

    public final void markUsed(RemoteConfigSourceHandle selection) {
        synchronized (this.lock) {
            // After a reload the selection belongs to the old rotation, so nothing is advanced.
            if (!refreshSources()) {
                expireStale();
                MultiTypeHolder holder = stateFor(selection.purpose);
                holder.getClass();
                // A stale token means the rotation already moved, so a repeated report for the
                // same source does not skip another.
                if (selection.token == holder.count) {
                    Supplier supplier = (Supplier) holder.extra;
                    supplier.current = supplier.nextValue();
                    holder.count++;
                    // Only the first API advance starts the timer that expireStale checks.
                    if (selection.purpose == ConfigPurpose.API && this.lastFetchTime == null) {
                        this.cache.getClass();
                        this.lastFetchTime = Long.valueOf(new Date().getTime());
                    }
                }
            }
        }
    }

    public final boolean canFetch(ConfigPurpose configPurpose) {
        Intrinsics.checkNotNullParameter(configPurpose, "purpose");
        synchronized (this.lock) {
            boolean refreshed = refreshSources();
            boolean result = true;
            if (!refreshed) {
                expireStale();
                MultiTypeHolder holder = stateFor(configPurpose);
                RemoteConfigSource current = (RemoteConfigSource) ((Supplier) holder.extra).current;
                // Only a missing current source rewinds and returns true; while a source is
                // available it returns false and changes nothing.
                if ((current != null ? new RemoteConfigSourceHandle((ConfigPurpose) holder.value, current, holder.count) : null) == null) {
                    Supplier supplier = (Supplier) holder.extra;
                    supplier.iterator = ((ArrayList) supplier.items).iterator();
                    supplier.current = supplier.nextValue();
                    holder.count++;
                    if (configPurpose == ConfigPurpose.API) {
                        this.lastFetchTime = null;
                    }
                } else {
                    result = false;
                }
                return result;
            }
        }
        return true;
    }

    public final void applySource(ConfigSnapshot configSnapshot) {
        // New holders start above both old tokens, e.g. 5 and 2 give 6, so no earlier selection
        // matches.
        int max = Math.max(this.apiState.count, this.blobState.count) + 1;
        ConfigPurpose configPurpose = ConfigPurpose.API;
        Random clock = this.clock;
        this.apiState = new MultiTypeHolder(configPurpose, MathUtils.wrapSupplier(MathUtils.buildSource(configSnapshot, configPurpose)), clock, max);
        ConfigPurpose configPurpose2 = ConfigPurpose.BLOB;
        this.blobState = new MultiTypeHolder(configPurpose2, MathUtils.wrapSupplier(MathUtils.buildSource(configSnapshot, configPurpose2)), clock, max);
        this.lastSourceKey = configSnapshot != null ? (String) configSnapshot.hash.getValue() : null;
        this.lastFetchTime = null;
    }

    public final boolean refreshSources() {
        ConfigSnapshot load = this.config.load(ConfigSection.Sources);
        // A null snapshot compares as a null hash, so with none ever loaded and lastSourceKey
        // still null nothing is rebuilt.
        if (Intrinsics.areEqual(load != null ? (String) load.hash.getValue() : null, this.lastSourceKey)) {
            return false;
        }
        applySource(load);
        return true;
    }
}
