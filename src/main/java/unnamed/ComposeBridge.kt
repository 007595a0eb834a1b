/*
 * The shared Compose bridge: plain JVM signatures for the real Compose functions whose JVM names
 * are mangled (value-class parameters: Color, Dp, TextUnit, Role, ...) or that Java cannot call
 * with an explicit Composer otherwise. Colors travel as the raw Long of a Color, sizes as Dp
 * floats, text units as the raw Long of a TextUnit. Java calls them as
 * ComposeBridge.name(args..., composer, changed); a null object argument means the library default.
 */
@file:JvmName("ComposeBridge")

package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.FabPosition
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties

/**
 * Reads the Long's bits as the ULong a Color wraps, with no conversion or clamping, so color() and
 * raw() give back each other's input exactly.
 */
private fun Long.color(): Color = Color(toULong())

/**
 * Color.value is a ULong whose bits become the Long Java holds; a high bit makes that Long
 * negative, which does no harm because only the bits are used.
 */
private fun Color.raw(): Long = value.toLong()

/**
 * Tests one bit of a defaults word: for 0b100, isDefault(2) is true and isDefault(0) is false.
 */
private fun Int.isDefault(bit: Int) = this and (1 shl bit) != 0

/** A TextUnit from its raw bits (the form the decompiled code passes). */
fun textUnit(raw: Long): TextUnit {
    // The low 32 bits hold the float and the mask keeps only bits 32-39, the unit type; for
    // example 0x1_4180_0000 has type 0x1_0000_0000 and float bits 0x41800000, which is 16f, so the
    // result is 16.sp.
    val value = Float.fromBits(raw.toInt())
    // Any other type, 0 included, gives TextUnit.Unspecified and ignores the value bits.
    return when (raw and 0xFF00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}

/** The raw bits of a TextUnit of [value] in the unit whose type bits are [type] (0x1_0000_0000 sp, 0x2_0000_0000 em). */
fun textUnitBits(value: Float, type: Long): Long =
    (type and 0xFF00000000L) or (value.toRawBits().toLong() and 0xFFFFFFFFL)

/** The raw Color of a 0xAARRGGBB value. */
fun argb(argb: Long): Long = Color(argb).raw()

/**
 * Only the alpha changes and the rest of the colour is kept, so opaque black with alpha 0.5f comes
 * back as black at half alpha, as a raw Long.
 */
fun copyAlpha(color: Long, alpha: Float): Long = color.color().copy(alpha = alpha).raw()

/**
 * Fixed colours handed over as raw Longs; from Java, Color's companion values can only be reached
 * through mangled getter names.
 */
fun transparent(): Long = Color.Transparent.raw()

fun black(): Long = Color.Black.raw()

fun white(): Long = Color.White.raw()

/** Whether a raw Offset is specified (not Offset.Unspecified). */
fun offsetSpecified(offset: Long): Boolean = Offset(Float.fromBits((offset ushr 32).toInt()), Float.fromBits(offset.toInt())).isSpecified

/**
 * Left depends on direction: it is the start padding in left-to-right and the end padding in
 * right-to-left; with start 8 and end 16 in RTL this returns 16f, a bare Dp value.
 */
fun leftPadding(padding: PaddingValues, direction: LayoutDirection): Float = padding.calculateLeftPadding(direction).value

/**
 * The mirror of leftPadding: the end padding in left-to-right and the start padding in
 * right-to-left.
 */
fun rightPadding(padding: PaddingValues, direction: LayoutDirection): Float = padding.calculateRightPadding(direction).value

/** The size of a draw scope, raw. */
fun size(scope: DrawScope): Long = scope.size.packed()

/** The size a canvas draw scope draws in, raw. */
fun drawSize(scope: CanvasDrawScope): Long = scope.drawContext.size.packed()

/**
 * Width comes from the high 32 bits and height from the low 32, each as float bits, the same
 * layout packed() writes, so passing drawSize's result here restores the same size.
 */
fun setDrawSize(scope: CanvasDrawScope, size: Long) {
    scope.drawContext.size = Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt()))
}

