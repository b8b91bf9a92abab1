// Stand-in for Cast's analytics client context (shrunk name): a the task source analytics tasks go to, b the session manager (may be null), c the Cast options, d the analytics logger its sessions send to (may be null).
package com.google.android.gms.internal.cast;

public class q0_2 {
    public tasks.TaskSource a;
    public w_2 b;
    public d_2 c;
    public LogSink d;
}
