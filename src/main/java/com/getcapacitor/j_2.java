/*
 * Adapts two BridgeWebChromeClient callbacks to e.b_2. Selector 0 passes the result on as a Map to
 * BridgeWebChromeClient.a, and any other selector passes it on as an e.a_2 to p.
 */
package com.getcapacitor;

import e.b_2;

import java.util.Map;

//====================================  j_2  ====================================
public final class j_2 implements b_2 {
 public final int kind;
 public final BridgeWebChromeClient client;

 public j_2(BridgeWebChromeClient bridgeWebChromeClient, int i) { this.kind = i; this.client = bridgeWebChromeClient; }

 @Override // e.b_2
 public final void a(Object result) {
  switch (this.kind) {
   case 0: BridgeWebChromeClient.a(this.client, (Map) result); return;
   default: BridgeWebChromeClient.p(this.client, (e.a_2) result); return;
  }
 }
}
