/*
 * kotlin.Unit.INSTANCE under the name the code gives it.
 */
package unnamed;

import kotlin.Unit;

public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
