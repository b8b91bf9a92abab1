// Stand-in for RevenueCat hybrid's model-to-map mapping lambda (renamed): invoke() turns a CustomerData (kind 2), SessionInfo (3) or OfferingData (4) into its map for the JS bridge, or a list of them (5) into a list of maps.
package app.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.model.ModelFields;

public final class SerializeTask {
    public final Object value;
    public final int kind;

    public SerializeTask(Object value, Object completion, int kind) {
        this.value = value;
        this.kind = kind;
    }

    public Object invoke() {
        if (this.value == null) {
            return null;
        }
        if (this.kind == 5) {
            List result = new ArrayList();
            for (Object item : (List) this.value) {
                result.add(item instanceof ModelFields ? ((ModelFields) item).toMap() : item);
            }
            return result;
        }
        return ((ModelFields) this.value).toMap();
    }
}
