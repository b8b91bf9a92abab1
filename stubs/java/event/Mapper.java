// Stand-in for datatransport's Transformer (renamed): turns an event payload into its bytes; the same concept as functions.Mapper, which it extends.
package event;

public interface Mapper extends functions.Mapper {
}
