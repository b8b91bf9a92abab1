// Stand-in for AndroidX's SimpleArrayMap (renamed): a plain map of request keys to callback lists.
package collection;

import java.util.HashMap;

public class CallbackMap extends HashMap<String, Object> {
}
