// Stand-in for datatransport's Encoding under a second renamed name: a formats.Encoding.
package event;

public class Encoder extends formats.Encoding {
    public Encoder(String name) {
        super(name);
    }
}
