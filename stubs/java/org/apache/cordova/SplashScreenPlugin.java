// Stand-in for Capacitor's SplashScreen plugin (shrunk members): b hides the splash, of which there is none here.
package org.apache.cordova;

public class SplashScreenPlugin {
    public static void b(SplashScreenPlugin plugin) {
    }
}
