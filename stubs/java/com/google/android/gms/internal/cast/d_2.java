// Stand-in for Cast's CastOptions (shrunk name): only passed from the analytics context to the session helpers here.
package com.google.android.gms.internal.cast;

public class d_2 {
}
