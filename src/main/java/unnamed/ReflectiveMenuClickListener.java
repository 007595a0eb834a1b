/*
 * Forwards menu item clicks to a Method called on target with the clicked MenuItem. Both fields
 * must be set before the first click, and PARAMETER_TYPES gives the single MenuItem parameter such
 * a method takes.
 */
package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

public final class ReflectiveMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public static final Class[] PARAMETER_TYPES = {MenuItem.class};
    public Object target;
    public Method method;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Object obj = this.target;
        Method method = this.method;
        try {
            if (method.getReturnType() == Boolean.TYPE) {
                // A primitive boolean result is passed back to the menu as the handled flag. Any
                // exception from the call is rethrown wrapped in a RuntimeException.
                return ((Boolean) method.invoke(obj, menuItem)).booleanValue();
            }
            // Methods without a boolean result count as handled.
            method.invoke(obj, menuItem);
            return true;
        } catch (Exception e4) {
            throw new RuntimeException(e4);
        }
    }
}
