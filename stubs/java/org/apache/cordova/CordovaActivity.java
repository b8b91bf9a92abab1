// Stand-in for AppCompatActivity as the shrunk build names it (org.apache.cordova.CordovaActivity): the base of Capacitor's BridgeActivity, a plain Activity here; findViewById is marked non-null so Kotlin callers read it without a null check, as they did against the SDK's only-recently-nullable mark.
package org.apache.cordova;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

public class CordovaActivity extends Activity {
    @NonNull
    @Override
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }
}
