// Stand-in for kotlinx.serialization's JsonArray (shrunk package): an ordered list of xa elements.
package xa;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class JsonArray extends JsonElement implements Iterable {
    public final List content;

    public JsonArray(List content) {
        this.content = content;
    }

    @Override
    public Iterator iterator() {
        return this.content.iterator();
    }

    @Override
    public kotlinx.serialization.json.JsonElement toKotlinx() {
        List<kotlinx.serialization.json.JsonElement> list = new ArrayList<>();
        for (Object item : this.content) {
            list.add(((JsonElement) item).toKotlinx());
        }
        return new kotlinx.serialization.json.JsonArray(list);
    }
}
