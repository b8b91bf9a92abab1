/*
 * The event-transport chain is assembled as at runtime (backend registry, dispatcher, then a
 * transport for the "cct" backend) over a real EventStore. The tests then check what the store
 * holds. One test sends a small and a large event and reads both back with their codes. The other
 * fills a one-byte store and checks that the drop is counted in the client metrics.
 */
package app.cast2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.cast.SessionHelper;
import cache.Cache;
import event.Encoder;
import event.Mapper;
import event.Request;
import formats.Priority;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import metrics.DropReason;
import metrics.DroppedEvent;
import metrics.DroppedEvents;
import metrics.StoreState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import persistence.EventRecord;
import persistence.EventStore;
import persistence.StoreConfig;
import scheduling.Dispatcher;
import supply.Supplier;
import transport.BackendRegistry;
import transport.RequestConfig;
import transport.RequestHeader;

@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Records every header the dispatcher schedules, checked after sending.
     */
    private final Supplier scheduler = new Supplier();

    /** The datatransport chain as the runtime builds it: providers, dispatcher, then a "cct" transport. */
    private SessionHelper transport(EventStore store) {
        BackendRegistry backends = new BackendRegistry(app, new provider.Supplier(app, new Cache(0), new Cache(1)));
        // A direct executor runs work on the calling thread, so each send has finished when
        // sendRequest returns. The same store fills both store slots.
        Dispatcher dispatcher = (Dispatcher) new SessionHelper((o9.a_2) () -> (Executor) Runnable::run,
                (o9.a_2) () -> backends, scheduler, (o9.a_2) () -> store, (o9.a_2) () -> store).get();
        // The mapper passes the payload bytes through unchanged.
        return new SessionHelper(new RequestHeader("cct", null, Priority.DEFAULT), "CAST_SENDER", new Encoder("proto"),
                (Mapper) payload -> (byte[]) payload, new RequestConfig(new Cache(0), new Cache(1), dispatcher));
    }

    private EventStore store(long maxBytes) {
        // maxBytes caps storage, and the namespace supplied here is what the metrics report.
        return new EventStore(app, null, new StoreConfig(maxBytes, 1000), new Cache(0), () -> "com.mystiksolution.mystiktv");
    }

    @Test
    public void sentEventsAreStoredAndReadBackWholeEvenWhenChunked() {
        EventStore store = store(StoreConfig.DEFAULT.maxStorageBytes);
        // A 2500-byte payload filled with 7 checks that a large body comes back identical.
        byte[] large = new byte[2500];
        Arrays.fill(large, (byte) 7);
        SessionHelper transport = transport(store);
        transport.sendRequest(new Request(12, "petit".getBytes(), Priority.HIGHEST));
        transport.sendRequest(new Request(null, large, Priority.HIGHEST));

        // Batches are read by backend and priority, so this header has to match the HIGHEST
        // priority the events were sent with.
        RequestHeader header = new RequestHeader("cct", null, Priority.HIGHEST);
        List<EventRecord> events = store.loadBatch(header);
        assertEquals(2, events.size());
        assertEquals("CAST_SENDER", events.get(0).message.transportName);
        assertArrayEquals("petit".getBytes(), events.get(0).message.body.bytes);
        assertEquals(Integer.valueOf(12), events.get(0).message.code);
        assertArrayEquals(large, events.get(1).message.body.bytes);
        assertEquals(null, events.get(1).message.code);
        // There is one schedule per sent event, both for the same header.
        assertEquals(Arrays.asList(header, header), scheduler.scheduled);
        // Closes the store's database handle before the next test.
        store.schema.close();
    }

    @Test
    public void aFullStoreDropsTheEventAndItsMetricsCountTheDrop() {
        // A one-byte limit leaves no room, so the event is dropped rather than stored.
        EventStore store = store(1);
        transport(store).sendRequest(new Request(null, "perdu".getBytes(), Priority.DEFAULT));

        assertTrue(store.loadBatch(new RequestHeader("cct", null, Priority.DEFAULT)).isEmpty());
        StoreState metrics = store.loadClientMetrics();
        DroppedEvents source = (DroppedEvents) metrics.sources.get(0);
        assertEquals("CAST_SENDER", source.source);
        DroppedEvent drop = (DroppedEvent) source.drops.get(0);
        assertEquals(1, drop.count);
        assertEquals(DropReason.CACHE_FULL, drop.reason);
        // The store still reports some bytes in use after the drop.
        assertTrue(metrics.global.storage.currentBytes > 0);
        assertEquals("com.mystiksolution.mystiktv", metrics.appNamespace);
        store.schema.close();
    }
}
