/*
 * The first values of the document screen's saved states, by kind: 7 the tag sheet, 8 the dialog,
 * 10 the bulk action and 11 the expanded card (none), 9 the selected ids (empty); 12 is the top
 * bar's canScroll (always).
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class InitialValueLambda implements Function0<Object> {
    public final byte kind;

    public InitialValueLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 9:
                return StateFactory.mutableStateOf(CollectionsKt.emptyList());
            case 12:
                return Boolean.TRUE;
            default:
                return StateFactory.mutableStateOf(null);
        }
    }
}
