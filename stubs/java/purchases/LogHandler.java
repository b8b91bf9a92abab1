// Stand-in for RevenueCat's LogHandler under a fourth renamed name: the same sink as purchases.Logger2.
package purchases;

public interface LogHandler extends Logger2 {
}
