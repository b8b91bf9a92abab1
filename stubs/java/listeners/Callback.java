// Stand-in for a RevenueCat callback (renamed): onError for a failure; as the diagnostics callback, onEvent takes a diagnostics event (ignored unless an implementation overrides it).
package listeners;

public interface Callback {
    void onError(core.PurchaseResult error);

    default void onEvent(diagnostics.DiagnosticEvent event, java.util.Map properties) {
    }
}
