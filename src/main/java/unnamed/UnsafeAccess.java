/*
 * sun.misc.Unsafe for the lock-free segment list (kotlinx.coroutines' ConcurrentLinkedList) that
 * ObjectsHelper.M walks.
 */
package unnamed;

import java.lang.reflect.Field;
import sun.misc.Unsafe;

public final class UnsafeAccess {
    public static final Unsafe a;

    static {
        try {
            // The shared instance sits in a private static field that is read by reflection;
            // get(null) is used because the field is static.
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            a = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            // A failed lookup aborts class initialisation, so any later use of the class throws
            // NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    private UnsafeAccess() {
    }
}
