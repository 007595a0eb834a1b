/*
 * What ScanScreenContent (the document viewer) names and the tree does not hold: its restart and
 * content lambdas, its loaders and effects, and the small composables it calls (menu, dots, split,
 * messages), on this version's models: the document (DocItem), its pages (PdfPageRenderer), its
 * barcodes (MultiBarcodeDecoder, kept by BarcodeSaver as a BarcodeScan), its last position
 * (document_positions) and the settings (CertificateState).
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.gestures.draggable
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.room.util.performSuspending
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.raltenor.pdfwallet.R

/** A composable lambda as the Function2 the Java code invokes with its composer. */
@Suppress("UNCHECKED_CAST")
internal fun composable(body: @Composable () -> Unit): (Composer, Int) -> Unit = body as (Composer, Int) -> Unit

object NodeKeys {
    @JvmField val CENTER: Alignment = Alignment.Center
    @JvmField val TOP_START: Alignment = Alignment.TopStart
    @JvmField val CENTER_HORIZONTALLY: Alignment.Horizontal = Alignment.CenterHorizontally
    /**
     * Built once and reused by every caller.
     */
    @JvmField val FILL_MAX_SIZE: Modifier = Modifier.fillMaxSize()
}

enum class DotStyle { DOTS, NUMBERED_DOTS }

/**
 * Converts the platform filter to Compose's once, at construction; Images.image hands colorFilter
 * to Image when a holder is given.
 */
class ColorFilterHolder(filter: android.graphics.ColorFilter) {
    @JvmField var colorMatrix: FloatArray? = null
    @JvmField val colorFilter: ColorFilter = filter.asComposeColorFilter()
}

/**
 * Two bitmap wrappers: ImageBitmapHolder goes to ImagePreview, BitmapHolder is what
 * ImagePreviewContent draws.
 */
class ImageBitmapHolder(@JvmField val bitmap: Bitmap)
class BitmapHolder(@JvmField val bitmap: Bitmap)

/**
 * Sealed, so a when over a LoadState must handle all three cases; LoadLambda only ever sets
 * FailedState or LoadedState.
 */
sealed interface LoadState
object LoadingState : LoadState
object FailedState : LoadState
class LoadedState(@JvmField val image: Bitmap) : LoadState

/**
 * Wraps a BitmapPainter: the intrinsic size is the bitmap's pixel size, and onDraw scales the
 * bitmap to the size it is drawn at.
 */
class ImagePainter(image: Bitmap) : Painter() {
    private val painter = BitmapPainter(image.asImageBitmap())
    override val intrinsicSize get() = painter.intrinsicSize
    override fun DrawScope.onDraw() = with(painter) { draw(size) }
}

/** The label under a pager's dots: the barcode's text, or "page n of m". */
interface PageLabelProvider { fun label(page: Int, composer: Composer, changed: Int): Any? }

/**
 * kind 4 reads source as a BarcodeScan and labels with the found barcode's id; any other kind
 * reads source as a PagerState, e.g. page 0 of a 5-page pager passes 1 and 5 to the string.
 */
class PageLabels(private val source: Any?, private val kind: Byte) : PageLabelProvider {
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    override fun label(page: Int, composer: Composer, changed: Int): Any? =
        if (kind.toInt() == 4) ((source as BarcodeScan).found[page] as ThumbnailPage).id
        else (composer.consume(LocalContext) as Context).getString(R.string.page_of, page + 1, (source as PagerState).pageCount)
}

/** What the viewer's menu asks for. */
enum class ScanResult { SHARE, CHOOSE_BARCODES, PIN, DELETE }

/** The viewer's document actions (the menu's callbacks). */
class DetailActions(private val state: ExportViewModel, private val page: DocItem, private val dialog: MutableState<Any?>, private val context: Context) :
    (Any?) -> Unit {
    /**
     * The action must be a ScanResult; any other type fails the cast.
     */
    override fun invoke(action: Any?) {
        when (action as ScanResult) {
            // Wraps the share call in PairLambda kind 20 together with the document and runs it at
            // once with ShareTarget.SHARE, which the share call receives as its ShareAction.
            ScanResult.SHARE -> PairLambda({ it: Any? -> DocumentSharing.share(context, state.loader, it as ShareAction) }, page, 20).invoke(ShareTarget.SHARE)
            // The action itself goes into dialog; resultDialog shows only while that value is
            // CHOOSE_BARCODES.
            ScanResult.CHOOSE_BARCODES -> dialog.value = action
            // pageMenu's fixed list offers no PIN item, so this branch is reached only from other
            // callers.
            ScanResult.PIN -> {}
            // Launched in viewModelScope, so the deletion goes on after the viewer leaves the
            // composition.
            @Suppress("UNCHECKED_CAST")
            ScanResult.DELETE -> state.viewModelScope.launch(block = ArchiveReminderLambda(state, state.repository, null, 17) as suspend CoroutineScope.() -> Unit)
        }
    }
}