/**
 * Masking the height stops the sign extension of toLong from spilling into the width half: height
 * -1f has bits 0xBF800000, toLong gives 0xFFFFFFFFBF800000, and the mask leaves 0xBF800000.
 */
private fun Size.packed(): Long = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)

/** An AnnotatedString of [text] carrying the given string annotations. */
fun annotatedString(text: String, annotations: List<AnnotatedString.Range<String>>): AnnotatedString =
    AnnotatedString.Builder(text).apply { annotations.forEach { addStringAnnotation(it.tag, it.item, it.start, it.end) } }.toAnnotatedString()

/**
 * Looks the colour up in the theme's colour scheme, so it has to run inside composition
 * (ColorSchemeHelpers.b passes its composer); a colour that is not in the scheme gives
 * Color.Unspecified.
 */
@Composable
fun contentColorFor(color: Long): Long = MaterialTheme.colorScheme.contentColorFor(color.color()).raw()

/**
 * Dp values arrive as plain floats and become Dp only inside this file, so a Java caller passes
 * 12f to mean 12.dp; the same holds for the helpers that follow.
 */
fun roundedCornerShape(dp: Float): RoundedCornerShape = RoundedCornerShape(dp.dp)

fun spacedBy(dp: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(dp.dp)

fun spacedBy(dp: Float, alignment: Alignment.Horizontal): Arrangement.Horizontal = Arrangement.spacedBy(dp.dp, alignment)

/**
 * Square size: the one float is used for both width and height.
 */
fun size(modifier: Modifier, dp: Float): Modifier = modifier.size(dp.dp)

fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

/** heightIn; a NaN bound is Dp.Unspecified. */
fun heightIn(modifier: Modifier, min: Float, max: Float): Modifier = modifier.heightIn(Dp(min), Dp(max))

/**
 * The shape gives the outline that the colour is painted inside, and the raw colour is decoded
 * through color().
 */
fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(color.color(), shape)

fun borderStroke(width: Float, color: Long): BorderStroke = BorderStroke(width.dp, color.color())

/**
 * The order is start, top, end, bottom, so the sides follow layout direction, unlike leftPadding
 * and rightPadding, which give physical sides.
 */
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** Role by its int value (0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList). */
private fun role(value: Int): Role = when (value) {
    0 -> Role.Button
    1 -> Role.Checkbox
    2 -> Role.Switch
    3 -> Role.RadioButton
    4 -> Role.Tab
    // Every int outside 0-5, negatives included, falls through to DropdownList, so an unknown role
    // value never throws.
    5 -> Role.Image
    else -> Role.DropdownList
}

/** foundation combinedClickable with a Role given by its int value (see role). */
fun combinedClickable(
    modifier: Modifier,
    role: Int,
    onLongClickLabel: String?,
    onLongClick: (() -> Unit)?,
    onClick: () -> Unit,
): Modifier = modifier.combinedClickable(role = role(role), onLongClickLabel = onLongClickLabel, onLongClick = onLongClick, onClick = onClick)

/**
 * Allocates a new bitmap on each call; configs 0-3 are named, and any other value, negatives
 * included, gives Gpu.
 */
fun imageBitmap(width: Int, height: Int, config: Int): ImageBitmap = ImageBitmap(
    width, height,
    when (config) {
        0 -> ImageBitmapConfig.Argb8888
        1 -> ImageBitmapConfig.Alpha8
        2 -> ImageBitmapConfig.Rgb565
        3 -> ImageBitmapConfig.F16
        else -> ImageBitmapConfig.Gpu
    },
)

/** A Placeholder of raw TextUnit width and height, aligned to the text's centre. */
fun placeholder(width: Long, height: Long): Placeholder =
    Placeholder(textUnit(width), textUnit(height), PlaceholderVerticalAlign.TextCenter)

/** KeyboardOptions with a keyboard type and an IME action given by their int values. */
fun keyboardOptions(keyboardType: Int, imeAction: Int): KeyboardOptions =
    KeyboardOptions(keyboardType = keyboardType(keyboardType), imeAction = imeAction(imeAction))

/**
 * Numbering starts at 1 here, and 0 or any value above 9 gives Unspecified, while imeAction starts
 * at 0, so the same int means different things in the two mappings.
 */
private fun keyboardType(value: Int): KeyboardType = when (value) {
    1 -> KeyboardType.Text
    2 -> KeyboardType.Ascii
    3 -> KeyboardType.Number
    4 -> KeyboardType.Phone
    5 -> KeyboardType.Uri
    6 -> KeyboardType.Email
    7 -> KeyboardType.Password
    8 -> KeyboardType.NumberPassword
    9 -> KeyboardType.Decimal
    else -> KeyboardType.Unspecified
}

/**
 * Negative values and values above 7 give ImeAction.Unspecified.
 */
private fun imeAction(value: Int): ImeAction = when (value) {
    0 -> ImeAction.None
    1 -> ImeAction.Default
    2 -> ImeAction.Go
    3 -> ImeAction.Search
    4 -> ImeAction.Send
    5 -> ImeAction.Previous
    6 -> ImeAction.Next
    7 -> ImeAction.Done
    else -> ImeAction.Unspecified
}

/**
 * The positional order is container, content, disabled container, disabled content; the Longs are
 * not checked, so passing them in another order swaps colours with no error.
 */
fun cardColors(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long): CardColors =
    CardColors(containerColor.color(), contentColor.color(), disabledContainerColor.color(), disabledContentColor.color())

/** CardDefaults.cardElevation with the same elevation in every state. */
@Composable
fun cardElevation(elevation: Float): CardElevation =
    CardDefaults.cardElevation(elevation.dp, elevation.dp, elevation.dp, elevation.dp, elevation.dp, elevation.dp)

/**
 * These four getters undo cardColors: feeding their results back into cardColors builds a
 * CardColors with the same four colours.
 */
fun containerColor(colors: CardColors): Long = colors.containerColor.raw()

fun contentColor(colors: CardColors): Long = colors.contentColor.raw()

fun disabledContainerColor(colors: CardColors): Long = colors.disabledContainerColor.raw()

fun disabledContentColor(colors: CardColors): Long = colors.disabledContentColor.raw()

/**
 * material3 Text for a String. [defaults] holds the library's default bits by its parameter
 * positions (1 modifier, 2 color, 4 fontSize, 8 letterSpacing, 9 textDecoration, 10 textAlign,
 * 11 lineHeight, 12 overflow, 13 softWrap, 14 maxLines, 15 minLines, 17 style).
 */
@Composable
fun text(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, textAlign: Int,
    lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, defaults: Int,
) {
    // A set bit in defaults selects the library default for that field, so defaults 0x6 (bits 1
    // and 2) gives Modifier and Color.Unspecified and passes the rest as given; a null modifier or
    // style also falls back when its bit is clear, and a set bit 13 forces softWrap true.
    Text(
        text = text,
        modifier = if (defaults.isDefault(1) || modifier == null) Modifier else modifier,
        color = if (defaults.isDefault(2)) Color.Unspecified else color.color(),
        fontSize = if (defaults.isDefault(4)) TextUnit.Unspecified else textUnit(fontSize),
        letterSpacing = if (defaults.isDefault(8)) TextUnit.Unspecified else textUnit(letterSpacing),
        textAlign = if (defaults.isDefault(10)) TextAlign.Unspecified else textAlign(textAlign),
        lineHeight = if (defaults.isDefault(11)) TextUnit.Unspecified else textUnit(lineHeight),
        overflow = if (defaults.isDefault(12)) TextOverflow.Clip else overflow(overflow),
        softWrap = defaults.isDefault(13) || softWrap,
        maxLines = if (defaults.isDefault(14)) Int.MAX_VALUE else maxLines,
        minLines = if (defaults.isDefault(15)) 1 else minLines,
        style = if (defaults.isDefault(17) || style == null) LocalTextStyle.current else style,
    )
}

/**
 * Values 1-6 are named, and 0 or any other value gives TextAlign.Unspecified.
 */
private fun textAlign(value: Int): TextAlign = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}

