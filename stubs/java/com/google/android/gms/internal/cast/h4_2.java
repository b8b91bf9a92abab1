// Stand-in for a Play services (Cast) shaded Guava AbstractFuture internal (shrunk name): a type that AppMediaUtils' abstract atomic helpers name; nothing builds one here.
package com.google.android.gms.internal.cast;

public class h4_2 {
}