// ---- restart lambdas ----

class ImagePreviewUpdate(private val image: ImageBitmapHolder, private val isPdf: Boolean, private val changed: Int, kind: Byte) : (Composer, Int) -> Unit {
    /**
     * The restarted call gets the captured flags with bit 0 set, so it runs again even where its
     * arguments compare equal.
     */
    override fun invoke(c: Composer, f: Int) = ScanScreenContent.ImagePreview(image, isPdf, c, changed or 1)
}

/**
 * One class in two roles: kind 0 restarts PageStrip; any other kind draws the mode bar; args keeps
 * the arguments in the order the matching constructor gives them.
 */
class PageStripUpdate private constructor(private val args: Array<Any?>, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    constructor(cache: BarcodeScan, pager: PagerState, dots: DotStyle, invert: Boolean, changed: Int) : this(arrayOf(cache, pager, dots, invert), changed, 0)
    /**
     * The caller must pass a kind other than 0, since kind 0 reads args as PageStrip's arguments.
     */
    constructor(loading: Boolean, mode: ExportMode, showPdf: androidx.compose.runtime.State<*>, state: ExportViewModel, kind: Byte) : this(arrayOf(loading, mode, showPdf, state), 0, kind.toInt())

    override fun invoke(c: Composer, f: Int) {
        // PageStrip gets the captured changed with the force bit set.
        if (kind == 0) {
            ScanScreenContent.PageStrip(args[0] as BarcodeScan, args[1] as PagerState, args[2] as DotStyle, args[3] as Boolean, c, changed or 1)
        } else {
            // The setting is read inside the composable, so providing other settings recomposes it
            // and can hide or show the bar.
            @Suppress("UNCHECKED_CAST")
            composable { if (LocalViewerSettings.current.showViewModeBar) modeBar(args[1] as ExportMode, args[2] as MutableState<Any?>, args[3] as ExportViewModel) }(c, f)
        }
    }
}

/**
 * kind 0 restarts BottomBar, kind 4 draws a PageStrip, and any other kind restarts DotsIndicator.
 */
class GroupLambda private constructor(private val args: Array<Any?>, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    constructor(page: DocItem, result: CertificateState, onExit: Function0<*>, callbacks: Function1<*, *>, changed: Int) :
        this(arrayOf(page, result, onExit, callbacks), changed, 0)
    /**
     * Used with kind 4: the strip is drawn uninverted with flags 0, so PageStrip compares its own
     * inputs.
     */
    constructor(cache: BarcodeScan, pager: PagerState, dots: DotStyle, result: CertificateState, kind: Byte) : this(arrayOf(cache, pager, dots, result), 0, kind.toInt())
    /**
     * Used with any kind but 0 and 4; args holds DotsIndicator's arguments in its order.
     */
    constructor(pager: PagerState, dots: DotStyle, labels: PageLabelProvider, content: Function2<*, *, *>, changed: Int, kind: Byte) :
        this(arrayOf(pager, dots, labels, content), changed, kind.toInt())

    override fun invoke(c: Composer, f: Int) {
        when (kind) {
            0 -> ScanScreenContent.BottomBar(args[0] as DocItem, args[1] as CertificateState, args[2] as Function0<*>, args[3] as Function1<*, *>, c, changed or 1)
            4 -> ScanScreenContent.PageStrip(args[0] as BarcodeScan, args[1] as PagerState, args[2] as DotStyle, false, c, 0)
            else -> ScanScreenContent.DotsIndicator(args[0] as PagerState, args[1] as DotStyle, args[2] as PageLabelProvider, args[3] as Function2<*, *, *>, c, changed or 1)
        }
    }
}

/**
 * Restarts PageEditor with its captured arguments and the force bit set.
 */
class PageEditorUpdate(private val state: ExportViewModel, private val result: CertificateState, private val invert: Boolean, private val onExit: Function0<*>, private val changed: Int, kind: Byte) :
    (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) = ScanScreenContent.PageEditor(state, result, invert, onExit, c, changed or 1)
}

/**
 * Restarts PageDetail with its captured arguments and the force bit set.
 */
class PageDetailUpdate(
    private val page: DocItem, private val mode: ExportMode, private val result: CertificateState, private val invert: Boolean,
    private val state: ExportViewModel, private val callbacks: Function1<*, *>, private val changed: Int, kind: Byte,
) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) = ScanScreenContent.PageDetail(page, mode, result, invert, state, callbacks, c, changed or 1)
}

/**
 * Restarts PagePreviewGrid with its captured arguments and the force bit set.
 */
