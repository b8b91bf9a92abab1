// Stand-in for Play Billing's ProductDetailsResponseListener (shrunk name): only held as a type here.
package com.google.android.gms.internal.play_billing;

public interface r_2 {
}
