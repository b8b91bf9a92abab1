// Stand-in for support-compat's ResultReceiver (shrunk name): a the receiver interface read from a parcel.
package c;

public final class d_2 {
    public b_2 a;
}