class PagePreviewGridUpdate(
    private val page: DocItem, private val cache: Function0<*>, private val position: DocumentPosition, private val mode: ExportMode,
    private val result: CertificateState, private val invert: Boolean, private val state: ExportViewModel, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) = ScanScreenContent.PagePreviewGrid(page, cache, position, mode, result, invert, state, c, changed or 1)
}

/**
 * restart picks the flags: the DocItem constructor passes 0, so the strip compares its own inputs;
 * the key constructor passes the captured changed with bit 0 set.
 */
class PagePreviewUpdate private constructor(private val args: Array<Any?>, private val changed: Int, private val restart: Boolean) : (Composer, Int) -> Unit {
    /**
     * The document is kept only by its id, which PageImageStrip takes as its key.
     */
    constructor(page: DocItem, pager: PagerState, dots: DotStyle, invert: Boolean, state: ExportViewModel) : this(arrayOf(page.id, pager, dots, invert, state), 0, false)
    constructor(key: String, pager: PagerState, dots: DotStyle, invert: Boolean, state: ExportViewModel, changed: Int) :
        this(arrayOf(key, pager, dots, invert, state), changed, true)

    override fun invoke(c: Composer, f: Int) = ScanScreenContent.PageImageStrip(
        args[0] as String, args[1] as PagerState, args[2] as DotStyle, args[3] as Boolean, args[4] as ExportViewModel, c, if (restart) changed or 1 else 0,
    )
}

/**
 * Restarts BarcodeImage with its captured loader, key and flags, the force bit set.
 */
class BarcodeImageUpdate(private val loader: Function1<*, *>, private val key: String, private val invert: Boolean, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) = ScanScreenContent.BarcodeImage(loader, key, invert, c, changed or 1)
}

// ---- content lambdas ----

/** BoxWithConstraints content of ImagePreview: a PDF page fills the width, a barcode fits the box. */
class ImagePreviewContent(private val isPdf: Boolean, private val aspectRatio: Float, private val holder: BitmapHolder) :
    (BoxWithConstraintsScope, Composer, Int) -> Unit {
    /**
     * A PDF page takes its height from the width and aspectRatio, e.g. 360 dp wide at 0.75 gives
     * 480 dp; a white background sits behind transparent pixels.
     */
    override fun invoke(scope: BoxWithConstraintsScope, c: Composer, f: Int) = composable {
        val modifier = if (isPdf) Modifier.fillMaxWidth().aspectRatio(aspectRatio) else Modifier.fillMaxSize()
        Image(holder.bitmap.asImageBitmap(), null, modifier.background(androidx.compose.ui.graphics.Color.White))
    }(c, f)
}

/** The viewer's settings, for the pages' content lambdas that the first commit builds without them. */
val LocalViewerSettings = androidx.compose.runtime.staticCompositionLocalOf { CertificateState() }
/**
 * Has no default: reading it where no model is provided throws, and splitView reads it.
 */
val LocalViewerModel = androidx.compose.runtime.staticCompositionLocalOf<ExportViewModel> { error("no viewer") }

