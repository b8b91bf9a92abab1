// Stand-in for RevenueCat's source rotation (shrunk package): items in the order to try, iterator over them, current the source in use; nextValue moves on (null at the end).
package h3;

import java.util.ArrayList;
import java.util.Iterator;

public class Supplier {
    public Object items = new ArrayList();
    public Iterator iterator;
    public Object current;

    public Object nextValue() {
        return this.iterator.hasNext() ? this.iterator.next() : null;
    }
}
