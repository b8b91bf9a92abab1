// Stand-in for datatransport's SQLiteEventStore: the SQLite database of queued events (the schema TaskRunner's inserts and cursors use), its config, clock and package-name supplier; runInTransaction and runCriticalSection wrap work in a transaction, recordDrop counts dropped events per source and reason, loadBatch reads a context's events back (TaskRunner kind 6) and loadClientMetrics builds the store's metrics (TaskRunner's metrics kind).
package persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cache.Cache;
import formats.Encoding;
import guard.Logger2;
import app.cast2.TaskRunner;
import metrics.DropReason;
import metrics.StoreState;
import store.Store;
import sync.Storable;
import transportdata.RequestHeader;

public final class EventStore implements Store, Logger2 {
    public static final Encoding DEFAULT_ENCODING = new Encoding("proto");

    public final SQLiteOpenHelper schema;
    public final StoreConfig config;
    public final Cache clock;
    public final o9.a_2 idSupplier;

    public EventStore(Context context, String databaseName, StoreConfig config, Cache clock, o9.a_2 idSupplier) {
        // Schema version 1 with an empty onUpgrade: this stub creates the final tables in one step
        // and never migrates. Datatransport's schema manager instead builds its tables through a
        // series of versioned migrations, which it runs on both create and upgrade.
        this.schema = new SQLiteOpenHelper(context, databaseName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL, extras BLOB)");
                // No onConfigure turns foreign keys on here, and SQLite leaves them off by
                // default, so these ON DELETE CASCADE clauses are not enforced. Datatransport's
                // schema manager enables foreign keys in onConfigure.
                db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload_encoding TEXT, payload BLOB NOT NULL, code INTEGER, num_attempts INTEGER NOT NULL, inline BOOLEAN NOT NULL DEFAULT 1, FOREIGN KEY (context_id) REFERENCES transport_contexts(_id) ON DELETE CASCADE)");
                db.execSQL("CREATE TABLE event_payloads (sequence_num INTEGER NOT NULL, event_id INTEGER NOT NULL, bytes BLOB NOT NULL, FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE, PRIMARY KEY (sequence_num, event_id))");
                db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL, FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE)");
                db.execSQL("CREATE TABLE log_event_dropped (log_source VARCHAR(45) NOT NULL, reason INTEGER NOT NULL, events_dropped_count BIGINT NOT NULL, PRIMARY KEY (log_source, reason))");
                db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT PRIMARY KEY)");
                ContentValues state = new ContentValues();
                state.put("last_metrics_upload_ms", clock.now());
                db.insert("global_log_event_state", null, state);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        this.config = config;
        this.clock = clock;
        this.idSupplier = idSupplier;
    }

    public SQLiteDatabase getDatabase() {
        return this.schema.getWritableDatabase();
    }

    public Object runInTransaction(TransactionBody body) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = body.applyTransaction(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public Object runCriticalSection(Storable section) {
        SQLiteDatabase db = getDatabase();
        // The transaction starts at once here. Datatransport's store instead retries while the
        // database is locked, up to the config's critical-section timeout, and then throws a
        // SynchronizationException.
        db.beginTransaction();
        try {
            Object result = section.storeEvent();
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Adds count to the drops recorded for this source and reason. */
    public void recordDrop(long count, DropReason reason, String source) {
        runInTransaction(database -> {
            SQLiteDatabase db = (SQLiteDatabase) database;
            String[] key = {source, Integer.toString(reason.number)};
            Cursor cursor = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", key);
            try {
                if (cursor.getCount() > 0) {
                    db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                            new Object[]{count, source, reason.number});
                } else {
                    ContentValues values = new ContentValues();
                    values.put("log_source", source);
                    values.put("reason", reason.number);
                    values.put("events_dropped_count", count);
                    db.insert("log_event_dropped", null, values);
                }
            } finally {
                cursor.close();
            }
            return null;
        });
    }

    /** The stored events of a context, oldest first, as TaskRunner kind 6 reads them back. */
    public List<EventRecord> loadBatch(RequestHeader header) {
        return (List<EventRecord>) runInTransaction(database -> {
            SQLiteDatabase db = (SQLiteDatabase) database;
            ArrayList<EventRecord> records = new ArrayList<>();
            Long contextId = findContextId(db, header);
            if (contextId == null) {
                return records;
            }
            // The row limit is fixed at 200 here, whereas datatransport's store takes it from the
            // config's load batch size.
            Cursor cursor = db.query("events",
                    new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"},
                    "context_id = ?", new String[]{contextId.toString()}, null, null, null, "200");
            try {
                new TaskRunner(this, records, header, 6).applyTransaction(cursor);
            } finally {
                cursor.close();
            }
            return records;
        });
    }

    /** The drops per source, the time since the last metrics upload and the storage size (TaskRunner's metrics kind, 7 here). */
    public StoreState loadClientMetrics() {
        androidx.biometric.u_2 holder = new androidx.biometric.u_2(0, false);
        holder.c = new ArrayList();
        return (StoreState) runInTransaction(database -> {
            Cursor cursor = ((SQLiteDatabase) database).rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]);
            try {
                return new TaskRunner(this, new HashMap(), holder, 7).applyTransaction(cursor);
            } finally {
                cursor.close();
            }
        });
    }

    /** The transport_contexts row of this context (same backend, priority and extras), or null. */
    public static Long findContextId(SQLiteDatabase db, RequestHeader header) {
        StringBuilder where = new StringBuilder("backend_name = ? and priority = ?");
        String priority = Integer.toString(priorities.PriorityCodes.toCode(header.priority));
        String[] args;
        if (header.extras != null) {
            where.append(" and extras = ?");
            args = new String[]{header.backendName, priority, Base64.encodeToString(header.extras, 0)};
        } else {
            where.append(" and extras is null");
            args = new String[]{header.backendName, priority};
        }
        Cursor cursor = db.query("transport_contexts", new String[]{"_id"}, where.toString(), args, null, null, null);
        try {
            return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            cursor.close();
        }
    }
}
