// Stand-in for RevenueCat's app configuration (renamed): the store app versions it read.
package logging;

public class AppConfig {
    public String playStoreVersion;
    public String playServicesVersion;
}
