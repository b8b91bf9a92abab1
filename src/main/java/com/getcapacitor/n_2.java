/*
 * Forwards callback results to static helpers. Through e.b_2, the selector picks Plugin.a with an
 * e.a_2 or Plugin.b with a Map. As an activity-result listener, it hands the stored Uri and
 * ValueCallback to BridgeWebChromeClient.n.
 */
package com.getcapacitor;

import android.net.Uri;
import android.webkit.ValueCallback;

import e.b_2;

import java.lang.reflect.Method;
import java.util.Map;

//====================================  n_2  ====================================
public final class n_2 implements b_2, BridgeWebChromeClient.ActivityResultListener {
 public final int kind;
 public final Object b;
 public final Object c;

 public n_2(int type, Object first, Object second) { this.kind = type; this.b = first; this.c = second; }

 @Override // e.b_2
 public void a(Object obj) {
  int type = this.kind;
  Object target = this.c;
  Object owner = this.b;
  switch (type) {
   case 0: Plugin.a((Plugin) owner, (Method) target, (e.a_2) obj); return;
   default: Plugin.b((Plugin) owner, (Method) target, (Map) obj); return;
  }
 }

 @Override // com.getcapacitor.BridgeWebChromeClient.ActivityResultListener
 public void onActivityResult(e.a_2 activityResult) {
  // This path ignores the selector; the object must have been built with a Uri in b and a
  // ValueCallback in c, or the casts fail.
  BridgeWebChromeClient.n((Uri) this.b, (ValueCallback) this.c, activityResult);
 }
}