/** The split's divider (SliderContentLambda kind 0): dragging moves the fraction; letting go saves it. */
class SliderLabelBlock(
    private val wide: Boolean, private val weight: Float, private val minFraction: Float, private val state: MutableState<Any?>,
    private val maxFraction: Float, private val availablePx: Float, private val callback: Function1<*, *>,
) : (Composer, Int) -> Unit {
    /**
     * Each drag step adds delta / availablePx to the fraction, starting from weight while nothing
     * is stored, and keeps it within minFraction and 0.85; e.g. weight 0.5, availablePx 1000 and a
     * 100 px drag give 0.6, while a 500 px drag stops at 0.85.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(c: Composer, f: Int) = composable {
        val label = stringResource(R.string.split_handle)
        // The draggable state is remembered, so a drag keeps its state across recompositions.
        val drag = androidx.compose.foundation.gestures.rememberDraggableState { delta ->
            state.value = ((state.value as Float? ?: weight) + delta / availablePx).coerceIn(minFraction, 0.85f)
        }
        // A wide layout sits side by side, so its divider is dragged horizontally; stacked,
        // vertically.
        val orientation = if (wide) androidx.compose.foundation.gestures.Orientation.Horizontal else androidx.compose.foundation.gestures.Orientation.Vertical
        // The touch strip is 16 dp thick and spans the whole cross size, larger than the visible
        // handle.
        val size = if (wide) Modifier.fillMaxHeight().width(16.dp) else Modifier.fillMaxWidth().height(16.dp)
        // The label names the divider for accessibility services; when a drag ends, callback gets
        // the stored fraction, or weight if none was stored.
        Box(
            size.semantics { contentDescription = label }
                .draggable(drag, orientation, onDragStopped = { (callback as (Any?) -> Any?)(state.value ?: weight) }),
            Alignment.Center,
        ) {
            // The visible handle is a 4 by 32 dp pill that turns with the layout.
            Box(Modifier.size(if (wide) 4.dp else 32.dp, if (wide) 32.dp else 4.dp).background(MaterialTheme.colorScheme.outline, CircleShape))
        }
    }(c, f)
}

/** A barcode of the scan, as the pager's page: RotatedLabelContent sizes it (halved per halfSizeBarcodes). */
class PageStripContent(kind: Byte, private val cache: BarcodeScan, private val invert: Boolean) : (Int, Composer, Int) -> Unit {
    /**
     * The bitmap is the page-th barcode found; its aspect ratio is width over height, e.g. 300 by
     * 100 px gives 3.0.
     */
    override fun invoke(page: Int, c: Composer, f: Int) = composable {
        val bitmap = (cache.found[page] as ThumbnailPage).bitmap
        val half = LocalViewerSettings.current.halfSizeBarcodes
        // Remembered on the bitmap and the half-size setting, so the content is built again only
        // when one of them changes.
        val content = androidx.compose.runtime.remember(bitmap, half) {
            RotatedLabelContent(bitmap.width.toFloat() / bitmap.height, half, false, BitmapImage(bitmap))
        }
        // rememberComposableLambda keeps the same lambda instance across recompositions while the
        // content it holds is updated.
        val body = androidx.compose.runtime.internal.rememberComposableLambda(-1741040224, true, content)
        // The box fills the page and centres the barcode; its constraints reach the content
        // through BoxLimits.
        androidx.compose.foundation.layout.BoxWithConstraints(Modifier.fillMaxSize(), Alignment.Center) { body.invoke(BoxLimits(this), currentComposer, 0) }
    }(c, f)
}

/** A page of the PDF, as the pager's page. */
class BarcodeImageContent(private val state: ExportViewModel, private val key: String, private val invert: Boolean) : (Int, Composer, Int) -> Unit {
    /**
     * A suspend lambda with no parameters is a Function1 taking the continuation, hence the cast;
     * the key gains the page, e.g. "doc/2", so each page has its own entry.
     */
    override fun invoke(page: Int, c: Composer, f: Int) =
        ScanScreenContent.BarcodeImage(suspend { state.renderPage(page) } as Function1<*, *>, "$key/$page", invert, c, 0)
}

/** HorizontalPager's page content: hands the page number to the page's content. */
class PagerContent(private val content: Function2<*, *, *>, kind: Byte) : (PagerScope, Int, Composer, Int) -> Unit {
    /**
     * The pager scope is dropped; the content gets the page number and flags 0.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: PagerScope, page: Int, c: Composer, f: Int) { (content as ComposableLambda).invoke(page, c, 0) }
}

/** The viewer's top bar: the document's name, back, and its menu. */
class PageContent(
    private val page: DocItem, private val pages: List<*>, private val pager: PagerState, private val onExit: Function0<*>,
    private val result: CertificateState, private val state: ExportViewModel, private val dialog: MutableState<Any?>,
) : (Composer, Int) -> Unit {
    /**
     * The top bar: title, back button and the document actions, built as one composable lambda.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(c: Composer, f: Int) = composable {
        // The context is read here because the share action needs one when it runs.
        val context = LocalContext.current
        TopAppBar(
            title = { Text(page.name) },
            navigationIcon = { IconButton({ onExit.invoke() }) { Icon(painterResource(R.drawable.ic_arrow_back), stringResource(R.string.back)) } },
            actions = { ScanScreenContent.BottomBar(page, result, onExit, DetailActions(state, page, dialog, context), androidx.compose.runtime.currentComposer, 0) },
        )
    }(c, f)
}

/** The scaffold's content: a pager over the documents, each one's detail. */
class PageLoader(
    private val pager: PagerState, private val pages: List<*>, private val mode: ExportMode, private val result: CertificateState,
    private val invert: Boolean, private val state: ExportViewModel, private val pageStates: SnapshotStateMap<Any?, Any?>,
) : (PaddingValues, Composer, Int) -> Unit {
    /**
     * userScrollEnabled is false, so only code moves between documents; each page's loading flag
     * is stored in pageStates under the document's id.
     */
    override fun invoke(padding: PaddingValues, c: Composer, f: Int) = composable {
        HorizontalPager(pager, Modifier.padding(padding).fillMaxSize(), userScrollEnabled = false) { index ->
            val page = pages[index] as DocItem
            ScanScreenContent.PageDetail(page, mode, result, invert, state, { loading: Any? -> pageStates[page.id] = loading }, androidx.compose.runtime.currentComposer, 0)
        }
    }(c, f)
}

/** The viewer's mode bar: PDF, barcodes or both (PairLambda kind 22). */
@Composable
fun modeBar(mode: ExportMode, showPdf: MutableState<Any?>, state: ExportViewModel) {
    // The labels follow ExportMode.entries by index, so there must be exactly these three entries
    // in this order; a fourth would index past the list.
    val labels = listOf(R.string.mode_pdf, R.string.mode_barcode, R.string.mode_both)
    SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth().padding(8.dp)) {
        // itemShape rounds only the outer corners of the first and last buttons; a click hands its
        // entry to PairLambda kind 22.
        ExportMode.entries.forEachIndexed { index, entry ->
            SegmentedButton(
                selected = entry == mode, onClick = { PairLambda(state, showPdf, 22).invoke(entry) },
                shape = SegmentedButtonDefaults.itemShape(index, ExportMode.entries.size),
            ) { Text(stringResource(labels[index])) }
        }
    }
}

// ---- loaders and effects ----

/** The viewer's suspend blocks: 5 the barcode scan, 6 the last position, 7 keeps the position. */
class PageCallback private constructor(private val args: Array<Any?>, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    /**
     * The constructors differ only in what goes into args; completion is not kept.
     */
    constructor(state: ExportViewModel, page: DocItem, result: CertificateState, callbacks: Function1<*, *>, completion: Any?, kind: Byte) :
        this(arrayOf(state, page, result, callbacks), kind.toInt())
    constructor(state: ExportViewModel, page: DocItem, result: CertificateState, completion: Any?, kind: Byte) : this(arrayOf(state, page, result), kind.toInt())
    constructor(position: DocumentPosition, start: PagerState, end: PagerState, state: ExportViewModel, page: DocItem, completion: Any?, kind: Byte) :
        this(arrayOf(position, start, end, state, page), kind.toInt())

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        // The loading flag goes true before the scan and false in finally, so it clears even when
        // the scan fails or is cancelled.
        5 -> {
            val loading = args[3] as (Any?) -> Any?
            loading(true)
            try { (args[0] as ExportViewModel).scan(args[2] as CertificateState) } finally { loading(false) }
        }
        // Loads the position to open at for these settings.
        6 -> (args[0] as ExportViewModel).position(args[2] as CertificateState)
        else -> {
            // Both pagers are read in a snapshot, so a change to either current page is seen.
            val start = args[1] as PagerState
            val end = args[2] as PagerState
            // DispatchTask kind 22: the two pagers' current pages, as a pair
            val pages = DispatchTask(DispatchTaskKinds.PagerState(start), DispatchTaskKinds.PagerState(end), 22)
            // snapshotFlow emits only when the pair changes, so each new pair of barcode and page
            // is saved once; collect returns only when the coroutine is cancelled.
            snapshotFlow { pages.invoke() as Pair<*, *> }.collect { (barcode, page) ->
                (args[3] as ExportViewModel).savePosition(DocumentPosition((args[4] as DocItem).id, barcode as Int, page as Int))
            }
        }
    }
}

/** Runs a loader and puts what it gives into a state (kinds 2 and 3). */
class ScanEffect(private val loader: Function2<*, *, *>, private val target: MutableState<Any?>, completion: Any?, kind: Byte) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // The loader runs in the caller's scope; if it throws, target keeps its old value.
        target.value = (loader as suspend (CoroutineScope) -> Any?)(scope)
    }
}