/**
 * Clip is both the default used for bit 12 and the fallback here, so 0, 1 and unknown ints all
 * clip.
 */
private fun overflow(value: Int): TextOverflow = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    4 -> TextOverflow.StartEllipsis
    5 -> TextOverflow.MiddleEllipsis
    else -> TextOverflow.Clip
}

/** material3 Text for an AnnotatedString with inline content; every argument is used as given. */
@Composable
fun annotatedText(
    text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, lineHeight: Long,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Map<String, InlineTextContent>,
    onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
) {
    // There is no defaults word here, so a caller who wants a default unit passes type bits 0,
    // which textUnit decodes as Unspecified; minLines is raised to at least 1 because the library
    // rejects values below 1, and a null onTextLayout becomes a no-op.
    Text(
        text = text,
        modifier = modifier ?: Modifier,
        color = color.color(),
        fontSize = textUnit(fontSize),
        letterSpacing = textUnit(letterSpacing),
        lineHeight = textUnit(lineHeight),
        overflow = overflow(overflow),
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines.coerceAtLeast(1),
        inlineContent = inlineContent,
        onTextLayout = onTextLayout ?: {},
        style = style ?: LocalTextStyle.current,
    )
}

/**
 * material3 AlertDialog. [defaults] holds the library's default bits (2 modifier, 3 dismissButton,
 * 4 icon, 5 title, 6 text, 7 shape, 8-11 colors, 12 tonalElevation, 13 properties).
 */
