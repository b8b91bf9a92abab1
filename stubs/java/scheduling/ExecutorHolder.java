// Stand-in for datatransport's Scheduler (renamed): what the runtime hands events to; scheduling.Dispatcher is the one here.
package scheduling;

public interface ExecutorHolder {
}