/** A remembered effect that runs its block while it stays in the composition (LaunchedEffect). */
class EffectState(context: CoroutineContext, private val block: Function2<*, *, *>) : RememberObserver {
    /**
     * Only job is cancelled, never the scope, so the effect can launch again on a later remember.
     */
    private val scope = CoroutineScope(context)
    private var job: Job? = null

    @Suppress("UNCHECKED_CAST")
    override fun onRemembered() {
        // Any earlier job is cancelled first, so at most one run of the block is active.
        job?.cancel()
        job = scope.launch(block = block as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Leaving the composition, or never being committed to it, cancels the running block.
     */
    override fun onForgotten() { job?.cancel() }
    override fun onAbandoned() { job?.cancel() }
}

/** A page image for BarcodeImage's produceState: loaded, or failed. */
class LoadLambda(private val loader: Function1<*, *>, completion: Any?, kind: Byte) : suspend (ProduceStateScope<Any?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: ProduceStateScope<Any?>) {
        // Any throwable or a null result counts as failure; the state gets FailedState rather than
        // keeping its first value.
        val image = runCatching { (loader as suspend () -> Any?)() as Bitmap? }.getOrNull()
        scope.value = if (image != null) LoadedState(image) else FailedState
    }
}

/** Empty document list: leaves the viewer. */
class EmptyPagesEffect(private val onExit: Function0<*>, completion: Any?, kind: Byte) : suspend (CoroutineScope) -> Unit {
    /**
     * Leaves the viewer once, when the effect runs.
     */
    override suspend fun invoke(scope: CoroutineScope) { onExit.invoke() }
}

/** The scan that is shown (kind 17). */
class CacheSupplier(private val scan: BarcodeScan, private val state: MutableState<*>, kind: Byte) : () -> Any? {
    /**
     * The value held in state wins whenever it is non-null; otherwise the scan given here is used.
     */
    override fun invoke(): Any? = state.value ?: scan
}

/** Pager counts from the scan: 3 its barcodes, 4 its pages; 5 the scan itself. */
class PageIndexFunc(private val cache: Function0<*>, private val kind: Byte) : () -> Any? {
    /**
     * E.g. a scan of 7 pages holding 2 barcodes gives 2 for kind 3 and 7 for kind 4.
     */
    override fun invoke(): Any? {
        val scan = cache.invoke() as BarcodeScan
        return when (kind.toInt()) { 3 -> scan.found.size; 4 -> scan.pageCount; else -> scan }
    }
}

class ListLambda(private val list: List<*>, kind: Byte) : () -> Any? {
    /**
     * The count of items in the list, as an Any for the caller.
     */
    override fun invoke(): Any? = list.size
}

/** The first value of the remembered "PDF shown" flag. */
class InitLambda(kind: Byte) : () -> Any? {
    /**
     * Each call makes a new state starting at true, so the PDF is shown at first.
     */
    override fun invoke(): Any? = mutableStateOf(true)
}

/** After a menu action: leaving the viewer once the document is deleted. */
class MenuActionLambda(private val result: CertificateState, private val onExit: Function0<*>, kind: Byte) : (Any?) -> Unit {
    override fun invoke(action: Any?) {
        // Every other action is ignored here.
        if (action == ScanResult.DELETE) onExit.invoke()
    }
}

// ---- the view model's document work ----

/** The page as a bitmap, at most 1024 px wide. */
suspend fun ExportViewModel.renderPage(index: Int): Bitmap? = withContext(Dispatchers.IO) {
    // The document must be loaded first; without a renderer no bitmap is made.
    loadJob.await()
    val pdf = renderer.renderer ?: return@withContext null
    // Calls are serialized on the shared renderer, since a PdfRenderer can have only one page open
    // at a time.
    synchronized(renderer) { renderer.renderGuarded(pdf.openPage(index), true, 1024) { true } }
}

/**
 * The document's barcodes in page order: the stored scan if it was made with these settings, else
 * every page (or the first) read with MultiBarcodeDecoder and stored by BarcodeSaver.
 */
suspend fun ExportViewModel.scan(settings: CertificateState): BarcodeScan {
    // loadJob's result is the page count.
    val pageCount = loadJob.await() as Int
    // The search mode and the generate flag joined by a dash, the key BarcodeSaver stores the new
    // scan under.
    val key = "${settings.barcodeSearchMode}-${settings.generateNewBarcode}"
    // The chosen pages are read before the stored scan is looked up, so a stored scan and a new
    // one both carry the current selection.
    val chosen = loader.getSelectedPages(id)
    // A scan stored for the same mode and flag is returned at once and nothing is rendered.
    saver.getStored(id, settings.barcodeSearchMode, settings.generateNewBarcode)?.let { return BarcodeScan.withChosen(it, chosen) }
    val pages = when (settings.barcodeSearchMode) {
        // OFF scans no page, so an empty scan is made and stored; FIRST_PAGE gives page 0 only if
        // the document has pages, e.g. 5 pages give 0 until 1 and ALL_PAGES 0 until 5.
        BarcodeSearchMode.OFF -> 0 until 0
        BarcodeSearchMode.FIRST_PAGE -> 0 until minOf(1, pageCount)
        BarcodeSearchMode.ALL_PAGES -> 0 until pageCount
    }
    val found = ArrayList<ThumbnailPage>()
    for (index in pages) {
        // A page that does not render is skipped, and the other pages are still read.
        val bitmap = renderPage(index) ?: continue
        // Each barcode found keeps the index of the page it was on, which the page pager later
        // scrolls to.
        MultiBarcodeDecoder(ScannerHelper(), bitmap, true, settings.generateNewBarcode).invoke().barcodes.forEach {
            val barcode = it as BarcodeBitmap
            found.add(ThumbnailPage(index, barcode.bitmap, barcode.text, barcode.isHighestPriority))
        }
    }
    // The new scan is stored before it is returned, so the next call with the same settings finds
    // it.
    val scan = BarcodeScan(pageCount, found, true, chosen)
    withContext(Dispatchers.IO) { BarcodeSaver(saver, id, scan, key, null).invoke(this, null) }
    return scan
}

/** Where the document was left (CertificateQueryLambda kind 3), when the settings reopen it there. */
suspend fun ExportViewModel.position(settings: CertificateState): DocumentPosition {
    // The stored position is read only when the settings ask to reopen there; otherwise, or when
    // none is stored, the first barcode and the first page are used.
    val stored = if (settings.reopenAtLastPosition) {
        // Read-only and without a transaction.
        performSuspending(loader.database, true, false, CertificateQueryLambda(id, 3)) as DocumentPosition?
    } else null
    return stored ?: DocumentPosition(id, 0, 0)
}

/** Keeps the position (PairLambda kind 16, the document_positions upsert). */
suspend fun ExportViewModel.savePosition(position: DocumentPosition) {
    val database = loader.database
    // A write, run in a transaction.
    performSuspending(database, false, true, PairLambda(database.documentDao(), position, 16))
}

// ---- the composables ScanScreenContent calls ----

object Images {
    /**
     * Only the painter, modifier and colour filter are used.
     */
    @Composable
    @JvmStatic
    fun image(painter: Painter, modifier: Modifier, a: Any?, b: Any?, alpha: Float, colorFilter: ColorFilterHolder?, c: Any?, d: Any?) =
        // A PDF page: fitted in its box, or (fillPdfWidth) as wide as the box and scrolled up and down.
        LocalViewerSettings.current.fillPdfWidth.let { fill ->
            val scale = if (fill) androidx.compose.ui.layout.ContentScale.FillWidth else androidx.compose.ui.layout.ContentScale.Fit
            // Filled to the width, a page can be taller than its box, so the scroll lets the rest
            // be reached.
            val scroll = if (fill) Modifier.verticalScroll(androidx.compose.foundation.rememberScrollState()) else Modifier
            Image(painter, null, modifier.then(scroll), contentScale = scale, colorFilter = colorFilter?.colorFilter)
        }
}

object Progress {
    @Composable
    @JvmStatic
    fun spinner(modifier: Modifier?, color: Long, strokeCap: Any?) = CircularProgressIndicator()
}

object Placeholders {
    @Composable
    @JvmStatic
    fun message(text: Int) = Box(Modifier.fillMaxSize(), Alignment.Center) { Text(stringResource(text)) }

