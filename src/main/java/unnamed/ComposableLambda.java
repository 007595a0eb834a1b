/*
 * Runs one of several composable bodies chosen by the id byte, using target and param as that
 * body's captured arguments and the composer and flags that invoke receives. Most ids forward to a
 * helper, with changed turned into changed bits by RecomposeScopeImplKt.updateChangedFlags. Ids 4 and 6 and the
 * default branch first ask the composer whether to recompose, and skip the current group
 * otherwise. Values that must last across recompositions are kept with the
 * rememberedValue/updateValue pair, and identity with Defaults.defaultInstance marks a slot that
 * has nothing stored yet.
 */
package unnamed;

import android.content.Intent;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode.VerticalTo;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.compose.LifecycleEffectKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import me.raltenor.pdfwallet.widget.WidgetConfigActivity;

public final class ComposableLambda implements Function2 {

    /**
     * Ids 0 to 10 each have their own case, and every other value takes the default branch, which
     * treats target as a WidgetConfigActivity.
     */
    public final byte id;
    /**
     * The runtime types of target and param must match the casts in the case chosen by id, or
     * invoke throws ClassCastException.
     */
    public final Object target;
    public final Object param;
    /**
     * Its role depends on id: it becomes changed bits for the callee in most cases, selects the
     * icon in case 4, is the first argument to item in cases 5, 6, 7 and 9, and is captured into
     * DispatchLambda in the default branch.
     */
    public final int changed;

