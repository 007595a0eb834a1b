/*
 * Builds the document screen's composable UI. Content keeps a saveable back stack that starts at
 * the start route. It measures the window and any folding features to decide how many pane columns
 * and rows fit, then hands that layout, the view model, the callbacks and a shared state object to
 * a list-detail scaffold. Each derived object is cached in the composer's remembered slots and
 * rebuilt only when one of its inputs reports a change, so recompositions reuse the same lambdas.
 * Side effects react to the detail route and to the view model. PasswordDialog shows a prompt
 * while the view model holds a request, and toMessage turns a DocumentMessage into localized text.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.material3.adaptive.HingeInfo;
import androidx.compose.material3.adaptive.layout.PaneScaffoldDirective;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldAdaptStrategies;
import androidx.compose.material3.adaptive.navigation3.ListDetailSceneStrategy;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateHolderKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.core.os.BundleKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.navigation3.runtime.NavBackStack;
import androidx.navigation3.runtime.NavEntryDecorator;
import androidx.navigation3.runtime.serialization.NavBackStackSerializer;
import androidx.navigation3.scene.SceneSetupNavEntryDecorator;
import androidx.navigation3.runtime.serialization.NavKeySerializer;
import androidx.savedstate.serialization.SavedStateConfiguration;
import androidx.window.core.layout.WindowSizeClass;
import androidx.window.layout.WindowInfoTracker;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.Flow;

public abstract class DocumentScreen {

    /**
     * Key under which Content provides its remembered SharedScreenState to everything composed
     * inside the scaffold; it is built once from a DefaultValueFactory when the class loads.
     */
    public static final ProvidableCompositionLocal STATE_KEY;

    static {
        DefaultValueFactory factory = new DefaultValueFactory((byte) 14);
        STATE_KEY = CompositionLocalKt.staticCompositionLocalOf(factory);
    }

    public static final void Content(final PreviewViewModel viewModel, final DocumentState state, final boolean scannerReady, Composer composer, final int changed) {
        Object empty = Composer.Companion.getEmpty();
        composer.startRestartGroup(1574694165);
        // Each parameter adds one of two change bits to the caller's flags: viewModel adds 4 when
        // changed or 2 when the same, state adds 32 or 16, and scannerReady adds 256 or 128.
        int dirty = changed | (composer.changedInstance(viewModel) ? 4 : 2) | (composer.changed(state) ? 32 : 16)
                | (composer.changed(scannerReady) ? 256 : 128);
        // 0x93 keeps bit 0 and the three "same" bits 2, 16 and 128. The masked value equals 146
        // only when all three inputs report unchanged and bit 0 is clear. For example, 2|16|128 =
        // 146 makes the second argument false, while a changed state gives 2|32|128 = 162, which
        // masks to 130 and makes it true.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // The back stack always starts with StartRoute as its only entry.
            NavRoute[] initialRoutes = {StartRoute.INSTANCE};
            Object[] inputs = new Object[0];
            NavKeySerializer serializerConfig = new NavKeySerializer();
            NavBackStackSerializer codec = new NavBackStackSerializer(serializerConfig);
            boolean routesChanged = composer.changedInstance(initialRoutes);
            // Caching pattern used throughout: read the next remembered slot, rebuild it when an
            // input changed or the slot still holds the EMPTY marker on first composition, then
            // write it back. rememberedValue takes no key, so these reads must happen in the same
            // order on every composition.
            Object initCached = composer.rememberedValue();
            if (routesChanged || initCached == empty) {
                initCached = new BackStackInit(initialRoutes, (byte) 13);
                composer.updateRememberedValue(initCached);
            }
            // initBackStack only builds the initial stack. rememberSaved receives it together with
            // the saver built from the codec lambdas.
            Function0 initBackStack = (Function0) initCached;
            SavedStateConfiguration format = SavedStateConfiguration.DEFAULT;
            CodecLambda toSaved = new CodecLambda(codec, format, (byte) 9);
            PairedLambda fromSaved = new PairedLambda(codec, format, (byte) 21);
            Saver saver = SaverKt.Saver(toSaved, fromSaved);
            NavBackStack backStack = (NavBackStack) RememberSaveableKt.<NavBackStack>rememberSaveable(Arrays.copyOf(inputs, 0), saver, (Function0<NavBackStack>) initBackStack, composer, 384);
            boolean stackChanged = composer.changedInstance(backStack);
            int viewModelFlags = dirty & 0xe;
            // viewModelFlags == 4 means the caller already marked viewModel as changed;
            // changedInstance is consulted only when bit 8 marks it uncertain. onBack is rebuilt
            // when either the back stack or the view model changes.
            boolean backChanged = stackChanged | (viewModelFlags == 4 || (dirty & 8) != 0 && composer.changedInstance(viewModel));
            Object backCached = composer.rememberedValue();
            if (backChanged || backCached == empty) {
                backCached = new BackStackLambda(backStack, viewModel, (byte) 0);
                composer.updateRememberedValue(backCached);
            }
            Function0 onBack = (Function0) backCached;
            boolean exitChanged = (viewModelFlags == 4 || (dirty & 8) != 0 && composer.changedInstance(viewModel)) | composer.changedInstance(backStack);
            Object exitCached = composer.rememberedValue();
            if (exitChanged || exitCached == empty) {
                // Same inputs as onBack, but mode byte 1 makes this the onExit lambda.
                exitCached = new BackStackLambda(backStack, viewModel, (byte) 1);
                composer.updateRememberedValue(exitCached);
            }
            Function0 onExit = (Function0) exitCached;
            Object sharedCached = composer.rememberedValue();
            // SharedScreenState has no inputs, so a single instance lives as long as this group
            // stays composed. It is shared by the message effect and, through STATE_KEY, by the
            // scaffold content.
            if (sharedCached == empty) {
                sharedCached = new SnackbarHostState();
                composer.updateRememberedValue(sharedCached);
            }
            SnackbarHostState sharedState = (SnackbarHostState) sharedCached;
            Resources resources = (Resources) composer.consume(AndroidCompositionLocals_androidKt.getLocalResources());
            ActivityResultContracts.OpenMultipleDocuments contract = new ActivityResultContracts.OpenMultipleDocuments();
            // 1 when the view model changed, else 0. The launcher's result callback is rebuilt
            // only in the first case.
            int resultChanged = viewModelFlags != 4 && !((dirty & 8) != 0 && composer.changedInstance(viewModel)) ? 0 : 1;
            Object resultCached = composer.rememberedValue();
            if (resultChanged != 0 || resultCached == empty) {
                resultCached = new ViewModelLambda(viewModel, (byte) 12);
                composer.updateRememberedValue(resultCached);
            }
            ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (Function1) resultCached, composer, 0);
            // True only when the last back-stack entry is a DetailRoute. An empty stack gives null
            // and therefore false.
            boolean detailShown = CollectionsKt.lastOrNull((List) backStack) instanceof DetailRoute;
            FoldProperty horizontal = FoldProperty.HORIZONTAL;
            EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
            FoldProperty vertical = FoldProperty.VERTICAL;
            composer.startReplaceGroup(760658738);
            // The window container size is converted to a dp size with the current density, inside
            // its own replace group.
            long windowSize = AdaptiveLayoutPartsKt.windowDpSize(composer, 0);
            composer.endReplaceGroup();
            Set widthBreakpoints = WidthBreakpoints.VALUES;
            Set heightBreakpoints = HeightBreakpoints.VALUES;
            ArrayList fittingWidths = new ArrayList<>();
            // Keeps every width breakpoint the window width reaches, and the largest of these
            // becomes minWidth. For example, breakpoints 0, 600 and 840 with a 700dp-wide window
            // keep 0 and 600, giving 600.
            for (Object breakpoint : widthBreakpoints) {
                float value = ((DpUnit) breakpoint).value;
                if (DpUnit.compare(DpSizes.widthOf(windowSize), value) >= 0) {
                    fittingWidths.add(breakpoint);
                }
            }
            Iterator widthIterator = fittingWidths.iterator();
            // An empty list means no breakpoint is at or below the window width. In that case
            // Failures.noElement() is called and the method returns.
            if (!widthIterator.hasNext()) {
                Failures.noElement();
                return;
            }
            float minWidth = ((DpUnit) widthIterator.next()).value;
            while (widthIterator.hasNext()) {
                minWidth = Math.max(minWidth, ((DpUnit) widthIterator.next()).value);
            }
            ArrayList fittingHeights = new ArrayList<>();
            // Same selection for height: the largest height breakpoint at or below the window
            // height.
            for (Object breakpoint : heightBreakpoints) {
                float value = ((DpUnit) breakpoint).value;
                if (DpUnit.compare(DpSizes.heightOf(windowSize), value) >= 0) {
                    fittingHeights.add(breakpoint);
                }
            }
            Iterator heightIterator = fittingHeights.iterator();
            if (!heightIterator.hasNext()) {
                Failures.noElement();
                return;
            }
            float minHeight = ((DpUnit) heightIterator.next()).value;
            while (heightIterator.hasNext()) {
                minHeight = Math.max(minHeight, ((DpUnit) heightIterator.next()).value);
            }
            // Both maxima are truncated to int before being stored in the size bucket.
            WindowSizeClass sizeClass = new WindowSizeClass((int) minWidth, (int) minHeight);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            boolean contextChanged = composer.changed(context);
            Object foldsCached = composer.rememberedValue();
            // The fold-feature flow is rebuilt only when the Context changes, because the tracker
            // block is built with that context.
            if (contextChanged || foldsCached == empty) {
                // WindowInfoTracker's layout flow for this context (the build had the tracker's
                // backend choice and callback flow inlined here), moved onto the main dispatcher.
                Flow foldFlow = WindowInfoTracker.Companion.getOrCreate(context).windowLayoutInfo(context);
                foldsCached = new FlowWrapper(foldFlow, (byte) 0);
                composer.updateRememberedValue(foldsCached);
            }
            // folds is the cached wrapper. Its identity only changes when the Context does, which
            // keeps the collector below from being rebuilt on every composition.
            Flow folds = (Flow) foldsCached;
            List initialFolds = CollectionsKt.emptyList();
            boolean collectChanged = composer.changedInstance(emptyContext) | composer.changedInstance(folds);
            Object collectCached = composer.rememberedValue();
            if (collectChanged || collectCached == empty) {
                collectCached = new CollectLambda(folds, null, (byte) 3);
                composer.updateRememberedValue(collectCached);
            }
            // Starts from NoItems and takes each list the fold flow emits. The first composition
            // therefore sees no features, and later recompositions see the reported ones.
            Iterable features = (List) SnapshotStateKt.produceState(initialFolds, folds, emptyContext, (Function2) collectCached, composer, 0).getValue();
            FoldProperty full = FoldProperty.FULL;
            FoldProperty halfOpened = FoldProperty.HALF_OPENED;
            ArrayList hinges = new ArrayList<>();
            // set when a horizontal fold is half opened
            int tabletop = 0;
            // Each feature becomes a HingeDetails. Orientation is horizontal when the bounds are
            // wider than tall, so a full-width, zero-height fold line counts as horizontal.
            for (FoldFeature feature : (Iterable<FoldFeature>) features) {
                WindowBounds bounds = feature.bounds;
                FoldProperty orientation = bounds.width() > bounds.height() ? horizontal : vertical;
                FoldProperty foldState = feature.state;
                // Any horizontal feature that is half opened sets tabletop, which later forces two
                // vertical partitions.
                if (orientation == horizontal && foldState == halfOpened) {
                    tabletop = 1;
                }
                Rect rect = bounds.toRect();
                float left = rect.left;
                float top = rect.top;
                float right = rect.right;
                float bottom = rect.bottom;
                androidx.compose.ui.geometry.Rect hingeBounds = new androidx.compose.ui.geometry.Rect(left, top, right, bottom);
                boolean isFlat = foldState == FoldProperty.FLAT;
                boolean isVertical = (bounds.width() > bounds.height() ? horizontal : vertical) == vertical;
                FoldProperty type = feature.type;
                // A hinge always separates; a fold separates only while it is half opened.
                boolean isSeparating = type == FoldProperty.HINGE || type == FoldProperty.FOLD && foldState == halfOpened;
                // Occluding only when the bounds have both a nonzero width and a nonzero height,
                // so a zero-width fold line is not occluding.
                boolean isOccluding = (bounds.width() != 0 && bounds.height() != 0 ? full : FoldProperty.NONE) == full;
                hinges.add(new HingeInfo(hingeBounds, isFlat, isVertical, isSeparating, isOccluding));
            }
            float minWidthDp = sizeClass.getMinWidthDp();
            float horizontalSpacing;
            float preferredPaneWidth;
            int horizontalPartitions;
            // Columns by width bucket: 0 or 600 gives one column with no gap and a 360dp preferred
            // width, 840 gives two columns 24dp apart at 360dp, and any other value gives three
            // columns at 412dp.
            if (!DpUnit.areEqual(minWidthDp, 0.0F) && !DpUnit.areEqual(minWidthDp, 600.0F)) {
                if (DpUnit.areEqual(minWidthDp, 840.0F)) {
                    horizontalSpacing = 24.0F;
                    preferredPaneWidth = 360.0F;
                    horizontalPartitions = 2;
                } else {
                    horizontalSpacing = 24.0F;
                    preferredPaneWidth = 412.0F;
                    horizontalPartitions = 3;
                }
            } else {
                horizontalSpacing = 0.0F;
                preferredPaneWidth = 360.0F;
                horizontalPartitions = 1;
            }
            float verticalSpacing;
            int verticalPartitions;
            // Two rows 24dp apart when a tabletop fold exists, or when only one column fits and
            // minHeight is exactly 900. Otherwise there is one row with no gap. For example, a
            // 600-wide bucket with a 900 height bucket gets two rows.
            if (tabletop == 0 && (horizontalPartitions != 1 || !DpUnit.areEqual(sizeClass.getMinHeightDp(), 900.0F))) {
                verticalSpacing = 0.0F;
                verticalPartitions = 1;
            } else {
                verticalSpacing = 24.0F;
                verticalPartitions = 2;
            }
            ArrayList excludedBounds = new ArrayList<>();
            int size = hinges.size();
            int index = 0;
            // Only features that are both vertical and separating become excluded bounds.
            // Horizontal or non-separating features are dropped here.
            while (index < size) {
                Object item = hinges.get(index);
                index++;
                HingeInfo hinge = (HingeInfo) item;
                androidx.compose.ui.geometry.Rect hingeBounds;
                if (hinge.isVertical() && hinge.isSeparating()) {
                    hingeBounds = hinge.getBounds();
                } else {
                    hingeBounds = null;
                }
                if (hingeBounds != null) {
                    excludedBounds.add(hingeBounds);
                }
            }
            PaneScaffoldDirective directive = PaneLayoutDirective.create(horizontalPartitions, horizontalSpacing, verticalPartitions,
                    verticalSpacing, preferredPaneWidth, excludedBounds);
            ThreePaneScaffoldAdaptStrategies strategy = PaneLayoutDirective.adaptStrategies();
            // The false, "PopLatest" and null inputs are constants, so only a change in directive
            // or strategy can rebuild the navigator.
            boolean navigatorChanged = composer.changed(false) | composer.changed("PopLatest") | composer.changed(directive)
                    | composer.changed(strategy) | composer.changed(null);
            Object navigatorCached = composer.rememberedValue();
            if (navigatorChanged || navigatorCached == empty) {
                navigatorCached = new ListDetailSceneStrategy(directive, strategy);
                composer.updateRememberedValue(navigatorCached);
            }
            ListDetailSceneStrategy navigator = (ListDetailSceneStrategy) navigatorCached;
            Object metadataCached = composer.rememberedValue();
            if (metadataCached == empty) {
                ComposableLambda paneContent = DocumentLambdas.PANE_CONTENT;
                // Built once: the map's single key is the scaffold role name, and its value
                // carries PANE_CONTENT.
                metadataCached = Collections.singletonMap("androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole",
                        new ListDetailSceneStrategy.ListMetadata(paneContent));
                composer.updateRememberedValue(metadataCached);
            }
            Map metadata = (Map) metadataCached;
            Object[] selectionInputs = new Object[0];
            Object selectionInit = composer.rememberedValue();
            if (selectionInit == empty) {
                selectionInit = new DefaultValueFactory((byte) 15);
                composer.updateRememberedValue(selectionInit);
            }
            // selectedKey is a saveable state read as a String and initialised by a
            // DefaultValueFactory. pending, created next, is a plain remembered state that starts
            // as null.
            MutableState selectedKey = (MutableState) RememberSaveableKt.rememberSaveable(selectionInputs, (Function0) selectionInit, composer, 48);
            Object pendingCached = composer.rememberedValue();
            if (pendingCached == empty) {
                pendingCached = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(pendingCached);
            }
            MutableState pending = (MutableState) pendingCached;
            String selected = (String) selectedKey.getValue();
            // The selected key is passed on only when the detail route is on top and at least two
            // columns fit. With one column the scaffold gets null.
            String detailKey = detailShown && horizontalPartitions > 1 ? selected : null;
            boolean selectChanged = composer.changed(detailShown) | composer.changed(selectedKey) | composer.changedInstance(backStack);
            Object selectCached = composer.rememberedValue();
            if (selectChanged || selectCached == empty) {
                // The selection callback captures detailShown by value, so it is rebuilt whenever
                // that flag flips and never holds a stale copy.
                SelectionLambda selection = new SelectionLambda((byte) 1, backStack, pending, selectedKey, detailShown);
                composer.updateRememberedValue(selection);
                selectCached = selection;
            }
            Function1 onSelect = (Function1) selectCached;
            // Boxed detailShown used as the effect key, so the effect restarts each time the
            // detail route appears at or leaves the top of the stack.
            Boolean detailShownKey = detailShown;
            boolean detailEffectChanged = (viewModelFlags == 4 || (dirty & 8) != 0 && composer.changedInstance(viewModel)) | composer.changed(detailShown);
            Object detailEffectCached = composer.rememberedValue();
            if (detailEffectChanged || detailEffectCached == empty) {
                detailEffectCached = new DetailEffect(viewModel, detailShown, null);
                composer.updateRememberedValue(detailEffectCached);
            }
            EffectsKt.LaunchedEffect(detailShownKey, (Function2) detailEffectCached, composer, 0);
            boolean messageChanged = (viewModelFlags == 4 || (dirty & 8) != 0 && composer.changedInstance(viewModel)) | composer.changedInstance(backStack)
                    | composer.changed(selectedKey) | composer.changedInstance(resources);
            Object messageCached = composer.rememberedValue();
            if (messageChanged || messageCached == empty) {
                // The cached block is rebuilt when the back stack, selectedKey, resources or
                // viewModel change. The effect itself is keyed only on viewModel.
                messageCached = new MessageEffect(backStack, pending, resources, selectedKey, sharedState, viewModel, null, (byte) 0);
                composer.updateRememberedValue(messageCached);
            }
            Function2 messageEffect = (Function2) messageCached;
            // viewModelFlags always holds the 2 or 4 added when dirty was computed. So
            // PasswordDialog sees (changed & 6) != 0 and reuses this answer instead of checking
            // viewModel again.
            int dialogFlags = 8 | viewModelFlags;
            EffectsKt.LaunchedEffect(viewModel, messageEffect, composer, 0);
            SaveableStateHolder holder = SaveableStateHolderKt.rememberSaveableStateHolder(composer, 0);
            boolean holderChanged = composer.changed(holder);
            Object savedDecoratorCached = composer.rememberedValue();
            // A new holder gets a new decorator whose remove and content lambdas are bound to it.
            if (holderChanged || savedDecoratorCached == empty) {
                RemoveLambda onRemove = new RemoveLambda(holder, (byte) 7);
                ContentLambda holderContent = new ContentLambda(holder, (byte) 13);
                ComposableLambda decoratorContent = ComposableLambdaKt.composableLambdaInstance(-1320822745, true, holderContent);
                savedDecoratorCached = new NavEntryDecorator(onRemove, (kotlin.jvm.functions.Function3) decoratorContent);
                composer.updateRememberedValue(savedDecoratorCached);
            }
            NavEntryDecorator savedStateDecorator = (NavEntryDecorator) savedDecoratorCached;
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
            // With no store owner in scope, Failures.fail is called with its message and the
            // method returns.
            if (owner == null) {
                Failures.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            Bundle arguments = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
            CreationExtras extras = ScopedStoreOwner.creationExtras(owner);
            ViewModelProvider.Factory factory = ScopedStoreOwner.factory(owner);
            Long keyHash = composer.getCompositeKeyHashCode();
            // The scoped owner is rebuilt when the ambient owner or keyHash changes. Its arguments
            // start as an empty Bundle.
            boolean ownerChanged = composer.changed(owner) | composer.changed(keyHash);
            Object scopedOwnerCached = composer.rememberedValue();
            if (ownerChanged || scopedOwnerCached == empty) {
                scopedOwnerCached = new ScopedStoreOwner(owner, keyHash, arguments, extras, factory);
                composer.updateRememberedValue(scopedOwnerCached);
            }
            ScopedStoreOwner scopedOwner = (ScopedStoreOwner) scopedOwnerCached;
            // The lifecycle comes from the ambient lifecycle owner. Together with scopedOwner it
            // keys the disposable effect below, so a change in either disposes the old observer
            // and runs the new one.
            Lifecycle lifecycle = ((LifecycleOwner) composer.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner())).getLifecycle();
            boolean observerChanged = composer.changedInstance(scopedOwner) | composer.changedInstance(lifecycle);
            Object observerCached = composer.rememberedValue();
            if (observerChanged || observerCached == empty) {
                observerCached = new PairedLambda(scopedOwner, lifecycle, (byte) 18);
                composer.updateRememberedValue(observerCached);
            }
            EffectsKt.DisposableEffect(scopedOwner, lifecycle, (Function1) observerCached, composer, 0);
            boolean scopedOwnerChanged = composer.changed(scopedOwner);
            Object viewModelDecoratorCached = composer.rememberedValue();
            if (scopedOwnerChanged || viewModelDecoratorCached == empty) {
                ClearLambda onClear = new ClearLambda(scopedOwner, (byte) 6);
                ContentLambda ownerContent = new ContentLambda(scopedOwner, (byte) 18);
                ComposableLambda ownerBlock = ComposableLambdaKt.composableLambdaInstance(-1481256515, true, ownerContent);
                viewModelDecoratorCached = new NavEntryDecorator(onClear, (kotlin.jvm.functions.Function3) ownerBlock);
                composer.updateRememberedValue(viewModelDecoratorCached);
            }
            NavEntryDecorator viewModelDecorator = (NavEntryDecorator) viewModelDecoratorCached;
            Object entryDecoratorCached = composer.rememberedValue();
            if (entryDecoratorCached == empty) {
                entryDecoratorCached = new SceneSetupNavEntryDecorator();
                composer.updateRememberedValue(entryDecoratorCached);
            }
            // Decorators are listed in this order: saved state, scoped view model owner, then the
            // plain entry decorator.
            List decorators = CollectionsKt.listOf(new NavEntryDecorator[]{savedStateDecorator, viewModelDecorator, (NavEntryDecorator) entryDecoratorCached});
            // SharedScreenState is provided under STATE_KEY around the scaffold content. That
            // content receives the state, back stack, navigator, metadata, detail key, launcher
            // and every callback built above.
            CompositionLocalKt.CompositionLocalProvider(DocumentScreen.STATE_KEY.provides(sharedState),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(1409990741, true, new ScaffoldContent(state, viewModel, backStack, onBack, decorators, navigator,
                            metadata, detailKey, launcher, onSelect, onExit, scannerReady, selectedKey, pending), composer, 54),
                    composer, 56);
            // The dialog is composed only while hidePasswordDialog is false. The other branch
            // still opens a replace group with its own key, so the shared end call closes a group
            // on both paths.
            if (!state.hidePasswordDialog) {
                composer.startReplaceGroup(1452837415);
                PasswordDialog(viewModel, composer, dialogFlags);
            } else {
                composer.startReplaceGroup(2088304205);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        // When a restart scope exists, ContentRestarter keeps the original arguments so Content
        // can be re-run for this scope alone.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentRestarter((byte) 0, viewModel, state, scannerReady));
        }
    }

    /**
     * Shows a password prompt for the view model's current PasswordRequest; nothing is drawn while
     * the request is null.
     */
    public static final void PasswordDialog(final PreviewViewModel viewModel, Composer composer, final int changed) {
        composer.startRestartGroup(-253552563);
        int dirty;
        // viewModel is checked only when the caller set neither 2 nor 4. Content always sets one
        // of them, so there the caller's answer is reused.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(viewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        ScopeUpdateScope scope;
        PasswordDialogRestarter restarter;
        // The masked value equals 2 only when viewModel reported unchanged and bit 0 is clear; any
        // other value makes the second argument true.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            PasswordRequest request = (PasswordRequest) SnapshotStateKt.collectAsState(viewModel.getPasswordRequest(), null, composer, 0, 1).getValue();
            // A null request closes the restart group early and registers a mode-0 restarter, so a
            // later emission of passwordRequest can recompose this function. Both inner paths
            // return before any dialog is built.
            if (request == null) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restarter = new PasswordDialogRestarter(viewModel, changed, (byte) 0);
                    scope.updateScope(restarter);
                    return;
                }
                return;
            }
            String title = StringResources_androidKt.stringResource(2131689565, composer, 0);
            composer.startReplaceGroup(1149133571);
            String name = request.documentName;
            // A blank or empty document name falls back to a generic string resource before it is
            // formatted into the message.
            String shownName = StringsKt.isBlank(name) ? StringResources_androidKt.stringResource(2131689854, composer, 0) : name;
            composer.endReplaceGroup();
            String message = StringResources_androidKt.stringResource(2131689564, new Object[]{shownName}, composer, 0);
            String confirmLabel = StringResources_androidKt.stringResource(2131689563, composer, 0);
            String error;
            // Error text is shown only on a retry. The other branch opens and closes an empty
            // group with its own key, so both paths leave the same number of groups.
            if (request.retry) {
                composer.startReplaceGroup(1149143956);
                error = StringResources_androidKt.stringResource(2131689869, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1263767824);
                composer.endReplaceGroup();
                error = null;
            }
            int viewModelFlags = dirty & 0xe;
            int enteredChanged = viewModelFlags != 4 && !((dirty & 8) != 0 && composer.changedInstance(viewModel)) ? 0 : 1;
            Object enteredCached = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (enteredChanged != 0 || enteredCached == empty) {
                // Function references bound to the view model and cached until viewModel changes.
                // They are handed to inputDialog as its one-argument and no-argument callbacks.
                FunctionRef reference = new FunctionRef(1, viewModel, PreviewViewModel.class, "onPasswordEntered",
                        "onPasswordEntered(Ljava/lang/String;)V", 0, (byte) 1);
                composer.updateRememberedValue(reference);
                enteredCached = reference;
            }
            CallableReference onPasswordEntered = (CallableReference) enteredCached;
            int dismissChanged = viewModelFlags != 4 && !((dirty & 8) != 0 && composer.changedInstance(viewModel)) ? 0 : 1;
            Object dismissCached = composer.rememberedValue();
            if (dismissChanged != 0 || dismissCached == empty) {
                dismissCached = new ActionRef(0, viewModel, PreviewViewModel.class, "onPasswordDialogDismissed",
                        "onPasswordDialogDismissed()V", 0, (byte) 3);
                composer.updateRememberedValue(dismissCached);
            }
            CallableReference onDismiss = (CallableReference) dismissCached;
            ComposableCalls.w(title, confirmLabel, (Function1) onPasswordEntered, (Function0) onDismiss, null, message, true, false,
                    error, false, false, composer, 14155776, 0, 1552);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // Mode-1 restarter for the normal path, holding the caller's original changed flags.
        restarter = new PasswordDialogRestarter(viewModel, changed, (byte) 1);
        scope.updateScope(restarter);
    }

    /**
     * Picks the text by message type. The four count messages use plural resources, with the count
     * serving as both the quantity and the single format argument; for example, a
     * PagesCountMessage with count 3 selects the plural form for 3 and inserts 3.
     */
    public static final String toMessage(DocumentMessage message, Resources resources) {
        Object[] args;

        String string;
        if (message instanceof PagesCountMessage) {
            Integer count = Integer.valueOf(((PagesCountMessage) message).count);
            args = new Object[]{count};
            string = resources.getQuantityString(2131623939, count.intValue(), Arrays.copyOf(args, 1));
        } else if (message instanceof DocumentsCountMessage) {
            Integer count2 = Integer.valueOf(((DocumentsCountMessage) message).count);
            args = new Object[]{count2};
            string = resources.getQuantityString(2131623938, count2.intValue(), Arrays.copyOf(args, 1));
        } else if (message instanceof ImagesCountMessage) {
            Integer count3 = Integer.valueOf(((ImagesCountMessage) message).count);
            args = new Object[]{count3};
            string = resources.getQuantityString(2131623942, count3.intValue(), Arrays.copyOf(args, 1));
        } else if (message instanceof FilesCountMessage) {
            Integer count4 = Integer.valueOf(((FilesCountMessage) message).count);
            args = new Object[]{count4};
            string = resources.getQuantityString(2131623943, count4.intValue(), Arrays.copyOf(args, 1));
        } else if (Intrinsics.areEqual(message, SimpleMessage.INSTANCE)) {
            string = resources.getString(2131689584);
        } else {
            // OpenDocumentMessage and any unlisted type go to Failures; if that call returns, null
            // is returned.
            if (message instanceof OpenDocumentMessage) {
                Failures.fail("Opening a document has no message");
            } else {
                Failures.unexpectedBranch();
            }
            string = null;
        }
        return string;
    }
}