    /**
     * The barcodes and the PDF split (SliderContentLambda kind 0): side by side when wide, else
     * stacked; the barcodes' share starts at the saved splitFraction, and the divider's drag saves
     * it (ArchiveReminderLambda kind 18).
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    @JvmStatic
    fun splitView(first: Any, second: Any) {
        // Needs a provided LocalViewerModel; the saved fraction comes from the viewer settings.
        val model = LocalViewerModel.current
        val saved = LocalViewerSettings.current.splitFraction
        // remember has no key, so a changed saved fraction does not reset a split already on
        // screen.
        val fraction = androidx.compose.runtime.remember { mutableStateOf<Any?>(saved) }
        // The save runs in viewModelScope, so it finishes after the viewer leaves the composition;
        // the value must be a Float.
        val save = { value: Any? ->
            model.viewModelScope.launch(block = ArchiveReminderLambda(value as Float, model, null, 18) as suspend CoroutineScope.() -> Unit)
            Unit
        }
        // The first function passes the width through; the second halves the cross size, e.g. 600
        // dp gives 300 dp.
        val split = SliderContentLambda({ width: Any? -> width }, { cross: Any?, _: Any? -> Dps((cross as Dps).value / 2) }, fraction, save, first, second, 0)
        // The split sees the box's constraints through BoxLimits.
        androidx.compose.foundation.layout.BoxWithConstraints(Modifier.fillMaxSize()) { split.invoke(BoxLimits(this), currentComposer, 0) }
    }

    @Composable
    @JvmStatic
    fun pageDots(current: Int, count: Int, label: String, numbered: Boolean, modifier: Modifier) = Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        if (numbered) Text(label)
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            repeat(count) {
                val color = if (it == current) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant
                Box(Modifier.size(8.dp).background(color, CircleShape))
            }
        }
    }
}

/** Keeps the page pager on the chosen barcode's page (syncPages): PairLambda kind 21 scrolls it. */
object PageGrid {
    @Composable
    @JvmStatic
    fun DrawPageRange(start: PagerState, end: PagerState, unlocked: Boolean, scan: Function0<*>) {
        // The effect starts again whenever a pager or the unlocked flag changes.
        LaunchedEffect(start, end, unlocked) {
            // Each change of the barcode pager's page runs the block below.
            snapshotFlow { start.currentPage }.collect {
                val found = (scan.invoke() as BarcodeScan).found
                // Only while unlocked and for a barcode that exists, e.g. a barcode found on page
                // 4 scrolls the page pager to 4; an empty scan moves nothing.
                if (unlocked && it in found.indices) PairLambda(this, end, 21).invoke((found[it] as ThumbnailPage).index)
            }
        }
    }
}

/**
 * Entry points for the Java code: each runs its composable in the composer it is given, with flags
 * 0.
 */
object ScanComponents {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun boxWithConstraints(modifier: Modifier, alignment: Alignment, content: Any, composer: Composer, changed: Int, defaults: Int) =
        composable { androidx.compose.foundation.layout.BoxWithConstraints(modifier, alignment) { (content as ComposableLambda).invoke(this, currentComposer, 0) } }(composer, 0)

