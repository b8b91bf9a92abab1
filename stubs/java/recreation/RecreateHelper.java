// Stand-in for AndroidX's ActivityRecreator statics (renamed): the main handler; the reflective members used below API 28 are not looked up here (null).
package recreation;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class RecreateHelper {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Method relaunchMethod = null;
    public static final Method activityThread = null;
    public static final Method activityManager = null;
    public static final Field tokenField = null;
    public static final Field activityThreadField = null;

    private RecreateHelper() {
    }
}
