// Stand-in for RevenueCat's EntitlementInfo (shrunk name): the fields AppMediaUtils.subscriptionInfoToMap reads (a identifier, b active, c will renew, d period type, e/f latest/original purchase, g expiration, h store, i_2 product id, j plan id, k sandbox, l unsubscribe, m billing issue, n ownership, p verification); a plain holder.
package k7;

import java.util.Date;

public final class d0_2 {
    public String a;
    public boolean b;
    public boolean c;
    public Enum d;
    public Date e;
    public Date f;
    public Date g;
    public Enum h;
    public String i_2;
    public String j;
    public boolean k;
    public Date l;
    public Date m;
    public Enum n;
    public Enum p;
}