    /**
     * The inputs become the keys of rememberSaveable; init must return a MutableState.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun rememberSaveable(inputs: Array<Any?>, init: Function0<*>, composer: Composer, changed: Int): Any? =
        ((@Composable { androidx.compose.runtime.saveable.rememberSaveable(*inputs) { init.invoke() as MutableState<Any?> } }) as (Composer, Int) -> Any?)(composer, 0)

    /**
     * An empty snackbar host: it shows nothing.
     */
    @JvmField val SNACKBAR_HOST: (Composer, Int) -> Unit = composable {}
    @JvmField val MENU_BUTTON_ICON: (Composer, Int) -> Unit = composable { Icon(painterResource(R.drawable.ic_more_vert), stringResource(R.string.more_options)) }

    /**
     * The floats are taken as dp.
     */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun iconButton(changed: Int, onClick: Function0<*>, icon: Any?, composer: Composer, a: Any?, b: Any?, c: Any?, d: Boolean) =
        composable { IconButton({ onClick.invoke() }) { (icon as @Composable () -> Unit)() } }(composer, 0)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun horizontalPager(
        state: PagerState, modifier: Modifier, a: Any?, b: Any?, c: Any?, d: Any?, e: Boolean, f: Any?, g: Any?, h: Any?,
        content: Any, composer: Composer, changed: Int,
    ) = composable {
        // The content is called with the pager scope and the page number.
        HorizontalPager(state, modifier) { page -> (content as ComposableLambda).invoke(this, page, currentComposer, 0) }
    }(composer, 0)

