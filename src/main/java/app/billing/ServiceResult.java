/*
 * Holds a label and a product payload, taken from the builder's untyped fields and cast when the
 * object is constructed.
 */
package app.billing;

public final class ServiceResult {
    public final String label;
    public final ProductInfo payload;

    public ServiceResult(ProductBuilder builder) {
        payload = (ProductInfo) builder.payload;
        label = (String) builder.label;
    }
}
