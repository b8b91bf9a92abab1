// Stand-in for datatransport's Encoding: the name of a payload encoding ("proto", "json").
package formats;

public class Encoding {
    public final String name;

    /**
     * Public here, unlike datatransport's final Encoding, whose constructor is private behind
     * Encoding.of.
     */
    public Encoding(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Encoding && ((Encoding) other).name.equals(this.name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + this.name + "\"}";
    }
}
