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
import java.util.concurrent.locks.ReentrantLock;

public abstract class DocumentScreen {

    /**
     * Key under which Content provides its remembered SharedScreenState to everything composed
     * inside the scaffold; it is built once from a DefaultValueFactory when the class loads.
     */
    public static final StateKey STATE_KEY;

    static {
        DefaultValueFactory factory = new DefaultValueFactory((byte) 14);
        STATE_KEY = new StateKey(factory, (byte) 1);
    }

    public static final void Content(final DocumentViewModel viewModel, final DocumentState state, final boolean scannerReady, Composer composer, final int changed) {
        EmptyMarker empty = ComposerCompanion.EMPTY;
        composer.startRestartGroup(1574694165);
        // Each parameter adds one of two change bits to the caller's flags: viewModel adds 4 when
        // changed or 2 when the same, state adds 32 or 16, and scannerReady adds 256 or 128.
        int dirty = changed | (composer.changedInstance(viewModel) ? 4 : 2) | (composer.changed(state) ? 32 : 16)
                | (composer.changed(scannerReady) ? 256 : 128);
        // 0x93 keeps bit 0 and the three "same" bits 2, 16 and 128. The masked value equals 146
        // only when all three inputs report unchanged and bit 0 is clear. For example, 2|16|128 =
        // 146 makes the second argument false, while a changed state gives 2|32|128 = 162, which
        // masks to 130 and makes it true.
        if (composer.R(dirty & 1, (dirty & 0x93) != 146)) {
            // The back stack always starts with StartRoute as its only entry.
            NavRoute[] initialRoutes = {StartRoute.INSTANCE};
            Object[] inputs = new Object[0];
            RouteSerializerConfig serializerConfig = new RouteSerializerConfig();
            RouteCodec codec = new RouteCodec(serializerConfig, (byte) 1);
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
            RouteFormat format = RouteFormat.DEFAULT;
            CodecLambda toSaved = new CodecLambda(codec, format, (byte) 9);
            PairedLambda fromSaved = new PairedLambda(codec, format, (byte) 21);
            SaverFactory saver = new SaverFactory(fromSaved, toSaved, (byte) 27);
            BackStack backStack = (BackStack) SaveableHelpers.rememberSaved(Arrays.copyOf(inputs, 0), saver, initBackStack, composer, 384);
            boolean stackChanged = composer.changedInstance(backStack);
            int viewModelFlags = dirty & 0xe;
            // viewModelFlags == 4 means the caller already marked viewModel as changed, so
            // changedInstance is consulted only otherwise. onBack is rebuilt when either the back
            // stack or the view model changes.
            boolean backChanged = stackChanged | (viewModelFlags == 4 || composer.changedInstance(viewModel));
            Object backCached = composer.rememberedValue();
            if (backChanged || backCached == empty) {
                backCached = new BackStackLambda(backStack, viewModel, (byte) 0);
                composer.updateRememberedValue(backCached);
            }
            Function0 onBack = (Function0) backCached;
            boolean exitChanged = (viewModelFlags == 4 || composer.changedInstance(viewModel)) | composer.changedInstance(backStack);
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
                sharedCached = new SharedScreenState();
                composer.updateRememberedValue(sharedCached);
            }
            SharedScreenState sharedState = (SharedScreenState) sharedCached;
            Resources resources = (Resources) composer.consume(AndroidLocals.LOCAL_RESOURCES);
            DocumentLambdas contract = new DocumentLambdas((byte) 2);
            // 1 when the view model changed, else 0. The launcher's result callback is rebuilt
            // only in the first case.
            int resultChanged = viewModelFlags != 4 && !composer.changedInstance(viewModel) ? 0 : 1;
            Object resultCached = composer.rememberedValue();
            if (resultChanged != 0 || resultCached == empty) {
                resultCached = new ViewModelLambda(viewModel, (byte) 12);
                composer.updateRememberedValue(resultCached);
            }
            ResultLauncher launcher = ObjectsHelper.rememberLauncher(contract, (Function1) resultCached, composer);
            // True only when the last back-stack entry is a DetailRoute. An empty stack gives null
            // and therefore false.
            boolean detailShown = ListUtils.lastOrNull(backStack) instanceof DetailRoute;
            FoldProperty horizontal = FoldProperty.HORIZONTAL;
            EmptyContext emptyContext = EmptyContext.INSTANCE;
            FoldProperty vertical = FoldProperty.VERTICAL;
            composer.startReplaceGroup(760658738);
            // The window container size is converted to a dp size with the current density, inside
            // its own replace group.
            long windowSize = ((Config2) composer.consume(UiLocals.LOCAL_DENSITY)).toDpSize(
                    SizeUtils.toSize(((WindowMetricsHolder) composer.consume(UiLocals.LOCAL_WINDOW_INFO)).containerSize()));
            composer.end(false);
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
            WindowSizeBucket sizeClass = new WindowSizeBucket((int) minWidth, (int) minHeight);
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            boolean contextChanged = composer.changed(context);
            Object foldsCached = composer.rememberedValue();
            // The fold-feature flow is rebuilt only when the Context changes, because the tracker
            // block is built with that context.
            if (contextChanged || foldsCached == empty) {
                // Prefers the extension backend. When it is null, a single LegacyWindowBackend is
                // created under LOCK. The second null check inside the lock stops two callers that
                // both saw null from each creating an instance.
                LayoutBackend backend = (LayoutBackend) WindowTrackerFactory.extensionBackend.getValue();
                if (backend == null) {
                    if (LegacyWindowBackend.instance == null) {
                        ReentrantLock lock = LegacyWindowBackend.LOCK;
                        lock.lock();
                        try {
                            if (LegacyWindowBackend.instance == null) {
                                LegacyCompat compat;
                                try {
                                    ApiVersion version = LegacyCompatVersion.currentVersion();
                                    boolean supported;
                                    // A missing version counts as unsupported. Otherwise the
                                    // current version must be at least ApiVersion.MINIMUM,
                                    // compared as BigIntegers.
                                    if (version == null) {
                                        supported = false;
                                    } else {
                                        ApiVersion minimum = ApiVersion.MINIMUM;
                                        BigInteger current = (BigInteger) version.bigInteger.getValue();
                                        BigInteger required = (BigInteger) minimum.bigInteger.getValue();
                                        supported = current.compareTo(required) >= 0;
                                    }
                                    if (supported) {
                                        compat = new LegacyCompat(context);
                                        // A compat object that fails validate() is dropped, and
                                        // any Throwable while probing also leaves compat null.
                                        // Either way the backend is still created, just with a
                                        // null compat.
                                        if (!compat.validate()) {
                                            compat = null;
                                        }
                                    } else {
                                        compat = null;
                                    }
                                } catch (Throwable e) {
                                    compat = null;
                                }
                                LegacyWindowBackend.instance = new LegacyWindowBackend(compat);
                            }
                        } finally {
                            lock.unlock();
                        }
                    }
                    backend = LegacyWindowBackend.instance;
                }
                new MetricsCalculator();
                TrackerDecorator.decorate();
                BackendLambda tracker = new BackendLambda(backend, (byte) 7);
                CoroutineBlock block = new CoroutineBlock(tracker, context, null, (byte) 15);
                // Wraps the tracker block in a callback flow, moves its upstream onto the main
                // dispatcher with flowOn, and caches a FlowWrapper around it.
                CallbackFlow layoutFlow = new CallbackFlow(block, emptyContext, -2, 1);
                DefaultDispatcher defaultDispatcher = CoroutineDispatchers.DEFAULT;
                ValueFlow foldFlow = FlowOps.flowOn(layoutFlow, MainDispatcherLoader.DISPATCHER);
                foldsCached = new FlowWrapper(foldFlow, (byte) 0);
                composer.updateRememberedValue(foldsCached);
            }
            // folds is the cached wrapper. Its identity only changes when the Context does, which
            // keeps the collector below from being rebuilt on every composition.
            ValueFlow folds = (ValueFlow) foldsCached;
            NoItems initialFolds = NoItems.INSTANCE;
            boolean collectChanged = composer.changedInstance(emptyContext) | composer.changedInstance(folds);
            Object collectCached = composer.rememberedValue();
            if (collectChanged || collectCached == empty) {
                collectCached = new CollectLambda(folds, null, (byte) 3);
                composer.updateRememberedValue(collectCached);
            }
            // Starts from NoItems and takes each list the fold flow emits. The first composition
            // therefore sees no features, and later recompositions see the reported ones.
            Iterable features = (List) StateProducers.produceState(initialFolds, folds, emptyContext, (SvgColorResolver) collectCached, composer).getValue();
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
                RectBounds hingeBounds = new RectBounds(left, top, right, bottom);
                boolean isFlat = foldState == FoldProperty.FLAT;
                boolean isVertical = (bounds.width() > bounds.height() ? horizontal : vertical) == vertical;
                FoldProperty type = feature.type;
                // A hinge always separates; a fold separates only while it is half opened.
                boolean isSeparating = type == FoldProperty.HINGE || type == FoldProperty.FOLD && foldState == halfOpened;
                // Occluding only when the bounds have both a nonzero width and a nonzero height,
                // so a zero-width fold line is not occluding.
                boolean isOccluding = (bounds.width() != 0 && bounds.height() != 0 ? full : FoldProperty.NONE) == full;
                hinges.add(new HingeDetails(hingeBounds, isFlat, isVertical, isSeparating, isOccluding));
            }
            float minWidthDp = sizeClass.minWidth;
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
            if (tabletop == 0 && (horizontalPartitions != 1 || !DpUnit.areEqual(sizeClass.minHeight, 900.0F))) {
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
                HingeDetails hinge = (HingeDetails) item;
                RectBounds hingeBounds;
                if (hinge.isVertical && hinge.isSeparating) {
                    hingeBounds = hinge.bounds;
                } else {
                    hingeBounds = null;
                }
                if (hingeBounds != null) {
                    excludedBounds.add(hingeBounds);
                }
            }
            PaneLayoutDirective directive = new PaneLayoutDirective(horizontalPartitions, horizontalSpacing, verticalPartitions,
                    verticalSpacing, preferredPaneWidth, excludedBounds);
            PaneMotion defaultMotion = PaneMotionDefaults.DEFAULT;
            AdaptStrategy strategy = new AdaptStrategy();
            // The false, "PopLatest" and null inputs are constants, so only a change in directive
            // or strategy can rebuild the navigator.
            boolean navigatorChanged = composer.changed(false) | composer.changed("PopLatest") | composer.changed(directive)
                    | composer.changed(strategy) | composer.changed(null);
            Object navigatorCached = composer.rememberedValue();
            if (navigatorChanged || navigatorCached == empty) {
                navigatorCached = new PaneNavigator(directive, strategy);
                composer.updateRememberedValue(navigatorCached);
            }
            PaneNavigator navigator = (PaneNavigator) navigatorCached;
            Object metadataCached = composer.rememberedValue();
            if (metadataCached == empty) {
                ComposableBlock paneContent = DocumentLambdas.PANE_CONTENT;
                // Built once: the map's single key is the scaffold role name, and its value
                // carries PANE_CONTENT.
                metadataCached = Collections.singletonMap("androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole",
                        new PaneRoleMetadata(paneContent));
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
            MutableValue selectedKey = (MutableValue) SaveableHelpers.rememberSavedState(selectionInputs, (Function0) selectionInit, composer, 48);
            Object pendingCached = composer.rememberedValue();
            if (pendingCached == empty) {
                pendingCached = StateFactory.mutableOf(null);
                composer.updateRememberedValue(pendingCached);
            }
            MutableValue pending = (MutableValue) pendingCached;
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
            boolean detailEffectChanged = (viewModelFlags == 4 || composer.changedInstance(viewModel)) | composer.changed(detailShown);
            Object detailEffectCached = composer.rememberedValue();
            if (detailEffectChanged || detailEffectCached == empty) {
                detailEffectCached = new DetailEffect(viewModel, detailShown, null);
                composer.updateRememberedValue(detailEffectCached);
            }
            Effects.launchedEffect((SvgColorResolver) detailEffectCached, composer, detailShownKey);
            boolean messageChanged = (viewModelFlags == 4 || composer.changedInstance(viewModel)) | composer.changedInstance(backStack)
                    | composer.changed(selectedKey) | composer.changedInstance(resources);
            Object messageCached = composer.rememberedValue();
            if (messageChanged || messageCached == empty) {
                // The cached block is rebuilt when the back stack, selectedKey, resources or
                // viewModel change. The effect itself is keyed only on viewModel.
                messageCached = new MessageEffect(backStack, pending, resources, selectedKey, sharedState, viewModel, null, (byte) 0);
                composer.updateRememberedValue(messageCached);
            }
            SvgColorResolver messageEffect = (SvgColorResolver) messageCached;
            // viewModelFlags always holds the 2 or 4 added when dirty was computed. So
            // PasswordDialog sees (changed & 6) != 0 and reuses this answer instead of checking
            // viewModel again.
            int dialogFlags = 8 | viewModelFlags;
            Effects.launchedEffect(messageEffect, composer, viewModel);
            StateHolder holder = SaveableHolders.rememberHolder(composer);
            boolean holderChanged = composer.changed(holder);
            Object savedDecoratorCached = composer.rememberedValue();
            // A new holder gets a new decorator whose remove and content lambdas are bound to it.
            if (holderChanged || savedDecoratorCached == empty) {
                RemoveLambda onRemove = new RemoveLambda(holder, (byte) 7);
                ContentLambda holderContent = new ContentLambda(holder, (byte) 13);
                ComposableBlock decoratorContent = new ComposableBlock(-1320822745, true, holderContent);
                savedDecoratorCached = new SavedStateDecorator(onRemove, decoratorContent);
                composer.updateRememberedValue(savedDecoratorCached);
            }
            SavedStateDecorator savedStateDecorator = (SavedStateDecorator) savedDecoratorCached;
            StoreOwner owner = ViewModelOwnerLocal.current(composer);
            // With no store owner in scope, Failures.fail is called with its message and the
            // method returns.
            if (owner == null) {
                Failures.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            Bundle arguments = ObjectsHelper.bundleOf(Arrays.copyOf(new KeyValue[0], 0));
            ExtrasBundle extras = ViewModelDefaults.creationExtras(owner);
            ModelFactory factory = ViewModelDefaults.factory(owner);
            Long keyHash = composer.T;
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
            LifecycleRef lifecycle = ((LifecycleHost) composer.consume(LifecycleLocals.LOCAL_OWNER)).getLifecycle();
            boolean observerChanged = composer.changedInstance(scopedOwner) | composer.changedInstance(lifecycle);
            Object observerCached = composer.rememberedValue();
            if (observerChanged || observerCached == empty) {
                observerCached = new PairedLambda(scopedOwner, lifecycle, (byte) 18);
                composer.updateRememberedValue(observerCached);
            }
            Effects.disposableEffect(scopedOwner, lifecycle, (Function1) observerCached, composer);
            boolean scopedOwnerChanged = composer.changed(scopedOwner);
            Object viewModelDecoratorCached = composer.rememberedValue();
            if (scopedOwnerChanged || viewModelDecoratorCached == empty) {
                ClearLambda onClear = new ClearLambda(scopedOwner, (byte) 6);
                ContentLambda ownerContent = new ContentLambda(scopedOwner, (byte) 18);
                ComposableBlock ownerBlock = new ComposableBlock(-1481256515, true, ownerContent);
                viewModelDecoratorCached = new ViewModelDecorator(onClear, ownerBlock);
                composer.updateRememberedValue(viewModelDecoratorCached);
            }
            ViewModelDecorator viewModelDecorator = (ViewModelDecorator) viewModelDecoratorCached;
            Object entryDecoratorCached = composer.rememberedValue();
            if (entryDecoratorCached == empty) {
                ComposableBlock entryContent = Effects.ENTRY_CONTENT;
                entryDecoratorCached = new EntryDecorator(entryContent);
                composer.updateRememberedValue(entryDecoratorCached);
            }
            // Decorators are listed in this order: saved state, scoped view model owner, then the
            // plain entry decorator.
            List decorators = CoreUtils.listOf(new EntryDecorator[]{savedStateDecorator, viewModelDecorator, (EntryDecorator) entryDecoratorCached});
            // SharedScreenState is provided under STATE_KEY around the scaffold content. That
            // content receives the state, back stack, navigator, metadata, detail key, launcher
            // and every callback built above.
            UiKit.provideLocal(DocumentScreen.STATE_KEY.provide(sharedState),
                    UiKit.rememberLambda(1409990741, new ScaffoldContent(state, viewModel, backStack, onBack, decorators, navigator,
                            metadata, detailKey, launcher, onSelect, onExit, scannerReady, selectedKey, pending), composer),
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
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        // When a restart scope exists, ContentRestarter keeps the original arguments so Content
        // can be re-run for this scope alone.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ContentRestarter((byte) 0, viewModel, state, scannerReady);
        }
    }

    /**
     * Shows a password prompt for the view model's current PasswordRequest; nothing is drawn while
     * the request is null.
     */
    public static final void PasswordDialog(final DocumentViewModel viewModel, Composer composer, final int changed) {
        composer.startRestartGroup(-253552563);
        int dirty;
        // viewModel is checked only when the caller set neither 2 nor 4. Content always sets one
        // of them, so there the caller's answer is reused.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(viewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        RestartScope scope;
        PasswordDialogRestarter restarter;
        // The masked value equals 2 only when viewModel reported unchanged and bit 0 is clear; any
        // other value makes the second argument true.
        if (composer.R(dirty & 1, (dirty & 3) != 2)) {
            PasswordRequest request = (PasswordRequest) CoreUtils.collectAsState(viewModel.passwordRequest, composer).getValue();
            // A null request closes the restart group early and registers a mode-0 restarter, so a
            // later emission of passwordRequest can recompose this function. Both inner paths
            // return before any dialog is built.
            if (request == null) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restarter = new PasswordDialogRestarter(viewModel, changed, (byte) 0);
                    scope.updateBlock = restarter;
                    return;
                }
                return;
            }
            String title = ComposeHelpers.stringResource(2131689565, composer);
            composer.startReplaceGroup(1149133571);
            String name = request.documentName;
            // A blank or empty document name falls back to a generic string resource before it is
            // formatted into the message.
            String shownName = Strings.isBlank(name) ? ComposeHelpers.stringResource(2131689854, composer) : name;
            composer.end(false);
            String message = ComposeHelpers.formatStringResource(2131689564, new Object[]{shownName}, composer);
            String confirmLabel = ComposeHelpers.stringResource(2131689563, composer);
            String error;
            // Error text is shown only on a retry. The other branch opens and closes an empty
            // group with its own key, so both paths leave the same number of groups.
            if (request.retry) {
                composer.startReplaceGroup(1149143956);
                error = ComposeHelpers.stringResource(2131689869, composer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1263767824);
                composer.end(false);
                error = null;
            }
            int viewModelFlags = dirty & 0xe;
            int enteredChanged = viewModelFlags != 4 && !composer.changedInstance(viewModel) ? 0 : 1;
            Object enteredCached = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            if (enteredChanged != 0 || enteredCached == empty) {
                // Function references bound to the view model and cached until viewModel changes.
                // They are handed to inputDialog as its one-argument and no-argument callbacks.
                FunctionRef reference = new FunctionRef(1, viewModel, DocumentViewModel.class, "onPasswordEntered",
                        "onPasswordEntered(Ljava/lang/String;)V", 0, (byte) 1);
                composer.updateRememberedValue(reference);
                enteredCached = reference;
            }
            CallableRef onPasswordEntered = (CallableRef) enteredCached;
            int dismissChanged = viewModelFlags != 4 && !composer.changedInstance(viewModel) ? 0 : 1;
            Object dismissCached = composer.rememberedValue();
            if (dismissChanged != 0 || dismissCached == empty) {
                dismissCached = new ActionRef(0, viewModel, DocumentViewModel.class, "onPasswordDialogDismissed",
                        "onPasswordDialogDismissed()V", 0, (byte) 3);
                composer.updateRememberedValue(dismissCached);
            }
            CallableRef onDismiss = (CallableRef) dismissCached;
            UiKit.inputDialog(title, confirmLabel, (Function1) onPasswordEntered, (Function0) onDismiss, null, message, true, false,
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
        scope.updateBlock = restarter;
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
        } else if (ObjectsHelper.areEqual(message, SimpleMessage.INSTANCE)) {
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
