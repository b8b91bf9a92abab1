// Stand-in for RevenueCat's LogHandler under a second renamed name: the same sink as core.Logger2.
package core;

public interface LogHandler extends Logger2 {
}
