// Stand-in for AndroidX's ActivityResult under its shrunk name: the same object as androidx.activity.result.ActivityResult, so callbacks typed either way receive it.
package e;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

public class a_2 extends ActivityResult {
    public a_2(Intent data, int resultCode) {
        super(resultCode, data);
    }
}
