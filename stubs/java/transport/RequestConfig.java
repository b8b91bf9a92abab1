// Stand-in for datatransport's TransportRuntime: the scheduler events go to (executorHolder) and the event and uptime clocks a send reads (encoderFactory, decoderFactory).
package transport;

import cache.Cache;
import scheduling.ExecutorHolder;

public final class RequestConfig {
    public final Cache encoderFactory;
    public final Cache decoderFactory;
    public final ExecutorHolder executorHolder;

    public RequestConfig(Cache eventClock, Cache uptimeClock, ExecutorHolder scheduler) {
        this.encoderFactory = eventClock;
        this.decoderFactory = uptimeClock;
        this.executorHolder = scheduler;
    }
}
