// Stand-in for the Cast framework's SessionProvider (shrunk name): only a type here (the app supplies none).
package com.google.android.gms.internal.cast;

public abstract class f_2 {
}
