/*
 * Dispatches accept by the kind fixed at construction, casting the target and the incoming value
 * to the types that kind expects. Kinds 0 to 2 pass a billing result or outcome to a single
 * target. Any other kind treats the target as a key and delivers the outcome to every callback
 * pending under that key.
 */
package app.billing;

import java.util.ArrayList;

import collection.CallbackMap;
import functional.ValueCallback;
import pending.Outcome;
import pending.PendingCallbacks;
import purchase.PurchaseHandler;

/** Routes a callback value to one of several targets, chosen by kind. */
public final class CallbackRouter
    implements ValueCallback {

  public final int kind;
  public final Object target;

  public CallbackRouter(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void accept(Object object) {
    switch (kind) {
      case 0:
        BillingResult billingResult = (BillingResult) object;
        // Kind 0 passes the result along with a fresh pair of empty lists.
        ListPair emptyLists =
            new ListPair(new ArrayList<>(), new ArrayList<>());
        ((PurchaseHandler) target).handle(billingResult, emptyLists);
        break;
      case 1:
        ((org.apache.cordova.b_2) target).f((BillingResult) object);
        break;
      case 2:
        Outcome outcome = (Outcome)object;
        // A null outcome becomes Outcome(-3), so complete never receives null.
        Outcome nonNullOutcome = outcome == null ? new Outcome(-3) : outcome;
        ((ProductBuilder)target).complete(nonNullOutcome);
        break;
      default:
        Outcome o = (Outcome) object;
        ArrayList callbacks;
        // The list is removed while the lock is held, so each key's callbacks are delivered once.
        // They run after the lock is released, and a missing key returns silently.
        synchronized (PendingCallbacks.lock) {
            CallbackMap pendingMap = PendingCallbacks.callbacks;
            callbacks = (ArrayList) pendingMap.get((String) target);
            if (callbacks == null) { return; }
            pendingMap.remove((String) target);
        }
        int i = 0;
        while (i < callbacks.size()) {
            ((ValueCallback) callbacks.get(i)).accept(o);
            i++;
        }
        break;
    }
  }
}
