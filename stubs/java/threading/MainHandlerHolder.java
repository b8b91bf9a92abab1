// Stand-in for RevenueCat's main-handler holder (renamed): the handler errors are posted to, if any.
package threading;

public class MainHandlerHolder {
    public Object handler;
}
