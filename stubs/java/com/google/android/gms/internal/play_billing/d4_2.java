// Stand-in for the Play Billing Lab override callback (shrunk name): a receives the override value.
package com.google.android.gms.internal.play_billing;

public interface d4_2 {
    void a(int value);
}
