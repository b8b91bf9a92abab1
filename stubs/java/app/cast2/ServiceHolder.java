// Stand-in for Media3 session's MediaSessionLegacyStub (renamed): the session it serves.
package app.cast2;

public class ServiceHolder {
    public final ServiceContext context;

    public ServiceHolder(ServiceContext context) {
        this.context = context;
    }
}
