// Stand-in for a Play Billing pair of lists (renamed): the two lists a purchases answer carries.
package app.billing;

import java.util.ArrayList;

public class ListPair {
    public final ArrayList first;
    public final ArrayList second;

    public ListPair(ArrayList first, ArrayList second) {
        this.first = first;
        this.second = second;
    }
}
