// Stand-in for RevenueCat's loaded topic map: tells which items it carries (a ConfigSnapshot is one).
package app.remoteconfig;

public interface TopicMap {
    boolean containsKey(Object key);
}
