/*
 * Stand-in for zxing-cpp's Android wrapper (de.markusfisch.android.zxingcpp.ZxingCpp), a native
 * library the registry doesn't serve: the part of its API this app uses, doing the work with
 * ZXing's Java core (com.google.zxing:core). readBitmap finds every barcode in a region of a
 * bitmap (corners relative to the region; rotation is not applied, the app passes 0);
 * encodeAsBitmap draws text or bytes as a barcode. zxing core gives no symbol matrix, so a result's
 * symbol is null, and every result is TEXT content.
 */
package de.markusfisch.android.zxingcpp

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.MultiFormatWriter
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.GenericMultipleBarcodeReader
import com.google.zxing.BarcodeFormat as Zx

object ZxingCpp {
	enum class ContentType { TEXT, BINARY, MIXED, GS1, ISO15434, UNKNOWN_ECI }

	/** zxing-cpp's format codes (the low byte names the symbology), each with its zxing core format. */
	enum class BarcodeFormat(val value: Int, internal val zxing: Zx?) {
		None(0x0000, null),
		Aztec(0x207A, Zx.AZTEC),
		Codabar(0x2046, Zx.CODABAR),
		Code39(0x2041, Zx.CODE_39),
		Code93(0x2047, Zx.CODE_93),
		Code128(0x2043, Zx.CODE_128),
		DataBar(0x2065, Zx.RSS_14),
		DataBarExp(0x6565, Zx.RSS_EXPANDED),
		DataMatrix(0x2064, Zx.DATA_MATRIX),
		EAN8(0x3845, Zx.EAN_8),
		EAN13(0x3145, Zx.EAN_13),
		ITF(0x2049, Zx.ITF),
		MaxiCode(0x2055, Zx.MAXICODE),
		PDF417(0x204C, Zx.PDF_417),
		QRCode(0x2051, Zx.QR_CODE),
		UPCA(0x6145, Zx.UPC_A),
		UPCE(0x6545, Zx.UPC_E),
	}

	data class ReaderOptions(
		var formats: Set<BarcodeFormat> = setOf(),
		var tryHarder: Boolean = true,
	)

	data class Position(
		val topLeft: Point,
		val topRight: Point,
		val bottomLeft: Point,
		val bottomRight: Point,
		val orientation: Double
	)

	class Result(
		val format: BarcodeFormat,
		val contentType: ContentType,
		val text: String,
		val position: Position,
		val rawBytes: ByteArray,
		val symbol: BitMatrix?
	)

	class BitMatrix(val width: Int, val height: Int, val data: ByteArray) {
		fun get(x: Int, y: Int) = data[y * width + x] == 0.toByte()
	}

	fun readBitmap(
		bitmap: Bitmap,
		cropRect: Rect,
		rotation: Int = 0,
		options: ReaderOptions = ReaderOptions(),
	): List<Result>? {
		val width = cropRect.width()
		val height = cropRect.height()
		val pixels = IntArray(width * height)
		bitmap.getPixels(pixels, 0, width, cropRect.left, cropRect.top, width, height)
		val hints = HashMap<DecodeHintType, Any>()
		if (options.tryHarder) hints[DecodeHintType.TRY_HARDER] = true
		if (options.formats.isNotEmpty()) hints[DecodeHintType.POSSIBLE_FORMATS] = options.formats.mapNotNull { it.zxing }
		val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(width, height, pixels)))
		val found = try {
			GenericMultipleBarcodeReader(MultiFormatReader()).decodeMultiple(image, hints)
		} catch (e: NotFoundException) {
			return emptyList()
		}
		return found.map { result ->
			// zxing core gives finder points, not corners: the corners are those of their bounding box
			val points = result.resultPoints.orEmpty().filterNotNull()
			val left = points.minOfOrNull { it.x.toInt() } ?: 0
			val top = points.minOfOrNull { it.y.toInt() } ?: 0
			val right = points.maxOfOrNull { it.x.toInt() } ?: 0
			val bottom = points.maxOfOrNull { it.y.toInt() } ?: 0
			Result(
				BarcodeFormat.entries.firstOrNull { it.zxing == result.barcodeFormat } ?: BarcodeFormat.None,
				ContentType.TEXT,
				result.text,
				Position(Point(left, top), Point(right, top), Point(left, bottom), Point(right, bottom), 0.0),
				result.text.toByteArray(),
				null
			)
		}
	}

	fun BitMatrix.toBitmap(
		setColor: Int = 0xff000000.toInt(),
		unsetColor: Int = 0xffffffff.toInt()
	): Bitmap {
		val pixels = IntArray(width * height) { if (get(it % width, it / width)) setColor else unsetColor }
		val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
		return bitmap
	}

	/** content is a String or a ByteArray (bytes are encoded as ISO-8859-1 text). */
	fun <T> encodeAsBitmap(
		content: T,
		format: BarcodeFormat,
		width: Int = 0,
		height: Int = 0,
		addQuietZones: Boolean = true,
		foregroundColor: Int = 0xff000000.toInt(),
		backgroundColor: Int = 0xffffffff.toInt()
	): Bitmap {
		val text = when (content) {
			is String -> content
			is ByteArray -> String(content, Charsets.ISO_8859_1)
			else -> throw IllegalArgumentException("encode() is not implemented for this type")
		}
		val hints = mapOf(EncodeHintType.MARGIN to if (addQuietZones) 4 else 0)
		val matrix = MultiFormatWriter().encode(text, format.zxing, width, height, hints)
		val data = ByteArray(matrix.width * matrix.height) { if (matrix.get(it % matrix.width, it / matrix.width)) 0 else 1 }
		return BitMatrix(matrix.width, matrix.height, data).toBitmap(foregroundColor, backgroundColor)
	}
}
