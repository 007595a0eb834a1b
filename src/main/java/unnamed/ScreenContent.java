/*
 * The document screen's fixed composable pieces (the overflow and sort icons, the search field's
 * placeholder and the snackbar slot), each one lambda of this class picked by kind, plus the
 * accessibility helpers' test for a hidden node. The snackbar slot shows the messages of the
 * host DocumentScreen provides under STATE_KEY.
 */
package unnamed;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsProperties;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import me.raltenor.pdfwallet.R;

public final class ScreenContent implements Function2<Composer, Integer, Unit> {
    public static final ComposableLambda moreIcon = ComposableLambdaKt.composableLambdaInstance(-1419021337, false, new ScreenContent(0));
    public static final ComposableLambda sortIcon = ComposableLambdaKt.composableLambdaInstance(-1419021338, false, new ScreenContent(1));
    public static final ComposableLambda searchPlaceholder = ComposableLambdaKt.composableLambdaInstance(-1419021339, false, new ScreenContent(2));
    public static final ComposableLambda snackbarSlot = ComposableLambdaKt.composableLambdaInstance(-1419021340, false, new ScreenContent(3));

    private final int kind;

    private ScreenContent(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            switch (kind) {
                case 0:
                    ComposeUtilsBridgeKt.icon(R.drawable.ic_more_vert, TextResources.stringResource(R.string.more_options, composer), composer, 0);
                    break;
                case 1:
                    ComposeUtilsBridgeKt.icon(R.drawable.ic_sort, TextResources.stringResource(R.string.action_sort, composer), composer, 0);
                    break;
                case 2:
                    ComposeUtilsBridgeKt.text(TextResources.stringResource(R.string.search_placeholder, composer), composer, 0);
                    break;
                default:
                    ComposeUtilsBridgeKt.snackbarHost((SnackbarHostState) composer.consume(DocumentScreen.STATE_KEY), composer, 0);
                    break;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** A node hidden from accessibility services. */
    public static boolean isHiddenNode(SemanticNode node) {
        SemanticsConfiguration config = node.getUnmergedConfig();
        return config.contains(SemanticsProperties.INSTANCE.getHideFromAccessibility())
                || config.contains(SemanticsProperties.INSTANCE.getInvisibleToUser());
    }
}
