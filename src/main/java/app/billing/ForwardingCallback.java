/*
 * Passes a BillingResult to the plugin's g method, together with the productId read from config on
 * each call.
 */
package app.billing;

import functional.ValueCallback;

/** Forwards a {@link BillingResult} together with the product id to the plugin. */
public final class ForwardingCallback
    implements ValueCallback {

  public final org.apache.cordova.b_2 plugin;
  public final ProductToken config;

  public ForwardingCallback(ProductToken config, org.apache.cordova.b_2 plugin) {
    this.plugin = plugin;
    this.config = config;
  }

  @Override
  public final void accept(Object object) {
    // Any other value type fails with ClassCastException.
    BillingResult result = (BillingResult)object;
    String productId = config.productId;
    plugin.g(result, productId);
  }
}
