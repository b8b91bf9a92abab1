// Stand-in for the Cast framework's session client (renamed): context is its Cast context.
package app.cast2;

public class CastPlugin {
    public final CastContext context;

    public CastPlugin(CastContext context) {
        this.context = context;
    }
}
