/*
 * Builds the Compose screens for viewing a document's pages and the barcodes found on them.
 * PageEditor collects the view model's UI state and picks a page through a pager. It then fills a
 * scaffold with content lambdas and shows a result dialog. PageDetail runs two loaders in effects
 * keyed on the page and settings, shows a spinner until both results exist, and passes them to
 * PagePreviewGrid. PagePreviewGrid builds two pagers and chooses between a page view, a barcode
 * view, a split view of both, or an unreadable message. PageStrip and PageImageStrip both delegate
 * to DotsIndicator, and BarcodeImage loads one image per key with NegativeFilter applied on
 * request. The functions follow one pattern: start a restart group, compute change bits, run or
 * skip the body, end the group and register a rerun with the same arguments.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.ColorMatrixColorFilter;
import android.view.Window;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import me.raltenor.pdfwallet.R;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * Static composable functions plus one shared color filter constant that BarcodeImage applies when
 * colors are inverted.
 */
public abstract class ScanScreenContent {

    // Color matrix that inverts the RGB channels and keeps alpha unchanged.
    public static final ColorFilterHolder NegativeFilter;

    static {
        // Rows follow Android's 4x5 ColorMatrix layout (R, G, B, A, offset), with offsets on the 0
        // to 255 scale. Red becomes -1*R + 255, so a channel of 200 turns into 55 and 0 into 255;
        // the fourth row copies alpha with no offset.
        float[] matrix = {-1.0F, 0.0F, 0.0F, 0.0F, 255.0F, 0.0F, -1.0F, 0.0F, 0.0F, 255.0F, 0.0F, 0.0F, -1.0F, 0.0F, 255.0F,
                0.0F, 0.0F, 0.0F, 1.0F, 0.0F};
        // The platform filter is built from this array, and the same array is also kept in
        // colorMatrix on the holder.
        ColorFilterHolder filter = new ColorFilterHolder(new ColorMatrixColorFilter(matrix));
        filter.colorMatrix = matrix;
        NegativeFilter = filter;
    }