@Composable
fun alertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier?,
    dismissButton: (@Composable () -> Unit)?,
    icon: (@Composable () -> Unit)?,
    title: (@Composable () -> Unit)?,
    text: (@Composable () -> Unit)?,
    shape: Shape?,
    containerColor: Long,
    iconContentColor: Long,
    titleContentColor: Long,
    textContentColor: Long,
    properties: DialogProperties?,
    defaults: Int,
) {
    // onDismissRequest and confirmButton have no default bit and are always passed through; each
    // optional slot becomes null when its bit is set, and modifier, shape and properties also fall
    // back when they are null, with a new DialogProperties() built each time.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = confirmButton,
        modifier = if (defaults.isDefault(2) || modifier == null) Modifier else modifier,
        dismissButton = if (defaults.isDefault(3)) null else dismissButton,
        icon = if (defaults.isDefault(4)) null else icon,
        title = if (defaults.isDefault(5)) null else title,
        text = if (defaults.isDefault(6)) null else text,
        shape = if (defaults.isDefault(7) || shape == null) AlertDialogDefaults.shape else shape,
        containerColor = if (defaults.isDefault(8)) AlertDialogDefaults.containerColor else containerColor.color(),
        iconContentColor = if (defaults.isDefault(9)) AlertDialogDefaults.iconContentColor else iconContentColor.color(),
        titleContentColor = if (defaults.isDefault(10)) AlertDialogDefaults.titleContentColor else titleContentColor.color(),
        textContentColor = if (defaults.isDefault(11)) AlertDialogDefaults.textContentColor else textContentColor.color(),
        properties = if (defaults.isDefault(13) || properties == null) DialogProperties() else properties,
    )
}

/**
 * material3 Scaffold. [defaults] holds the library's default bits (0 modifier, 1 topBar, 2 bottomBar,
 * 3 snackbarHost, 4 floatingActionButton, 5 floatingActionButtonPosition, 6 containerColor,
 * 7 contentColor, 8 contentWindowInsets).
 */
