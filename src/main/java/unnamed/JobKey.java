/*
 * The merged constant holder the decompiled layout code reads: the ComposeUiNode setters of
 * compose-ui (T measure policy, S resolved composition locals, U composite key hash, R modifier)
 * and the alignments and content scales it passes to Box, Row, Column and Image.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

public final class JobKey {
    public static final Function2 T = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 S = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 U = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 R = ComposeUiNode.Companion.getSetModifier();
    public static final Alignment k = Alignment.Companion.getTopStart();
    public static final Alignment n = Alignment.Companion.getCenterStart();
    public static final Alignment.Horizontal w = Alignment.Companion.getStart();
    public static final Alignment.Vertical y = Alignment.Companion.getCenterVertically();
    public static final ContentScale Z = ContentScale.Companion.getCrop();
    public static final ContentScale a0 = ContentScale.Companion.getFit();
    // The same setters, alignments and scale under the names the viewer's RotatedLabelContent and
    // SliderContentLambda read.
    public static final Function2 setMeasurePolicy = T, policySetter = T;
    public static final Function2 setLocalMap = S, localsSetter = S;
    public static final Function2 setCompositeKeyHash = U, keyHashSetter = U;
    public static final Function2 setModifier = R, modifierSetter = R;
    public static final BoxAlignment alignment = new BoxAlignment(Alignment.Companion.getCenter());
    public static final Alignment boxAlignment = Alignment.Companion.getCenter();
    public static final Alignment.Vertical rowAlignment = Alignment.Companion.getTop();
    public static final Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();
    public static final ScaleRule contentScale = new ScaleRule(ContentScale.Companion.getFit());

    private JobKey() {
    }
}
