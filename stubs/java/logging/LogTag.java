// Stand-in for Cast's internal Logger (renamed): its tag name; format fills a message's %s slots.
package logging;

public final class LogTag {
    public final String name;

    public LogTag(String name) {
        this.name = name;
    }

    public String format(String message, Object[] args) {
        return args.length == 0 ? message : String.format(message, args);
    }
}