@Composable
fun scaffold(
    modifier: Modifier?,
    topBar: (@Composable () -> Unit)?,
    bottomBar: (@Composable () -> Unit)?,
    snackbarHost: (@Composable () -> Unit)?,
    floatingActionButton: (@Composable () -> Unit)?,
    floatingActionButtonPosition: Int,
    containerColor: Long,
    contentColor: Long,
    contentWindowInsets: WindowInsets?,
    content: @Composable (PaddingValues) -> Unit,
    defaults: Int,
) {
    // The container is worked out before the call because the default content colour (bit 7) is
    // derived from it; with bits 6 and 7 both set, the result is the theme background and the
    // content colour that matches it.
    val container = if (defaults.isDefault(6)) MaterialTheme.colorScheme.background else containerColor.color()
    // Scaffold's slots cannot be null, so a missing slot or a set bit becomes an empty lambda
    // instead.
    Scaffold(
        modifier = if (defaults.isDefault(0) || modifier == null) Modifier else modifier,
        topBar = if (defaults.isDefault(1) || topBar == null) ({}) else topBar,
        bottomBar = if (defaults.isDefault(2) || bottomBar == null) ({}) else bottomBar,
        snackbarHost = if (defaults.isDefault(3) || snackbarHost == null) ({}) else snackbarHost,
        floatingActionButton = if (defaults.isDefault(4) || floatingActionButton == null) ({}) else floatingActionButton,
        floatingActionButtonPosition = if (defaults.isDefault(5)) FabPosition.End else fabPosition(floatingActionButtonPosition),
        containerColor = container,
        contentColor = if (defaults.isDefault(7)) contentColorFor(container) else contentColor.color(),
        contentWindowInsets = if (defaults.isDefault(8) || contentWindowInsets == null) ScaffoldDefaults.contentWindowInsets else contentWindowInsets,
        content = content,
    )
}

/**
 * 3 and any other unknown int give EndOverlay, while the default chosen by bit 5 is End, so a bad
 * int and a default give different positions.
 */
private fun fabPosition(value: Int): FabPosition = when (value) {
    0 -> FabPosition.Start
    1 -> FabPosition.Center
    2 -> FabPosition.End
    else -> FabPosition.EndOverlay
}

/** material3 Surface (the non-clickable one); every argument is used as given. */
@Composable
fun surface(
    modifier: Modifier?, shape: Shape, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
    border: BorderStroke?, content: @Composable () -> Unit,
) {
    // The elevations are dp floats, a null border draws no border, and a null modifier becomes the
    // empty Modifier.
    Surface(
        modifier = modifier ?: Modifier, shape = shape, color = color.color(), contentColor = contentColor.color(),
        tonalElevation = tonalElevation.dp, shadowElevation = shadowElevation.dp, border = border, content = content,
    )
}

/** foundation Image of an ImageBitmap, centred, full alpha, no colour filter. */
@Composable
fun image(bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier?, contentScale: ContentScale?) {
    // A null content scale becomes Fit.
    Image(
        bitmap = bitmap, contentDescription = contentDescription, modifier = modifier ?: Modifier,
        alignment = Alignment.Center, contentScale = contentScale ?: ContentScale.Fit, alpha = 1f, colorFilter = null as ColorFilter?,
    )
}

/** material3 OutlinedTextField for a String, with the arguments the decompiled call gives. */
@Composable
fun outlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier?,
    label: (@Composable () -> Unit)?,
    supportingText: (@Composable () -> Unit)?,
    isError: Boolean,
    visualTransformation: VisualTransformation?,
    keyboardOptions: KeyboardOptions?,
    keyboardActions: KeyboardActions?,
    singleLine: Boolean,
    maxLines: Int,
) {
    // Whenever singleLine is true, 1 is passed as maxLines no matter what the caller gave; a null
    // label or supportingText leaves that slot out.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier ?: Modifier,
        label = label,
        supportingText = supportingText,
        isError = isError,
        visualTransformation = visualTransformation ?: VisualTransformation.None,
        keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
        keyboardActions = keyboardActions ?: KeyboardActions.Default,
        singleLine = singleLine,
        maxLines = if (singleLine) 1 else maxLines,
    )
}

/** The same for a TextFieldValue (ChipContent's field). */
@Composable
fun outlinedTextField(
    value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, modifier: Modifier?, label: (@Composable () -> Unit)?,
    supportingText: (@Composable () -> Unit)?, isError: Boolean, visualTransformation: VisualTransformation?,
    keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int,
) {
    // The TextFieldValue form carries selection and composition along with the text, so
    // onValueChange also receives the cursor position; the null fallbacks and the singleLine rule
    // are the same as in the String version.
    OutlinedTextField(
        value, onValueChange, modifier ?: Modifier, label = label, supportingText = supportingText, isError = isError,
        visualTransformation = visualTransformation ?: VisualTransformation.None, keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
        keyboardActions = keyboardActions ?: KeyboardActions.Default, singleLine = singleLine, maxLines = if (singleLine) 1 else maxLines,
    )
}