    /**
     * Shows one bitmap centered in a constraint-aware box, sized by its aspect ratio. The bitmap
     * wrapper is remembered and rebuilt only when imageBitmap is reported as changed; isPdf, the
     * ratio and the wrapper go to the content lambda.
     */
    public static final void ImagePreview(ImageBitmapHolder imageBitmap, boolean isPdf, Composer $composer, int $changed) {
        $composer.startRestartGroup(1107281197);
        // Each parameter owns a three-bit slot above bit 0: changed writes 4 (different) or 2
        // (same) into imageBitmap's slot, and 32 or 16 into isPdf's slot, ORed onto the caller's
        // flags.
        int $dirty = ($composer.changedInstance(imageBitmap) ? 4 : 2) | $changed | ($composer.changed(isPdf) ? 32 : 16);
        // The body is skipped only when bit 0 is clear and both slots report same. Masking with
        // 0x13 keeps bits 0, 1 and 4, and 18 means bits 1 and 4 are set. So $dirty 18 skips, while
        // 20 (imageBitmap different) runs.
        if ($composer.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
            // The remembered wrapper is stale when imageBitmap's slot reads different (4), or when
            // bit 8 marks the slot uncertain and changedInstance sees a new instance.
            int invalid = ($dirty & 0xe) == 4 || ($dirty & 8) != 0 && $composer.changed(imageBitmap) ? 1 : 0;
            Object remembered = $composer.rememberedValue();
            if (invalid != 0 || remembered == Composer.Companion.getEmpty()) {
                Bitmap bitmap = imageBitmap.bitmap;
                BitmapHolder created = new BitmapHolder(bitmap);
                $composer.updateRememberedValue(created);
                remembered = created;
            }
            BitmapHolder holder = (BitmapHolder) remembered;
            // Width divided by height as a float: a 1200 by 1600 bitmap gives 0.75. Float division
            // does not throw, so a zero height yields Infinity, or NaN for a 0 by 0 bitmap.
            float aspectRatio = (float) holder.bitmap.getWidth() / holder.bitmap.getHeight();
            Alignment center = NodeKeys.CENTER;
            // The content lambda is remembered under a fixed key, so its instance stays stable
            // across recompositions while the values it captures are refreshed.
            ScanComponents.boxWithConstraints(NodeKeys.FILL_MAX_SIZE, center,
                    ComposableLambdaKt.rememberComposableLambda(123716483, true, new ImagePreviewContent(isPdf, aspectRatio, holder), $composer, 54),
                    $composer, 3126, 4);
        } else {
            $composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read inside the group can cause a rerun.
        // Otherwise the scope is given ImagePreviewUpdate, built from the same arguments and
        // flags, to run when the scope is invalidated.
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ImagePreviewUpdate(imageBitmap, isPdf, $changed, (byte) 2));
        }
    }

    /**
     * Shows the scan's content in a pager with dots below. Layout is delegated to DotsIndicator,
     * and both the labels and the content lambda are built from the cache.
     */
    public static final void PageStrip(BarcodeScan cache, PagerState pagerState, DotStyle dotStyle, boolean invertColors, Composer $composer, int $changed) {
        $composer.startRestartGroup(1081060967);
        int $dirty = $changed | ($composer.changedInstance(cache) ? 4 : 2) | ($composer.changed(pagerState) ? 32 : 16)
                | ($composer.changed(dotStyle.ordinal()) ? 256 : 128) | ($composer.changed(invertColors) ? 2048 : 1024);
        // Four slots are checked: 0x493 keeps bits 0, 1, 4, 7 and 10, and 1170 (0x492) means all
        // four slot low bits are set with bit 0 clear.
        if ($composer.shouldExecute(($dirty & 0x493) != 1170, $dirty & 1)) {
            // labels is created on every run rather than remembered. DotsIndicator compares it
            // with changedInstance, so its labels slot reads different each time this body runs.
            PageLabels labels = new PageLabels(cache, (byte) 4);
            Function2 content = ComposableLambdaKt.rememberComposableLambda(-2089398659, true, new PageStripContent((byte) 1, cache, invertColors), $composer, 54);
            // Shifting right by 3 moves pagerState's slot (bits 4-6) to bits 1-3 and dotStyle's
            // slot (bits 7-9) to bits 4-6, matching DotsIndicator's first two parameters. 0xc00
            // writes 0b011 into the fourth slot, so the content lambda passes DotsIndicator's skip
            // test.
            int shifted = $dirty >> 3;
            DotsIndicator(pagerState, dotStyle, labels, content, $composer, shifted & 0xe | 0xc00 | shifted & 0x70);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PageStripUpdate(cache, pagerState, dotStyle, invertColors, $changed));
        }
    }

    /**
     * Draws a box holding a menu button and a page menu whose open flag lives in a remembered
     * boolean. The toggle and dismiss lambdas are built once, and the menu action is rebuilt when
     * result or pageCountProvider changes.
     */
    public static final void BottomBar(DocItem page, CertificateState result, Function0 pageCountProvider, Function1 callbacks, Composer $composer, int $changed) {
        $composer.startRestartGroup(-737814192);
        // callbacks gets no change check here, so its slot comes only from $changed. The 0x493
        // skip test still reads that slot's low bit (bit 10).
        int $dirty = $changed | ($composer.changedInstance(page) ? 4 : 2) | ($composer.changed(result) ? 32 : 16)
                | ($composer.changedInstance(pageCountProvider) ? 256 : 128);
        if ($composer.shouldExecute(($dirty & 0x493) != 1170, $dirty & 1)) {
            Object remembered = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                // The menu starts closed. It is remembered with no keys, so it survives
                // recompositions but resets if BottomBar leaves composition.
                remembered = StateFactory.mutableStateOf(Boolean.FALSE);
                $composer.updateRememberedValue(remembered);
            }
            MutableState menuExpanded = (MutableState) remembered;
            // Box measure policy aligned top-start that does not pass min constraints to children;
            // it is fetched from a cache instead of being built per call.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(NodeKeys.TOP_START, false);
            int compoundKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier($composer, Modifier.Companion);
            $composer.startReusableNode();
            // getInserting is true on first composition, when a new layout node is created; later
            // passes reuse the node already in that position.
            if ($composer.getInserting()) {
                $composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                $composer.useNode();
            }
            MathUtils.W(JobKey.T, $composer, measurePolicy);
            MathUtils.W(JobKey.S, $composer, localMap);
            Integer keyHash = compoundKeyHash;
            MathUtils.W(JobKey.U, $composer, keyHash);
            MathUtils.S($composer);
            MathUtils.W(JobKey.R, $composer, modifier);
            Object onToggle = $composer.rememberedValue();
            if (onToggle == empty) {
                // Built once for the life of the call site. It captures only the remembered state
                // object, which never changes identity.
                onToggle = new StateLambda(menuExpanded, (byte) 5);
                $composer.updateRememberedValue(onToggle);
            }
            ScanComponents.iconButton(1572870, (Function0) onToggle, ScanComponents.MENU_BUTTON_ICON, $composer, null, null, null, false);
            boolean expanded = (Boolean) menuExpanded.getValue();
            Object onDismissValue = $composer.rememberedValue();
            if (onDismissValue == empty) {
                onDismissValue = new StateLambda(menuExpanded, (byte) 6);
                $composer.updateRememberedValue(onDismissValue);
            }
            Function0 onDismiss = (Function0) onDismissValue;
            // The action lambda captures result and pageCountProvider, so it is rebuilt when
            // result's slot reads 32 (different) or pageCountProvider's slot reads 256.
            int invalid = (($dirty & 0x70) != 32 ? 0 : 1) | (($dirty & 0x380) == 256 ? 1 : 0);
            Object onAction = $composer.rememberedValue();
            if (invalid != 0 || onAction == empty) {
                onAction = new MenuActionLambda(result, pageCountProvider, (byte) 1);
                $composer.updateRememberedValue(onAction);
            }
            // page's change slot is passed through unchanged, with fixed bits for the other
            // arguments. expanded is read from the state above, so toggling the menu recomposes
            // BottomBar.
            ScanComponents.pageMenu(page, expanded, onDismiss, callbacks, (Function1) onAction, $composer, $dirty & 0xe | 0xd88, 0);
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new GroupLambda(page, result, pageCountProvider, callbacks, $changed));
        }
    }

    /**
     * Hosts the page viewer. It applies a window brightness effect and collects the view model's
     * UI state. It then draws nothing when there is no state yet, launches a one-off effect when
     * the page list is empty, or builds a pager over the pages inside a scaffold followed by a
     * result dialog.
     */
    public static final void PageEditor(ExportViewModel state, CertificateState result, boolean invertColors, Function0 pageCountProvider, Composer $composer, int $changed) {
        // Boxed lower bound used when clamping the pager's current page below.
        Number zero = 0;
        $composer.startRestartGroup(1413105361);
        int $dirty = $changed | ($composer.changedInstance(state) ? 4 : 2) | ($composer.changed(result) ? 32 : 16)
                | ($composer.changed(invertColors) ? 256 : 128) | ($composer.changedInstance(pageCountProvider) ? 2048 : 1024);
        ScopeUpdateScope scope;
        PageEditorUpdate update;
        if ($composer.shouldExecute(($dirty & 0x493) != 1170, $dirty & 1)) {
            // Without a hosting Activity the window is null, and the brightness effect receives it
            // as is.
            Activity activity = (Activity) $composer.consume(androidx.activity.compose.LocalActivityKt.getLocalActivity());
            Window window;
            if (activity != null) {
                window = activity.getWindow();
            } else {
                window = null;
            }
            Boolean windowOption = result.fullBrightness;
            // The effect lambda is rebuilt when the window instance changes or result's slot reads
            // different (32). It captures fullBrightness at that moment.
            boolean windowChanged = $composer.changedInstance(window) | ($dirty & 0x70) == 32;
            Object remembered = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (windowChanged || remembered == empty) {
                remembered = new WindowBrightnessLambda((byte) 2, window, result.fullBrightness);
                $composer.updateRememberedValue(remembered);
            }
            // Keyed on window and fullBrightness. When either differs from the last pass, the
            // previous effect is disposed and the new one starts; a rebuilt lambda with equal keys
            // is not run again.
            EffectsKt.DisposableEffect(window, windowOption, (Function1) remembered, $composer, 0);
            // Subscribes to uiState and recomposes on each new value. The value read can be null,
            // which the next check handles.
            State selectionState = SnapshotStateKt.collectAsState(state.uiState, null, $composer, 0, 1);
            ViewerState selection = (ViewerState) selectionState.getValue();
            // The early return still ends the restart group, which Compose needs to keep groups
            // balanced. It also registers the update, so PageEditor runs again when uiState emits.
            if (selection == null) {
                scope = $composer.endRestartGroup();
                if (scope != null) {
                    update = new PageEditorUpdate(state, result, invertColors, pageCountProvider, $changed, (byte) 0);
                    scope.updateScope(update);
                    return;
                }
                return;
            }
            List pages = selection.pages;
            // With no pages, the effect runs once on entering this branch. Its key is Unit, so
            // rebuilding the lambda when pageCountProvider's slot reads 2048 does not restart an
            // effect that is already running.
            if (pages.isEmpty()) {
                $composer.startReplaceGroup(-1446814383);
                int invalid = ($dirty & 0x1c00) != 2048 ? 0 : 1;
                Object effect = $composer.rememberedValue();
                if (invalid != 0 || effect == empty) {
                    effect = new EmptyPagesEffect(pageCountProvider, null, (byte) 0);
                    $composer.updateRememberedValue(effect);
                }
                EffectsKt.LaunchedEffect(kotlin.Unit.INSTANCE, (Function2) effect, $composer, 0);
                $composer.endReplaceGroup();
                scope = $composer.endRestartGroup();
                if (scope != null) {
                    update = new PageEditorUpdate(state, result, invertColors, pageCountProvider, $changed, (byte) 1);
                    scope.updateScope(update);
                    return;
                }
                return;
            }
            // Empty group under a different key, so moving between the empty-list branch and this
            // one replaces the slot contents instead of mixing them.
            $composer.startReplaceGroup(-1446752879);
            $composer.endReplaceGroup();
            Object initialPageValue = $composer.rememberedValue();
            // Computed only on first composition. It is the position of the page whose id equals
            // state.id, or 0 when none matches. For ids [a, b, c] with b selected this
            // gives 1. Later changes to selectedId do not move it.
            if (initialPageValue == empty) {
                Iterator iterator = pages.iterator();
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (Intrinsics.areEqual(((DocItem) iterator.next()).id, state.id)) {
                        break;
                    }
                    index++;
                }
                initialPageValue = index < 0 ? 0 : index;
                $composer.updateRememberedValue(initialPageValue);
            }
            int initialPage = ((Number) initialPageValue).intValue();
            // Page-count supplier for the pager, rebuilt when pages is a different list instance.
            boolean pagesChanged = $composer.changedInstance(pages);
            Object pageCount = $composer.rememberedValue();
            if (pagesChanged || pageCount == empty) {
                pageCount = new ListLambda(pages, (byte) 1);
                $composer.updateRememberedValue(pageCount);
            }
            // The initial page is used only when the pager state is first created; after that the
            // state keeps its own current page.
            PagerState pagerState = PagerStateKt.rememberPagerState(initialPage, 0f, (Function0) pageCount, $composer, 6, 2);
            int currentPage = pagerState.getCurrentPage();
            // The pager can report a page past the end if the list shrank, so the index is clamped
            // into the list's indices: with 3 pages and currentPage 5 it becomes 2. The empty list
            // returned earlier, so the range here always contains index 0.
            IntRange range = CollectionsKt.getIndices(pages);
            int last = range.getLast();
            if (range.isEmpty()) {
                throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + ".");
            }
            if (currentPage < zero.intValue()) {
                currentPage = zero.intValue();
            } else if (currentPage > Integer.valueOf(last).intValue()) {
                currentPage = Integer.valueOf(last).intValue();
            }
            DocItem page = (DocItem) pages.get(currentPage);
            Object pageStatesValue = $composer.rememberedValue();
            // Per-page loading flags keyed by page id. They are remembered once and handed to the
            // PageLoader lambda. Here only the current page's entry is read, and a missing entry
            // counts as not loading.
            if (pageStatesValue == empty) {
                pageStatesValue = new SnapshotStateMap();
                $composer.updateRememberedValue(pageStatesValue);
            }
            SnapshotStateMap pageStates = (SnapshotStateMap) pageStatesValue;
            Object[] inputs = new Object[0];
            Object initializer = $composer.rememberedValue();
            if (initializer == empty) {
                initializer = new InitLambda((byte) 26);
                $composer.updateRememberedValue(initializer);
            }
            // Saveable state, so it is restored after activity recreation; with no inputs it is
            // never reset by recomposition. Its Boolean value selects PDF (true) or barcode
            // (false) view when split screen is off.
            State showPdf = (MutableState) ScanComponents.rememberSaveable(inputs, (Function0) initializer, $composer, 48);
            // result.splitScreen overrides the PDF/barcode toggle.
            ExportMode scanMode = result.splitScreen ? ExportMode.BOTH : ((Boolean) showPdf.getValue()).booleanValue() ? ExportMode.PDF : ExportMode.BARCODE;
            Object scanResultValue = $composer.rememberedValue();
            if (scanResultValue == empty) {
                // Result shown by the dialog at the end, null until set. It is passed into
                // PageContent and read after the scaffold.
                scanResultValue = StateFactory.mutableStateOf(null);
                $composer.updateRememberedValue(scanResultValue);
            }
            MutableState scanResult = (MutableState) scanResultValue;
            boolean isLoading = Intrinsics.areEqual(pageStates.get(page.id), Boolean.TRUE);
            // Each of the three content lambdas has its own fixed key, so their instances stay
            // stable. The third lambda receives the pager, pages, mode, colors, view model and the
            // page-state map.
            LayoutHelpers.scaffold(null,
                    ComposableLambdaKt.rememberComposableLambda(-1405906291, true, new PageContent(page, pages, pagerState, pageCountProvider, result, state, scanResult), $composer, 54),
                    ComposableLambdaKt.rememberComposableLambda(-1120770388, true, new PageStripUpdate(isLoading, scanMode, showPdf, state, (byte) 2), $composer, 54),
                    ScanComponents.SNACKBAR_HOST, null, 0, 0L, 0L, null,
                    ComposableLambdaKt.rememberComposableLambda(1856946978, true, new PageLoader(pagerState, pages, scanMode, result, invertColors, state, pageStates), $composer, 54),
                    $composer, 805309872, 497);
            ScanResult shownResult = (ScanResult) scanResult.getValue();
            // items and extraItems are read from the latest UI state. Each falls back to one
            // shared empty list when the state or its field is null.
            ViewerState currentSelection = (ViewerState) selectionState.getValue();
            List items;
            if (currentSelection != null) {
                items = currentSelection.items;
            } else {
                items = null;
            }
            List emptyList = CollectionsKt.emptyList();
            if (items == null) {
                items = emptyList;
            }
            ViewerState latestSelection = (ViewerState) selectionState.getValue();
            List extraItems;
            if (latestSelection != null) {
                extraItems = latestSelection.extraItems;
            } else {
                extraItems = null;
            }
            if (extraItems == null) {
                extraItems = emptyList;
            }
            ExportViewModel dialogOptions = state;
            Object onDismiss = $composer.rememberedValue();
            if (onDismiss == empty) {
                // Built once, since scanResult is a remembered object whose identity never
                // changes.
                onDismiss = new StateLambda(scanResult, (byte) 4);
                $composer.updateRememberedValue(onDismiss);
            }
            ScanComponents.resultDialog(shownResult, items, extraItems, dialogOptions, (Function0) onDismiss, $composer, 28672);
        } else {
            $composer.skipToGroupEnd();
        }
        scope = $composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // Each exit passes its own byte to PageEditorUpdate: 0 for the null state, 1 for the empty
        // list and 2 here.
        update = new PageEditorUpdate(state, result, invertColors, pageCountProvider, $changed, (byte) 2);
        scope.updateScope(update);
    }

    /**
     * Loads a barcode scan and a preferred position for one page through remembered loaders run in
     * effects. It shows a spinner until both results are ready, then hands them to
     * PagePreviewGrid.
     */
    public static final void PageDetail(DocItem page, ExportMode scanMode, CertificateState result, boolean invertColors, ExportViewModel state, Function1 callbacks, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1666709494);
        int $dirty = $changed | ($composer.changedInstance(page) ? 4 : 2) | ($composer.changed(scanMode.ordinal()) ? 32 : 16)
                | ($composer.changed(result) ? 256 : 128) | ($composer.changed(invertColors) ? 2048 : 1024)
                | ($composer.changedInstance(state) ? 16384 : 8192) | ($composer.changedInstance(callbacks) ? 131072 : 65536);
        ScopeUpdateScope scope;
        PageDetailUpdate update;
        if ($composer.shouldExecute((0x12493 & $dirty) != 74898, $dirty & 1)) {
            String pageId = page.id;
            BarcodeSearchMode decodeOptions = result.barcodeSearchMode;
            Boolean decodeFlag = result.generateNewBarcode;
            int stateBits = $dirty & 0xe000;
            // A parameter counts as changed when its slot says so. Only when the slot's uncertain
            // bit is set does && fall through to changedInstance, so the slots read stay the same
            // on every pass.
            int stateInvalid = stateBits != 16384 && !(($dirty & 0x8000) != 0 && $composer.changedInstance(state)) ? 0 : 1;
            int pageBits = $dirty & 0xe;
            int pageInvalid = stateInvalid | (pageBits != 4 && !(($dirty & 8) != 0 && $composer.changedInstance(page)) ? 0 : 1);
            int resultBits = $dirty & 0x380;
            // The scan loader captures state, page, result and callbacks, so a change in any of
            // their slots rebuilds it. result and callbacks are judged by their slot alone.
            int cacheInvalid = pageInvalid | (resultBits != 256 ? 0 : 1) | (($dirty & 0x70000) == 131072 ? 1 : 0);
            Object remembered = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (cacheInvalid != 0 || remembered == empty) {
                PageCallback loader = new PageCallback(state, page, result, callbacks, null, (byte) 5);
                $composer.updateRememberedValue(loader);
                remembered = loader;
            }
            Function2 loadCache = (Function2) remembered;
            Object cacheStateValue = $composer.rememberedValue();
            if (cacheStateValue == empty) {
                cacheStateValue = StateFactory.mutableStateOf(null);
                $composer.updateRememberedValue(cacheStateValue);
            }
            MutableState cacheState = (MutableState) cacheStateValue;
            boolean loadCacheChanged = $composer.changedInstance(loadCache);
            Object cacheEffectValue = $composer.rememberedValue();
            if (loadCacheChanged || cacheEffectValue == empty) {
                // The effect body wraps the loader and its target state, and is rebuilt whenever
                // the loader is a new instance.
                cacheEffectValue = new ScanEffect(loadCache, cacheState, null, (byte) 3);
                $composer.updateRememberedValue(cacheEffectValue);
            }
            Function2 cacheEffect = (Function2) cacheEffectValue;
            kotlin.coroutines.CoroutineContext context = $composer.getApplyCoroutineContext();
            // The effect state is replaced only when the page id, barcode search mode or
            // new-barcode flag changes. A rebuilt cacheEffect alone does not replace it, so these
            // three values act as the scan's restart keys.
            boolean keysChanged = $composer.changed(pageId) | $composer.changed(decodeOptions) | $composer.changed(decodeFlag);
            Object effectStateValue = $composer.rememberedValue();
            if (keysChanged || effectStateValue == empty) {
                effectStateValue = new EffectState(context, cacheEffect);
                $composer.updateRememberedValue(effectStateValue);
            }
            EffectState effectState = (EffectState) effectStateValue;
            String layoutKey = page.id;
            Boolean layoutFlag = result.reopenAtLastPosition;
            // Same test as the scan loader without callbacks, because the position loader captures
            // only state, page and result.
            int layoutInvalid = (stateBits != 16384 && !(($dirty & 0x8000) != 0 && $composer.changedInstance(state)) ? 0 : 1)
                    | (pageBits != 4 && !(($dirty & 8) != 0 && $composer.changedInstance(page)) ? 0 : 1) | (resultBits != 256 ? 0 : 1);
            Object layoutLoaderValue = $composer.rememberedValue();
            if (layoutInvalid != 0 || layoutLoaderValue == empty) {
                PageCallback loader = new PageCallback(state, page, result, null, (byte) 6);
                $composer.updateRememberedValue(loader);
                layoutLoaderValue = loader;
            }
            Function2 loadLayout = (Function2) layoutLoaderValue;
            Object layoutStateValue = $composer.rememberedValue();
            if (layoutStateValue == empty) {
                layoutStateValue = StateFactory.mutableStateOf(null);
                $composer.updateRememberedValue(layoutStateValue);
            }
            MutableState layoutState = (MutableState) layoutStateValue;
            boolean loadLayoutChanged = $composer.changedInstance(loadLayout);
            Object layoutEffect = $composer.rememberedValue();
            if (loadLayoutChanged || layoutEffect == empty) {
                layoutEffect = new ScanEffect(loadLayout, layoutState, null, (byte) 2);
                $composer.updateRememberedValue(layoutEffect);
            }
            // The position loader reruns when the page id or reopenAtLastPosition changes.
            EffectsKt.LaunchedEffect(layoutKey, layoutFlag, (Function2) layoutEffect, $composer, 0);
            BarcodeScan barcodes = (BarcodeScan) cacheState.getValue();
            DocumentPosition preferredGrid = (DocumentPosition) layoutState.getValue();
            // The spinner stays while either result is missing, or while an unfinished scan has
            // not yet found the barcode index the position asks for. Example: with position
            // barcode 2 and two barcodes found, an incomplete scan keeps waiting. Once the scan is
            // complete it proceeds, and PagePreviewGrid clamps the index to 1.
            if (barcodes == null || preferredGrid == null || !barcodes.complete && barcodes.found.size() <= preferredGrid.barcode) {
                $composer.startReplaceGroup(1175531278);
                Modifier fillMaxSize = NodeKeys.FILL_MAX_SIZE;
                MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(NodeKeys.CENTER, false);
                int compoundKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
                Modifier modifier = ComposedModifierKt.materializeModifier($composer, fillMaxSize);
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(ComposeUiNode.Companion.getConstructor());
                } else {
                    $composer.useNode();
                }
                MathUtils.W(JobKey.T, $composer, measurePolicy);
                MathUtils.W(JobKey.S, $composer, localMap);
                Integer keyHash = compoundKeyHash;
                MathUtils.W(JobKey.U, $composer, keyHash);
                MathUtils.S($composer);
                MathUtils.W(JobKey.R, $composer, modifier);
                Progress.spinner(null, 0L, null, $composer, 0);
                $composer.endNode();
                $composer.endReplaceGroup();
                scope = $composer.endRestartGroup();
                if (scope != null) {
                    update = new PageDetailUpdate(page, scanMode, result, invertColors, state, callbacks, $changed, (byte) 0);
                    scope.updateScope(update);
                    return;
                }
                return;
            }
            $composer.startReplaceGroup(1175663896);
            $composer.endReplaceGroup();
            // The supplier captures the current scan and its state holder, so it is rebuilt when
            // either changes and PagePreviewGrid then sees a new instance.
            boolean cacheChanged = $composer.changed(cacheState) | $composer.changedInstance(barcodes);
            Object cacheSupplierValue = $composer.rememberedValue();
            if (cacheChanged || cacheSupplierValue == empty) {
                cacheSupplierValue = new CacheSupplier(barcodes, cacheState, (byte) 17);
                $composer.updateRememberedValue(cacheSupplierValue);
            }
            Function0 cache = (Function0) cacheSupplierValue;
            // Shifting left by 6 moves each slot two places up to PagePreviewGrid's layout.
            // scanMode moves from bits 4-6 to 10-12, result from 7-9 to 13-15, invertColors from
            // 10-12 to 16-18 and state from 13-15 to 19-21. page keeps slot 0 with bit 3 set,
            // 0x200000 sets state's uncertain bit, and cache and preferredGrid stay 0, so
            // PagePreviewGrid checks them itself.
            int shifted = $dirty << 6;
            PagePreviewGrid(page, cache, preferredGrid, scanMode, result, invertColors, state, $composer,
                    8 | pageBits | shifted & 0x1c00 | shifted & 0xe000 | shifted & 0x70000 | 0x200000 | shifted & 0x380000);
        } else {
            $composer.skipToGroupEnd();
        }
        scope = $composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        update = new PageDetailUpdate(page, scanMode, result, invertColors, state, callbacks, $changed, (byte) 1);
        scope.updateScope(update);
    }

    /**
     * Builds a start pager over the found barcodes and an end pager over the pages. Both start at
     * the preferred position clamped to what the scan holds. It launches an effect tied to both
     * pagers, then picks which view to show.
     */
    public static final void PagePreviewGrid(DocItem page, Function0 cache, DocumentPosition preferredGrid, ExportMode scanMode, CertificateState result, boolean invertColors, ExportViewModel state, Composer $composer, int $changed) {
        $composer.startRestartGroup(-300588027);
        Integer contentChanged = 6;
        int $dirty = $changed | ($composer.changedInstance(page) ? 4 : 2) | ($composer.changedInstance(cache) ? 32 : 16)
                | ($composer.changed(preferredGrid) ? 256 : 128) | ($composer.changed(scanMode.ordinal()) ? 2048 : 1024)
                | ($composer.changed(result) ? 16384 : 8192) | ($composer.changed(invertColors) ? 131072 : 65536)
                | ($composer.changedInstance(state) ? 1048576 : 524288);
        // Seven slots are checked: 0x92493 keeps bit 0 and each slot's low bit, and 599186
        // (0x92492) means all seven low bits are set.
        if ($composer.shouldExecute((0x92493 & $dirty) != 599186, $dirty & 1)) {
            // Clamps the preferred barcode index into the found list. Index 5 with 3 found gives
            // 2, and an empty list (last index -1) gives 0 through the max.
            int initialBarcode = RangesKt.coerceIn(preferredGrid.barcode, 0,
                    Math.max(0, CollectionsKt.getLastIndex(((BarcodeScan) cache.invoke()).found)));
            int cacheBits = $dirty & 0x70;
            // Each pager's count supplier captures cache, so it is rebuilt only when cache's slot
            // reads 32.
            int barcodeInvalid = cacheBits == 32 ? 1 : 0;
            Object remembered = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (barcodeInvalid != 0 || remembered == empty) {
                remembered = new PageIndexFunc(cache, (byte) 3);
                $composer.updateRememberedValue(remembered);
            }
            PagerState startPager = PagerStateKt.rememberPagerState(initialBarcode, 0f, (Function0) remembered, $composer, 0, 2);
            // Same clamp for pages: page 7 with pageCount 4 gives 3, and pageCount 0 gives 0.
            int initialPage = RangesKt.coerceIn(preferredGrid.page, 0, Math.max(0, ((BarcodeScan) cache.invoke()).pageCount - 1));
            int pageInvalid = cacheBits == 32 ? 1 : 0;
            Object pageCount = $composer.rememberedValue();
            if (pageInvalid != 0 || pageCount == empty) {
                pageCount = new PageIndexFunc(cache, (byte) 4);
                $composer.updateRememberedValue(pageCount);
            }
            PagerState endPager = PagerStateKt.rememberPagerState(initialPage, 0f, (Function0) pageCount, $composer, 0, 2);
            // The range is drawn over both pagers only when syncPages is set; the other branch is
            // an empty group under another key.
            if (result.syncPages) {
                $composer.startReplaceGroup(189621826);
                boolean unlocked = true;
                int rangeInvalid = cacheBits == 32 ? 1 : 0;
                Object rangeCount = $composer.rememberedValue();
                if (rangeInvalid != 0 || rangeCount == empty) {
                    rangeCount = new PageIndexFunc(cache, (byte) 5);
                    $composer.updateRememberedValue(rangeCount);
                }
                PageGrid.DrawPageRange(startPager, endPager, unlocked, (Function0) rangeCount, $composer, 0);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(189740029);
                $composer.endReplaceGroup();
            }
            // The sync lambda captures preferredGrid, both pagers, state and page, and is rebuilt
            // if any of them changed. state and page use the uncertain-bit fallback, while
            // preferredGrid is judged by its slot alone.
            boolean pagersChanged = $composer.changed(startPager) | $composer.changed(endPager) | ($dirty & 0x380) == 256
                    | ((0x380000 & $dirty) == 1048576 || (0x200000 & $dirty) != 0 && $composer.changedInstance(state))
                    | (($dirty & 0xe) == 4 || ($dirty & 8) != 0 && $composer.changedInstance(page));
            Object syncEffect = $composer.rememberedValue();
            if (pagersChanged || syncEffect == empty) {
                syncEffect = new PageCallback(preferredGrid, startPager, endPager, state, page, null, (byte) 7);
                $composer.updateRememberedValue(syncEffect);
            }
            // Keyed only on the two pager states. A lambda rebuilt for a new preferredGrid, state
            // or page does not restart an effect already running for the same pagers.
            EffectsKt.LaunchedEffect(startPager, endPager, (Function2) syncEffect, $composer, 0);
            BarcodeScan currentBarcodes = (BarcodeScan) cache.invoke();
            DotStyle dotStyle = result.showPageNumbers ? DotStyle.NUMBERED_DOTS : DotStyle.DOTS;
            Function2 barcodeContent = ComposableLambdaKt.rememberComposableLambda(1133565304, true, new GroupLambda(currentBarcodes, startPager, dotStyle, result, (byte) 4), $composer, 54);
            Function2 pageContent = ComposableLambdaKt.rememberComposableLambda(1301343499, true, new PagePreviewUpdate(page, endPager, dotStyle, invertColors, state), $composer, 54);
            // Branch order matters. A scan with no pages shows the unreadable message whatever the
            // mode. A scan with pages but no barcodes shows only the page view, even in barcode or
            // split mode. Only after that does scanMode choose split or page view, and any other
            // mode gets the barcode view.
            if (currentBarcodes.pageCount == 0) {
                $composer.startReplaceGroup(-1102231830);
                Modifier fillMaxSize = NodeKeys.FILL_MAX_SIZE;
                MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(NodeKeys.CENTER, false);
                int compoundKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
                Modifier modifier = ComposedModifierKt.materializeModifier($composer, fillMaxSize);
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(ComposeUiNode.Companion.getConstructor());
                } else {
                    $composer.useNode();
                }
                MathUtils.W(JobKey.T, $composer, measurePolicy);
                MathUtils.W(JobKey.S, $composer, localMap);
                Integer keyHash = compoundKeyHash;
                MathUtils.W(JobKey.U, $composer, keyHash);
                MathUtils.S($composer);
                MathUtils.W(JobKey.R, $composer, modifier);
                Placeholders.message(R.string.document_unreadable, $composer, 0);
                $composer.endNode();
                $composer.endReplaceGroup();
            } else if (currentBarcodes.found.isEmpty()) {
                $composer.startReplaceGroup(-1102226486);
                pageContent.invoke($composer, contentChanged);
                $composer.endReplaceGroup();
            } else if (scanMode == ExportMode.BOTH) {
                $composer.startReplaceGroup(-1102225072);
                Placeholders.splitView(barcodeContent, pageContent, $composer, 54);
                $composer.endReplaceGroup();
            } else if (scanMode == ExportMode.PDF) {
                $composer.startReplaceGroup(-1102222550);
                pageContent.invoke($composer, contentChanged);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-1102221841);
                barcodeContent.invoke($composer, contentChanged);
                $composer.endReplaceGroup();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PagePreviewGridUpdate(page, cache, preferredGrid, scanMode, result, invertColors, state, $changed));
        }
    }

    /**
     * Stacks a horizontal pager above a row of dots. The dots, with a label for the current page,
     * appear only when there is more than one page, and NUMBERED_DOTS turns on numbering.
     */
    public static final void DotsIndicator(PagerState pagerState, DotStyle dotStyle, PageLabelProvider labels, Function2 pageContent, Composer $composer, int $changed) {
        $composer.startRestartGroup(-714073947);
        int $dirty = $changed | ($composer.changed(pagerState) ? 4 : 2) | ($composer.changed(dotStyle.ordinal()) ? 32 : 16)
                | ($composer.changedInstance(labels) ? 256 : 128);
        if ($composer.shouldExecute(($dirty & 0x493) != 1170, $dirty & 1)) {
            Modifier fillMaxSize = NodeKeys.FILL_MAX_SIZE;
            Alignment.Horizontal centerHorizontally = NodeKeys.CENTER_HORIZONTALLY;
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, $composer, 48);
            int compoundKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier($composer, fillMaxSize);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                $composer.useNode();
            }
            MathUtils.W(JobKey.T, $composer, measurePolicy);
            MathUtils.W(JobKey.S, $composer, localMap);
            Integer keyHash = compoundKeyHash;
            MathUtils.W(JobKey.U, $composer, keyHash);
            MathUtils.S($composer);
            MathUtils.W(JobKey.R, $composer, modifier);
            // weight 1 with fill true gives the pager all column height left over after the dots.
            // The pager content lambda is kept stable by its fixed key.
            ScanComponents.horizontalPager(pagerState, androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), null, null, null, null, false, null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(-194001266, true, new PagerContent(pageContent, (byte) 0), $composer, 54), $composer, $dirty & 0xe);
            // With one page or none there are no dots; the empty group under another key keeps the
            // two branches' slots apart.
            if (pagerState.getPageCount() > 1) {
                $composer.startReplaceGroup(-1406239509);
                Placeholders.pageDots(pagerState.getCurrentPage(), pagerState.getPageCount(),
                        (String) labels.label(pagerState.getCurrentPage(), $composer, $dirty >> 3 & 0x70),
                        dotStyle == DotStyle.NUMBERED_DOTS,
                        ScanComponents.padding(Modifier.Companion, 0.0F, 8.0F), $composer, 24576);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-1405924301);
                $composer.endReplaceGroup();
            }
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new GroupLambda(pagerState, dotStyle, labels, pageContent, $changed, (byte) 2));
        }
    }

    /**
     * Loads an image for key through loader. It shows a spinner while loading, a message on
     * failure, or the loaded image with optional inversion.
     */
    public static final void BarcodeImage(Function1 loader, String key, boolean invertColors, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1845483906);
        int $dirty = ($composer.changed(loader) ? 4 : 2) | $changed | ($composer.changed(key) ? 32 : 16)
                | ($composer.changed(invertColors) ? 256 : 128);
        if ($composer.shouldExecute(($dirty & 0x93) != 146, $dirty & 1)) {
            // Set when loader's slot reads different (4), which rebuilds the producer lambda that
            // captures loader.
            int invalid = ($dirty & 0xe) != 4 ? 0 : 1;
            Object remembered = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            ColorFilterHolder noFilter = null;
            if (invalid != 0 || remembered == empty) {
                remembered = new LoadLambda(loader, null, (byte) 7);
                $composer.updateRememberedValue(remembered);
            }
            Function2 producer = (Function2) remembered;
            LoadingState loading = LoadingState.INSTANCE;
            // produceState starts at LoadingState and restarts its producer only when key changes.
            // A rebuilt producer with the same key leaves the running one in place, so a new
            // loader alone does not reload.
            LoadState loadState = (LoadState) SnapshotStateKt.produceState(loading, key, producer, $composer, 0).getValue();
            if (Intrinsics.areEqual(loadState, loading)) {
                $composer.startReplaceGroup(311470320);
                Progress.spinner(null, 0L, null, $composer, 0);
                $composer.endReplaceGroup();
            } else if (Intrinsics.areEqual(loadState, FailedState.INSTANCE)) {
                $composer.startReplaceGroup(311471846);
                Placeholders.message(R.string.page_unreadable, $composer, 0);
                $composer.endReplaceGroup();
            } else {
                if (!(loadState instanceof LoadedState)) {
                    $composer.startReplaceGroup(311468972);
                    $composer.endReplaceGroup();
                    Errors.INSTANCE.noWhenBranch();
                    return;
                }
                $composer.startReplaceGroup(1065770570);
                LoadedState loaded = (LoadedState) loadState;
                // The painter is remembered per loaded value and recreated only when a LoadedState
                // that is not equal to the last one arrives.
                boolean loadedChanged = $composer.changed(loaded);
                Object painterValue = $composer.rememberedValue();
                if (loadedChanged || painterValue == empty) {
                    painterValue = new ImagePainter(loaded.image);
                    $composer.updateRememberedValue(painterValue);
                }
                ImagePainter painter = (ImagePainter) painterValue;
                // Inverted colors use the shared NegativeFilter; otherwise no filter is applied.
                ColorFilterHolder colorFilter = invertColors ? ScanScreenContent.NegativeFilter : noFilter;
                Images.image(painter, NodeKeys.FILL_MAX_SIZE, null, null, 0.0F, colorFilter, null, null, $composer, 440);
                $composer.endReplaceGroup();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new BarcodeImageUpdate(loader, key, invertColors, $changed));
        }
    }

    /**
     * Page-image counterpart of PageStrip. Labels come from the pager itself, and the content
     * lambda captures state, key and invertColors.
     */
    public static final void PageImageStrip(String key, PagerState pagerState, DotStyle dotStyle, boolean invertColors, ExportViewModel state, Composer $composer, int $changed) {
        $composer.startRestartGroup(-531000159);
        int $dirty = ($composer.changed(key) ? 4 : 2) | $changed | ($composer.changed(pagerState) ? 32 : 16)
                | ($composer.changed(dotStyle.ordinal()) ? 256 : 128) | ($composer.changed(invertColors) ? 2048 : 1024)
                | ($composer.changedInstance(state) ? 16384 : 8192);
        // Five slots are checked: 9362 is 0x2492, the low bits of slots 0 to 4 with bit 0 clear.
        if ($composer.shouldExecute(($dirty & 0x2493) != 9362, $dirty & 1)) {
            PageLabels labels = new PageLabels(pagerState, (byte) 5);
            Function2 content = ComposableLambdaKt.rememberComposableLambda(-37222965, true, new BarcodeImageContent(state, key, invertColors), $composer, 54);
            // Same shift as in PageStrip: pagerState (slot 1) and dotStyle (slot 2) move down one
            // slot to DotsIndicator's first two, and 0xc00 marks the content slot unchanged.
            int shifted = $dirty >> 3;
            DotsIndicator(pagerState, dotStyle, labels, content, $composer, shifted & 0xe | 0xc00 | shifted & 0x70);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PagePreviewUpdate(key, pagerState, dotStyle, invertColors, state, $changed));
        }
    }
}