    /** The viewer's menu: share, choose the widget's barcodes, pin the screen, delete. */
    @Composable
    @JvmStatic
    fun pageMenu(page: DocItem, expanded: Boolean, onDismiss: Function0<*>, callbacks: Function1<Any?, *>, onAction: Function1<Any?, *> = {}) {
        // The current activity goes to PairLambda kind 25, which fills the menu with further
        // items.
        val activity = androidx.activity.compose.LocalActivity.current
        DropdownMenu(expanded, { onDismiss.invoke() }) {
            listOf(ScanResult.SHARE to R.string.share, ScanResult.CHOOSE_BARCODES to R.string.choose_barcodes, ScanResult.DELETE to R.string.delete_document)
                .forEach { (action, label) ->
                    DropdownMenuItem({ Text(stringResource(label)) }, {
                        // The menu closes first; then callbacks and onAction each get the action,
                        // in that order.
                        onDismiss.invoke()
                        callbacks.invoke(action)
                        onAction.invoke(action)
                    })
                }
            // The built items follow the three fixed ones.
            val menu = MenuBuilder()
            PairLambda(activity, onDismiss, 25).invoke(menu)
            menu.items.forEach { entry ->
                val item = entry as MenuEntry
                DropdownMenuItem({ Text(stringResource(item.label)) }, { item.onClick() }, leadingIcon = { Icon(painterResource(item.icon), null) })
            }
        }
    }

    /** The barcodes found, to choose the ones the widget shows (PairLambda kind 23 writes them). */
    @JvmStatic
    fun resultDialog(shown: Any?, items: List<*>, extraItems: List<*>, state: ExportViewModel, onDismiss: Function0<*>, composer: Composer, changed: Int) {
        // Nothing is shown unless the stored action is CHOOSE_BARCODES.
        if (shown != ScanResult.CHOOSE_BARCODES) return
        // Without a ViewerState holding a document, no dialog is shown.
        val document = (state.uiState.value as ViewerState?)?.document ?: return
        val settings = (state.uiState.value as ViewerState).settings
        // The dialog loads the scan with the current settings when it needs it; a selection is
        // made a set, written, and then the dialog is dismissed.
        ObjectsHelper.selectionDialog(
            suspend { state.scan(settings) } as Function1<*, *>,
            { selection: Any? -> PairLambda(state, document, 23).invoke((selection as Iterable<*>).toSet()); onDismiss.invoke() },
            onDismiss, composer, 0,
        )
    }
}
