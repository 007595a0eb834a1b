/*
 * Two-argument composable callback whose byte switchId picks which captured values are passed on
 * to one composable function. Cases 0 to 4 ignore the changed argument and call their target with
 * the captured flag ORed with 1. The default case is a widget configuration body that either
 * passes two remembered callbacks to LockScreen.e or shows WidgetConfigScreen.h with a list and remembered callbacks.
 */
package unnamed;

import android.content.Intent;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.MotionScheme;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import me.raltenor.pdfwallet.widget.WidgetConfigActivity;

public final class DispatchLambda implements Function2 {
    public final byte switchId;

    // ----------------------------------------------------------------
    // Captured variables (Kotlin lambda capture)
    // ----------------------------------------------------------------

    public final Object capturedA;
    public final Object capturedB;
    public final Object capturedC;
    public final Object capturedD;
    public final Object capturedE;
    public final int capturedFlag;

    /**
     * Fixed to case 2, with each typed argument stored in the slot case 2 reads back, such as
     * start into capturedA and content into capturedB.
     */
    public DispatchLambda(Modifier modifier, ol start, ql end, es style, ComposableLambda content, int flag) {
        this.switchId = 2;
        a6 preload = a6.p0;
        this.capturedD = modifier;
        this.capturedA = start;
        this.capturedE = end;
        this.capturedC = style;
        this.capturedB = content;
        this.capturedFlag = flag;
    }

    // ----------------------------------------------------------------
    // Constructor storing all captured references
    // ----------------------------------------------------------------

    public DispatchLambda(Object a, Object b, Object c, Object d, Object e, int flag, byte switchId) {
        // Stores arguments by position, a into capturedA through e into capturedE; callers must
        // put each value in the slot its case reads, and that order is not alphabetical in every
        // case.
        this.switchId = switchId;
        this.capturedA = a;
        this.capturedB = b;
        this.capturedC = c;
        this.capturedD = d;
        this.capturedE = e;
        this.capturedFlag = flag;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (switchId) {
            case 0: {
                PopupPositionProvider target = (PopupPositionProvider) this.capturedA;
                ComposableLambda leading = (ComposableLambda) this.capturedB;
                TooltipState state = (TooltipState) this.capturedC;
                Modifier modifier = (Modifier) this.capturedD;
                ComposableLambda trailing = (ComposableLambda) this.capturedE;
                Composer composer2 = (Composer) composer;
                // capturedFlag | 1 turns bit 0 on before ComposeResourceHelpers.W, so a flag of 6 becomes 7; cases 1
                // to 4 do the same.
                ObjectsHelper.f(target, leading, state, modifier, trailing, composer2, RecomposeScopeImplKt.updateChangedFlags(this.capturedFlag | 1));
                return kotlin.Unit.INSTANCE;
            }

            case 1: {
                uy1 items = (uy1) this.capturedA;
                cr0 scale = (cr0) this.capturedB;
                vu0 imageLoader = (vu0) this.capturedE;
                Function0 jc = (Function0) this.capturedC;
                Function0 jc2 = (Function0) this.capturedD;
                Composer composer2 = (Composer) composer;
                // Slot order differs from parameter order here: capturedE goes third, then
                // capturedC and capturedD.
                x42.g(items, scale, imageLoader, jc, jc2, composer2, RecomposeScopeImplKt.updateChangedFlags(this.capturedFlag | 1));
                return kotlin.Unit.INSTANCE;
            }

            case 2: {
                Modifier modifier = (Modifier) this.capturedD;
                ol start = (ol) this.capturedA;
                ql end = (ql) this.capturedE;
                es style = (es) this.capturedC;
                ComposableLambda content = (ComposableLambda) this.capturedB;
                Composer composer2 = (Composer) composer;
                ComposableCalls.r(modifier, start, end, style, content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.capturedFlag | 1));
                return kotlin.Unit.INSTANCE;
            }

            case 3: {
                ColorScheme widgetConfig = (ColorScheme) this.capturedA;
                MotionScheme widgetManager = (MotionScheme) this.capturedE;
                Shapes painter = (Shapes) this.capturedC;
                Typography density = (Typography) this.capturedD;
                Function2 content = (Function2) this.capturedB;
                Composer composer2 = (Composer) composer;
                MaterialThemeKt.MaterialTheme(widgetConfig, widgetManager, painter, density, content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.capturedFlag | 1), 0);
                return kotlin.Unit.INSTANCE;
            }

            case 4: {
                List list = (List) this.capturedA;
                Function2 itemContent = (Function2) this.capturedB;
                Function3 queryField = (Function3) this.capturedE;
                Function1 onClear = (Function1) this.capturedC;
                Function0 onClose = (Function0) this.capturedD;
                Composer composer2 = (Composer) composer;
                // capturedE goes third as queryField, ahead of capturedC and capturedD.
                SearchListHolder.i(list, itemContent, queryField, onClear, onClose, composer2, RecomposeScopeImplKt.updateChangedFlags(this.capturedFlag | 1));
                return kotlin.Unit.INSTANCE;
            }

