// Stand-in for datatransport's Transformer (renamed): turns an event payload into its bytes; the same concept as Guava's Function, which it extends.
package event;

public interface Mapper extends com.google.common.base.Function {
}
