// Stand-in for Play services' Feature (renamed): a feature name and version a service client declares.
package purchases;

public final class ServiceFeature {
    public final String name;
    public final long version;

    public ServiceFeature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
