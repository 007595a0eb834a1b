/*
 * Renders home-screen widgets that each show one stored document. updateWidgets reads each
 * widget's document id from shared preferences, builds RemoteViews through buildRemoteViews and
 * pushes them to AppWidgetManager. refreshWidget saves a new id first and then takes the same
 * path. getThumbnail prefers a stored page scaled to the screen, and otherwise uses a cached
 * thumbnail cropped from the top to the widget's shape.
 */
package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Bitmap
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.edit
import androidx.core.graphics.scale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.math.sqrt
import kotlin.time.TimeSource
import me.raltenor.pdfwallet.MainActivity
import me.raltenor.pdfwallet.R
import me.raltenor.pdfwallet.widget.DocumentWidgetProvider

class ThumbnailWidgetUpdater(
	private val context: Context,
	@JvmField val documentRepository: DocumentStore,
	private val thumbnailCache: ThumbnailCacheStore,
	private val scopes: CoroutineScopes
) {
	@JvmField val appWidgetManager = AppWidgetManager.getInstance(context)
	@JvmField val widgetComponent = ComponentName(context, DocumentWidgetProvider::class.java)
	private val updateMutex = Mutex()
	val preferences: SharedPreferences by lazy { context.getSharedPreferences("widgets", Context.MODE_PRIVATE) }

	suspend fun updateWidgets(appWidgetIds: IntArray) {
		// The lock serializes whole batches, so two concurrent calls never interleave their widget
		// updates.
		updateMutex.withLock {
			val isUnlocked = scopes.lockState.first().unlocked
			// One deadline covers every widget in the batch, so later widgets get less time to
			// wait for stored pages.
			val thumbnailDeadline = TimeSource.Monotonic.markNow() + ThumbnailConfig.loadTimeout
			// Widgets with no saved document id are skipped and keep their current views.
			appWidgetIds.forEach { appWidgetId ->
				val documentId = withContext(Dispatchers.IO) { preferences.getString(WidgetDocumentStore.buildKey(appWidgetId), null) } ?: return@forEach
				appWidgetManager.updateAppWidget(
					appWidgetId,
					buildRemoteViews(appWidgetId, documentId, isUnlocked, thumbnailDeadline)
				)
			}
		}
	}

	suspend fun refreshWidget(appWidgetId: Int, documentId: String) {
		withContext(Dispatchers.IO) {
			preferences.edit { putString(WidgetDocumentStore.buildKey(appWidgetId), documentId) }
		}
		// The id is written first because updateWidgets reads the document id back from
		// preferences.
		updateWidgets(intArrayOf(appWidgetId))
	}

	suspend fun buildRemoteViews(
		appWidgetId: Int,
		documentId: String,
		isUnlocked: Boolean,
		thumbnailDeadline: TimeSource.Monotonic.ValueTimeMark
	): RemoteViews {
		val views = RemoteViews(context.packageName, R.layout.widget_document)
		val documentName = documentRepository.getName(documentId)
		// A thumbnail is fetched only for an existing document while the state is locked. A
		// missing name or an unlocked state leaves the image empty.
		var thumbnailBitmap = if (documentName != null && !isUnlocked) {
			val pageNumbers = documentRepository.getSelectedPages(documentId)
			getThumbnail(appWidgetId, documentId, pageNumbers, thumbnailDeadline)
		} else null
		// The lock state is read again after the possibly slow load, and the bitmap is dropped if
		// it now reports unlocked.
		if (thumbnailBitmap != null && scopes.lockState.first().unlocked) {
			thumbnailBitmap = null
		}

		views.setTextViewText(R.id.widget_title, documentName ?: context.getString(R.string.widget_document_missing))

		// With no bitmap the plain thumbnail view shows. Stored pages go to the QR view and
		// rendered thumbnails to the fill view. The other two views are hidden.
		val imageViewId = when {
			thumbnailBitmap == null -> R.id.widget_thumbnail
			thumbnailBitmap.isQr -> R.id.widget_qr
			else -> R.id.widget_thumbnail_fill
		}

		thumbnailBitmap?.bitmap?.let { bitmap ->
			views.setImageViewBitmap(imageViewId, bitmap)
		}

		listOf(R.id.widget_qr, R.id.widget_thumbnail_fill, R.id.widget_thumbnail).forEach { viewId ->
			views.setViewVisibility(viewId, if (viewId == imageViewId) View.VISIBLE else View.GONE)
		}
		val intent = documentName?.let { WidgetIntents.buildDocumentIntent(context, documentId) }
			?: Intent(context, MainActivity::class.java)
		// Using appWidgetId as the request code keeps one PendingIntent per widget, so
		// FLAG_UPDATE_CURRENT does not overwrite another widget's intent.
		val pendingIntent = PendingIntent.getActivity(
			context,
			appWidgetId,
			intent,
			PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
		)

		views.setOnClickPendingIntent(android.R.id.background, pendingIntent)

		return views
	}

	suspend fun getThumbnail(
		appWidgetId: Int,
		documentId: String,
		requestedPages: Set<String>,
		deadline: TimeSource.Monotonic.ValueTimeMark
	): ThumbnailBitmap? {
		val lockState = scopes.lockState.first()
		// Time left until the deadline; only wait for stored pages while some remains
		val remaining = -deadline.elapsedNow()
		// Once the deadline has passed, the stored lookup is skipped.
		val storedResult = if (remaining.isPositive()) {
			withTimeoutOrNull(remaining) {
				thumbnailCache.getStored(documentId, lockState.sha256, lockState.key)?.let { BarcodeScan.withChosen(it, requestedPages) }
			}
		} else {
			null
		}
		(storedResult?.filtered?.firstOrNull() as ThumbnailPage?)?.let { page ->
			return ThumbnailBitmap(
				bitmap = run bitmap@{
					val bitmap = page.bitmap
					val displayMetrics = context.resources.displayMetrics
					// On a 1080x2400 screen the square root of 2,592,000 is about 1609, which is
					// capped to 768. A 1536x1024 page then scales by 0.5 to 768x512, and smaller
					// pages stay unscaled.
					val maxDim = minOf(768, sqrt(displayMetrics.widthPixels.toFloat() * displayMetrics.heightPixels).toInt())
					val scale = maxDim.toFloat() / maxOf(bitmap.width, bitmap.height)
					if (scale >= 1f) return@bitmap bitmap
					val scaledWidth = (bitmap.width * scale).toInt().coerceAtLeast(1)
					val scaledHeight = (bitmap.height * scale).toInt().coerceAtLeast(1)
					bitmap.scale(scaledWidth, scaledHeight)
				},
				isQr = true
			)
		}
		// If no thumbnail can be loaded or rendered, the widget shows no image.
		val cachedThumbnail = thumbnailCache.getOrLoad("thumb-$documentId") { thumbnailCache.renderThumbnail(documentId) } ?: return null
		val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
		val isLandscape = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
		// Landscape pairs the maximum width with the minimum height, and portrait does the
		// reverse.
		val label = if (isLandscape) "appWidgetMaxWidth" else "appWidgetMinWidth"
		val labelHeight = if (isLandscape) "appWidgetMinHeight" else "appWidgetMaxHeight"
		val widthDp = options.getInt(label)
		val heightDp = options.getInt(labelHeight) - 48
		// Missing options read as 0, so they give a ratio of 1. Heights of 48 dp or less also give
		// a ratio of 1.
		val aspectRatio = if (widthDp > 0 && heightDp > 0) widthDp.toFloat() / heightDp else 1f
		var scaledBitmap = cachedThumbnail
		if (scaledBitmap.width > 384) {
			// A 1000x1500 image becomes 384x576.
			scaledBitmap = scaledBitmap.scale(384, scaledBitmap.height * 384 / scaledBitmap.width)
		}
		// Crop from the top so the image matches the widget's aspect ratio
		val targetHeight = (scaledBitmap.width / aspectRatio).toInt().coerceIn(1, scaledBitmap.height)
		// With a ratio of 2, that 384x576 image keeps its top 192 rows. A tall widget keeps the
		// full height because of the clamp.
		val cropped = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.width, targetHeight)
		return ThumbnailBitmap(cropped, isQr = false)
	}
}