    public ComposableLambda(byte id, int changed, Object target, Object param) {
        this.id = id;
        this.target = target;
        this.param = param;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerObj, Object flagsObj) {

        Composer composer;
        int flags;
        // Every remember step below compares against this instance by identity, so the value is
        // built only when the slot is still empty or a watched input has changed.
        Object listFilter = Defaults.defaultInstance;

        switch (this.id) {
            case 0: {
                Filter filter = (Filter) this.target;
                List<Filter> result = (List<Filter>) this.param;
                composer = (Composer) composerObj;
                flags = (int) flagsObj;

                // OR-ing 1 into changed sets the lowest bit before conversion, so changed 4
                // reaches updateChangedFlags as 5.
                FilterListContent.content(filter, result, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 1: {
                Function3 lambda3 = (Function3) this.target;
                composer = (Composer) composerObj;
                flags = (int) flagsObj;

                // param is handed to the three-argument lambda as its first argument, followed by
                // the composer and the derived bits.
                lambda3.invoke(this.param, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed) | 1);
                break;
            }
            case 2: {
                ProvidedValue composableRef = (ProvidedValue) this.target;
                Function2 function2 = (Function2) this.param;
                composer = (Composer) composerObj;
                flags = (int) flagsObj;

                // Provides the single ref, then runs function2 as content under it.
                CompositionLocalKt.CompositionLocalProvider(composableRef, function2, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 3: {
                ProvidedValue[] refs = (ProvidedValue[]) this.target;
                Function2 content = (Function2) this.param;
                composer = (Composer) composerObj;
                flags = (int) flagsObj;

                // Same as case 2, but provides every ref in the array around one content block.
                CompositionLocalKt.CompositionLocalProvider(refs, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 4: {
                Function1 iconClick = (Function1) this.target;
                Modifier modifier = (Modifier) this.param;
                composer = (Composer) composerObj;
                int skipping = (int) flagsObj;

                // Bit 0 of the flags and whether the low two bits differ from 2 decide
                // recomposition: flags 2 gives (0, false) and flags 3 gives (1, true).
                if (composer.shouldExecute((skipping & 3) != 2, skipping & 1)) {

                    // Here changed acts as a selector: 0 gives the Filled.Edit button, and any
                    // other value gives the Filled.DateRange button below, and both branches
                    // return before the switch's break.
                    if (this.changed == 0) {
                        // Each branch opens a group with its own key and closes it before
                        // returning, so the composer keeps the two branches apart when changed
                        // flips.
                        composer.startReplaceGroup(-101251783);
                        ImageVector cachedEdit;
                        // The vector is built only the first time and kept in the static
                        // IconCache.edit field, so later recompositions reuse the same
                        // ImageVector.
                        if ((cachedEdit = IconCache.edit) == null) {
                            IconBuilder imageVectorBuilder = new IconBuilder("Filled.Edit", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
                            boolean assertionsOff = Flags.$assertionsOff;

                            Brush solidColor = ComposeUtilsLibraryKt.SolidFill(ColorKt.Color(0xFF000000));
                            PathBuilder pathBuilder = new PathBuilder();
                            pathBuilder.moveTo(3.0F, 17.25F);
                            // The VerticalTo node is added straight to pathBuilder.nodes, the same
                            // list later handed to addPath, so it stays in order between moveTo
                            // and the following relative line.
                            VerticalTo verticalTo = new VerticalTo(21.0F);
                            ArrayList list = (ArrayList) pathBuilder.getNodes();
                            list.add(verticalTo);
                            pathBuilder.horizontalLineToRelative(3.75F);
                            pathBuilder.lineTo(17.81F, 9.94F);
                            pathBuilder.lineToRelative(-3.75F, -3.75F);
                            pathBuilder.lineTo(3.0F, 17.25F);
                            pathBuilder.close();
                            pathBuilder.moveTo(20.71F, 7.04F);
                            pathBuilder.curveToRelative(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                            pathBuilder.lineToRelative(-2.34F, -2.34F);
                            pathBuilder.curveToRelative(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
                            pathBuilder.lineToRelative(-1.83F, 1.83F);
                            pathBuilder.lineToRelative(3.75F, 3.75F);
                            pathBuilder.lineToRelative(1.83F, -1.83F);
                            pathBuilder.close();
                            IconBuilder.Companion.addPath(imageVectorBuilder, list, solidColor);
                            cachedEdit = imageVectorBuilder.build();
                            IconCache.edit = cachedEdit;
                        }
                        ImageVector editIcon = cachedEdit;

                        int r = 2131689657;
                        String label = ComposeResourceHelpers.P(r, composer);

                        // The click handler is rebuilt only when iconClick differs from the last
                        // composition or nothing is remembered, so an unchanged callback keeps the
                        // same Function0 instance.
                        boolean iconClickChanged = composer.changed(iconClick);
                        Object onClick = composer.rememberedValue();
                        if (iconClickChanged || onClick == listFilter) {
                            // Tag 0 here and tag 1 in the DateRange branch wrap the same iconClick
                            // in two different ClickHandler variants.
                            onClick = new ClickHandler(iconClick, (byte) 0);
                            composer.updateRememberedValue(onClick);
                        }
                        Function0 function0 = (Function0) onClick;

                        IconButtonHelper.iconButton(function0, editIcon, label, modifier, false, composer, 0, 16);
                        composer.endReplaceGroup();
                        return Unit.INSTANCE;
                    }
                    // Branch for every nonzero changed value, using a separate group key from the
                    // Edit branch.
                    composer.startReplaceGroup(-100953904);

                    ImageVector cachedDateRange;
                    // Built once and cached in IconCache.dateRange, in the same way as the Edit
                    // icon.
                    if ((cachedDateRange = IconCache.dateRange) == null) {
                        IconBuilder imageVectorBuilder = new IconBuilder("Filled.DateRange", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
                        boolean assertionsOff = Flags.$assertionsOff;

                        Brush solidColor = ComposeUtilsLibraryKt.SolidFill(ColorKt.Color(0xFF000000));
                        PathBuilder pathBuilder = new PathBuilder();
                        pathBuilder.moveTo(9.0F, 11.0F);
                        pathBuilder.lineTo(7.0F, 11.0F);
                        pathBuilder.verticalLineToRelative(2.0F);
                        pathBuilder.horizontalLineToRelative(2.0F);
                        pathBuilder.verticalLineToRelative(-2.0F);
                        pathBuilder.close();
                        pathBuilder.moveTo(13.0F, 11.0F);
                        pathBuilder.horizontalLineToRelative(-2.0F);
                        pathBuilder.verticalLineToRelative(2.0F);
                        pathBuilder.horizontalLineToRelative(2.0F);
                        pathBuilder.verticalLineToRelative(-2.0F);
                        pathBuilder.close();
                        pathBuilder.moveTo(17.0F, 11.0F);
                        pathBuilder.horizontalLineToRelative(-2.0F);
                        pathBuilder.verticalLineToRelative(2.0F);
                        pathBuilder.horizontalLineToRelative(2.0F);
                        pathBuilder.verticalLineToRelative(-2.0F);
                        pathBuilder.close();
                        pathBuilder.moveTo(19.0F, 4.0F);
                        pathBuilder.horizontalLineToRelative(-1.0F);
                        pathBuilder.lineTo(18.0F, 2.0F);
                        pathBuilder.horizontalLineToRelative(-2.0F);
                        pathBuilder.verticalLineToRelative(2.0F);
                        pathBuilder.lineTo(8.0F, 4.0F);
                        pathBuilder.lineTo(8.0F, 2.0F);
                        pathBuilder.lineTo(6.0F, 2.0F);
                        pathBuilder.verticalLineToRelative(2.0F);
                        pathBuilder.lineTo(5.0F, 4.0F);
                        pathBuilder.curveToRelative(-1.11F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                        pathBuilder.lineTo(3.0F, 20.0F);
                        pathBuilder.curveToRelative(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                        pathBuilder.horizontalLineToRelative(14.0F);
                        pathBuilder.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        pathBuilder.lineTo(21.0F, 6.0F);
                        pathBuilder.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        pathBuilder.close();
                        pathBuilder.moveTo(19.0F, 20.0F);
                        pathBuilder.lineTo(5.0F, 20.0F);
                        pathBuilder.lineTo(5.0F, 9.0F);
                        pathBuilder.horizontalLineToRelative(14.0F);
                        pathBuilder.verticalLineToRelative(11.0F);
                        pathBuilder.close();

                        ArrayList list = (ArrayList) pathBuilder.getNodes();

                        IconBuilder.Companion.addPath(imageVectorBuilder, list, solidColor);
                        cachedDateRange = imageVectorBuilder.build();
                        IconCache.dateRange = cachedDateRange;
                    }

                    String label;
                    label = ComposeResourceHelpers.P(2131689655, composer);

                    // The remembered slot is tied to iconClick in the same way as in the Edit
                    // branch.
                    boolean dateClickChanged = composer.changed(iconClick);
                    Object dateClick = composer.rememberedValue();
                    if (dateClickChanged || dateClick == listFilter) {
                        dateClick = new ClickHandler(iconClick, (byte) 1);
                        composer.updateRememberedValue(dateClick);
                    }
                    Function0 iconClickFunc = (Function0) dateClick;

                    IconButtonHelper.iconButton(iconClickFunc, cachedDateRange, label, modifier, false, composer, 0, 16);
                    composer.endReplaceGroup();
                    return Unit.INSTANCE;
                }
                // When no recomposition is needed, the whole group is skipped and nothing is
                // emitted.
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 5: {
                LazyLayoutItemProvider composableRef5 = (LazyLayoutItemProvider) this.target;
                composer = (Composer) composerObj;

                // changed goes in as item's first argument, the bits are always updateChangedFlags(1),
                // and flagsObj is never read in this case.
                composableRef5.Item(this.changed, this.param, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 6:
                LazyLayoutItemProvider composableRef6 = (LazyLayoutItemProvider) this.target;
                Composer android6Composer = (Composer) composerObj;
                flags = (int) flagsObj;
                // Unlike cases 5, 7 and 9, this case checks the flags first and calls item with 0
                // as the last argument.
                if (android6Composer.shouldExecute((flags & 0b11) != 0b10, flags & 1)) {
                    composableRef6.Item(this.changed, this.param, android6Composer, 0);
                    return Unit.INSTANCE;
                } else {
                    android6Composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            case 7: {
                LazyLayoutItemProvider composableRef7 = (LazyLayoutItemProvider) this.target;
                composer = (Composer) composerObj;

                composableRef7.Item(this.changed, this.param, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 8: {
                ComposableRef8 composableRef8 = (ComposableRef8) this.target;
                ContinuationRunner continuationRunner = (ContinuationRunner) this.param;
                composer = (Composer) composerObj;

                // Passes the ContinuationRunner from param together with the ref to
                // ContentHelper.content.
                ContentHelper.content(composableRef8, continuationRunner, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 9: {
                LazyLayoutItemProvider composableRef9 = (LazyLayoutItemProvider) this.target;
                composer = (Composer) composerObj;

                composableRef9.Item(this.changed, this.param, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 10: {
                ContentSlot slot = (ContentSlot) this.target;
                composer = (Composer) composerObj;
                flags = (int) flagsObj;

                // param is forwarded as the slot's content argument.
                slot.content(this.param, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            default: {
                WidgetConfigActivity widgetConfigActivity = (WidgetConfigActivity) this.target;
                Intent intent = (Intent) this.param;
                composer = (Composer) composerObj;
                flags = (int) flagsObj;

                boolean assertionsOff = WidgetConfigActivity.$assertionsOff;
                if (composer.shouldExecute((flags & 0b11) != 0b10, flags & 1)) {

                    // The three repository fields are checked before use, and a null one throws an
                    // uninitialized-property error; throw null keeps the branch from continuing if
                    // that helper ever returns.
                    CoroutineScopes settingsRepository = widgetConfigActivity.settingsRepository;
                    if (settingsRepository == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("settingsRepository");
                        throw null;
                    }
                    // The settings start as null until the repository's flow emits.
                    State settings1 = SnapshotStateKt.collectAsState(settingsRepository.getSettings(), null, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
                    IdleTracker lockedRepo = widgetConfigActivity.lockedRepo;
                    if (lockedRepo == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("lockedRepo");
                        throw null;
                    }
                    // The locked state starts as TRUE until lockedRepo.locked emits, so the
                    // content treats the screen as locked before the first value.
                    State locked = SnapshotStateKt.collectAsState(lockedRepo.getLocked(), Boolean.TRUE, EmptyCoroutineContext.INSTANCE, composer, 0, 0);

                    // wasLocked is created as false only once and stays the same MutableState
                    // across recompositions.
                    Object locked2 = composer.rememberedValue();
                    if (locked2 == listFilter) {
                        locked2 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                        composer.updateRememberedValue(locked2);
                    }
                    MutableState wasLocked = (MutableState) locked2;

                    Lifecycle.Event event = Lifecycle.Event.ON_STOP;

                    // The ON_STOP callback is built once around wasLocked, so each stop event acts
                    // on the same state object.
                    Object stoppedFunc1 = composer.rememberedValue();
                    if (stoppedFunc1 == listFilter) {
                        stoppedFunc1 = new SettingsRefresh(wasLocked, (byte) 3);
                        composer.updateRememberedValue(stoppedFunc1);
                    }
                    Function0 stoppedFunc = (Function0) stoppedFunc1;
                    LifecycleEffectKt.LifecycleEventEffect(event, null, stoppedFunc, composer, 390, 2);

                    // The Flow2 wrapper around the documents flow is created once and remembered,
                    // so collectAsState receives the same flow instance on each recomposition.
                    Object documentsFlow = composer.rememberedValue();
                    if (documentsFlow == listFilter) {
                        DocumentStore repository1 = widgetConfigActivity.documentRepository;
                        if (repository1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("documentRepository");
                            throw null;
                        }
                        Flow flow = repository1.getDocuments();
                        Flow2 flow2 = new Flow2(flow, (byte) 6);
                        composer.updateRememberedValue(flow2);
                        documentsFlow = flow2;
                    }
                    State documents = SnapshotStateKt.collectAsState((Flow) documentsFlow, null, EmptyCoroutineContext.INSTANCE, composer, 0, 0);

                    // Nothing is composed while the settings value is still null, so the theme and
                    // content appear only after settings arrive.
                    CertificateState barcode = (CertificateState) settings1.getValue();
                    if (barcode != null) {
                        Boolean state = barcode.effectKey();

                        // The bitwise OR evaluates both changedInstance calls, so the composer
                        // records both inputs even when the first one has already changed.
                        boolean changedAny = composer.changedInstance(barcode) | composer.changedInstance(widgetConfigActivity);
                        Object break2 = composer.rememberedValue();
                        if (changedAny || break2 == listFilter) {
                            break2 = new PdfWalletTask(barcode, widgetConfigActivity, null, (byte) 12);
                            composer.updateRememberedValue(break2);
                        }

                        // The effect is keyed on effectKey(), and its body is rebuilt when the
                        // settings object or the activity instance changes.
                        Effects.launchedEffect((Function2) break2, composer, state);
                        // Theme colors come from themeMode and dynamicColor, and the content
                        // lambda captures the activity, intent, the three states and changed.
                        AppThemeKt.AppTheme(barcode.themeMode, barcode.dynamicColor,
                                (Function2) ComposableLambdaKt.rememberComposableLambda(420445811, true, new DispatchLambda(widgetConfigActivity, intent, wasLocked, documents, locked, this.changed, (byte) 5), composer, 54),
                                composer, 384);
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
