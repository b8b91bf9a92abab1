// Stand-in for RevenueCat hybrid's model mappers (renamed): a model's fields as the map the JS bridge receives.
package app.model;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ModelFields {
    public final Map fields;

    protected ModelFields(Map fields) {
        this.fields = fields;
    }

    public Map toMap() {
        return new LinkedHashMap(this.fields);
    }
}
