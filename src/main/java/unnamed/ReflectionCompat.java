/*
 * Holds a shared reflected Method with a flag for whether it is available, plus a check for API
 * level 27 or above that is evaluated once when the class loads.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public abstract class ReflectionCompat {

    public static Method method;

    public static boolean isAvailable;

    public static final boolean isApi27OrAbove = Build.VERSION.SDK_INT >= 27;

}
