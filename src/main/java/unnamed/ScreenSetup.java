/*
 * Builds a tab UI as one callback with two roles chosen by kind. Kind 0 receives a ContentScope
 * and adds one tab item for each entry of Tab.ALL. Other kinds receive a ListScope and add a
 * single list item whose content is a kind-0 copy of this object.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScreenSetup implements Function1 {

    public final byte kind;
    public final FileKind tab;
    public final MutableState state;
    public final Function1 callback;

    public ScreenSetup(FileKind tab, MutableState state, Function1 callback, byte type) {
        kind = type;
        this.tab = tab;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        Object result;
        result = Unit.INSTANCE;

        switch (kind) {
            case 0:
                TagIconMenu contentScope = (TagIconMenu)p1;
                contentScope.getClass();
                for (FileKind _tab : FileKind.ALL) {
                    EnumIconLambda label = new EnumIconLambda(
                            _tab, (byte)0  // kind
                    );
                    EnumIconLambda icon = new EnumIconLambda(
                            _tab, (byte)1  // kind
                    );
                    ComposableLambdaImpl textIcon = new ComposableLambdaImpl(738529924, true, icon);
                    // Only the entry identical to tab is marked selected; if tab is not in
                    // Tab.ALL, none is.
                    boolean selected = _tab == tab;
                    HeaderSync clickCallback = new HeaderSync(
                            state,  // state
                            (byte)17  // kind
                    );
                    Mathf.addTabItem(
                            contentScope,
                            label,
                            textIcon,
                            selected,
                            clickCallback,
                            new TabClickLambda(
                                    callback, _tab, (byte)23  // kind
                            )
                    );
                }
                break;
            default:
                TagIconMenu listScope = (TagIconMenu)p1;
                listScope.getClass();
                // The copy shares tab, state and callback, so the list item renders the same tab
                // row.
                ScreenSetup itemContent = new ScreenSetup(
                        tab, state, callback, (byte)0  // kind
                );
                listScope.item(itemContent);
                break;
        }
        return result;
    }
}
