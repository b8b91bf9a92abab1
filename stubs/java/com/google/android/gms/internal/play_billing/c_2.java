// Stand-in for the Play Billing service interface (shrunk name): a_2 is the one service here.
package com.google.android.gms.internal.play_billing;

public interface c_2 {
}
