// Stand-in for AndroidX Fragment's FragmentManagerState (shrunk name): a the active fragments, b the added ones, c the back stack, d its index, e the primary navigation fragment, f the saved back stack names, g their states, h the launched fragments.
package androidx.fragment.app;

import java.util.ArrayList;

public final class u0_2 {
    public ArrayList<String> a;
    public ArrayList<String> b;
    public b_2[] c;
    public int d;
    public String e;
    public ArrayList<String> f;
    public ArrayList<c_2> g;
    public ArrayList<o0_2> h;
}