            default: {
                WidgetConfigActivity widgetConfigActivity = (WidgetConfigActivity) this.capturedA;
                Intent intent = (Intent) this.capturedB;
                State mutableState = (State) this.capturedE;
                MutableState mutableState2 = (MutableState) this.capturedC;
                State state = (State) this.capturedD;
                Composer composer2 = (Composer) composer;
                int n = (Integer) changed;
                // When R returns false the body is skipped via U; changed 2, for example, passes
                // false as R's second argument.
                if (composer2.shouldExecute((n & 3) != 2, n & 1)) {
                    boolean isSuccess = (Boolean) mutableState.getValue();
                    Object sentinel = Defaults.defaultInstance;
                    // The short path runs only when mutableState is true and mutableState2 is
                    // false; any other combination falls through to the list.
                    if (isSuccess) {
                        boolean isError = (Boolean) mutableState2.getValue();
                        if (!isError) {
                            // Each branch opens its own group key with a0 and closes it with
                            // q(false) before returning, so the two layouts never share slots.
                            composer2.startReplaceGroup(1376580352);
                            Object obj = composer2.rememberedValue();
                            // The WidgetConfigOnUnlocked is created once because nothing is compared, while the
                            // tag-15 SwitchSupplier is rebuilt whenever h reports that the
                            // activity changed.
                            if (obj == sentinel) {
                                obj = new WidgetConfigOnUnlocked(mutableState2, (byte) 4);
                                composer2.updateRememberedValue(obj);
                            }
                            Function0 jc = (Function0) obj;
                            boolean thisChanged = composer2.changedInstance(widgetConfigActivity);
                            Object obj2 = composer2.rememberedValue();
                            if (thisChanged || obj2 == sentinel) {
                                obj2 = new SwitchSupplier(widgetConfigActivity, (byte) 15);
                                composer2.updateRememberedValue(obj2);
                            }
                            LockScreen.e(jc, (Function0) obj2, composer2, 6);
                            composer2.endReplaceGroup();
                            return kotlin.Unit.INSTANCE;
                        }
                    }
                    composer2.startReplaceGroup(1376987196);
                    List value = (List) state.getValue();
                    ThumbnailCacheStore imageRenderer = widgetConfigActivity.renderer;
                    // A null renderer calls Intrinsics.throwUninitializedPropertyAccessException with "renderer", and the throw after it means
                    // execution never continues past this point.
                    if (imageRenderer == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("renderer");
                        throw null;
                    }
                    boolean imageErrorChanged = composer2.changedInstance(imageRenderer);
                    Object imageLoaderObj = composer2.rememberedValue();
                    if (imageErrorChanged || imageLoaderObj == sentinel) {
                        // Bound to the thumbnail method of renderer and rebuilt when the renderer
                        // object changes.
                        DispatchLambda2 ru0 = new DispatchLambda2(2, imageRenderer, ThumbnailCacheStore.class, "thumbnail", "thumbnail(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 4);
                        composer2.updateRememberedValue(ru0);
                        imageLoaderObj = ru0;
                    }
                    Function2 imageLoader = (Function2) imageLoaderObj;
                    // The non-short-circuit | runs all three comparisons on every pass, even when
                    // an earlier one already reports a change.
                    boolean selectionChanged = composer2.changedInstance(widgetConfigActivity) | composer2.changed(this.capturedFlag) | composer2.changedInstance(intent);
                    Object onCardClickObj = composer2.rememberedValue();
                    if (selectionChanged || onCardClickObj == sentinel) {
                        onCardClickObj = new WidgetConfigCardClick((byte) 3, this.capturedFlag, widgetConfigActivity, intent);
                        composer2.updateRememberedValue(onCardClickObj);
                    }
                    Function1 onCardClick = (Function1) onCardClickObj;
                    boolean retryChanged = composer2.changedInstance(widgetConfigActivity);
                    Object retryObj = composer2.rememberedValue();
                    if (retryChanged || retryObj == sentinel) {
                        // Wraps the activity's finish method and is passed as the fourth argument
                        // to WidgetConfigScreen.h.
                        WidgetConfigFinishRef retry = new WidgetConfigFinishRef(0, widgetConfigActivity, WidgetConfigActivity.class, "finish", "finish()V", 0, (byte) 13);
                        composer2.updateRememberedValue(retry);
                        retryObj = retry;
                    }
                    Function0 retry2 = (Function0) retryObj;
                    WidgetConfigScreen.h(value, imageLoader, onCardClick, retry2, composer2, 0);
                    composer2.endReplaceGroup();
                    return kotlin.Unit.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
