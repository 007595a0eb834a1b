/*
 * The start command (start.sh): Robolectric hosts the app as Android would. Robolectric creates and
 * starts the application; then each step given in the system property start.args runs in order, and
 * what it puts on the screen is printed (texts) and drawn (PNG under target/screenshots).
 * Not a test (surefire runs it only when named); it creates the app's real classes and nothing else.
 */
package me.raltenor.pdfwallet

import android.app.AlarmManager
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.service.quicksettings.Tile
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.Job
import org.junit.Test
import org.junit.runner.RunWith
import me.raltenor.pdfwallet.quicksettings.DocumentTileService
import me.raltenor.pdfwallet.widget.DocumentWidgetProvider
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.AppComponent

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val app: PdfDocketApplication = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as AppComponent
    private val failures = mutableListOf<Throwable>()

    @Test
    fun start() {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> failures += e }
        println("application ${app.javaClass.simpleName} started")
        settle()
        val tasks = component.scopeProvider.get().coroutineContext[Job]!!.children.toList()
        tasks.forEachIndexed { kind, job ->
            println("  startup task $kind: " + if (job.isActive) "running" else "done")
        }
        val args = System.getProperty("start.args").orEmpty().split(' ').filter { it.isNotEmpty() }
        var i = 0
        while (i < args.size) {
            val arg = args[i++]
            val value = args.getOrNull(i)
            when (arg) {
                "--broadcast" -> { i++; broadcast(value!!) }
                "--widget" -> widget()
                "--tile" -> tile(click = false)
                "--tile-click" -> tile(click = true)
                else -> error("unknown step $arg")
            }
        }
        failures.forEach { println("FAILED: $it"); it.printStackTrace(System.out) }
        check(failures.isEmpty()) { "the app threw" }
    }

    /** Sends [action] (BOOT_COMPLETED, TIMEZONE_CHANGED or REMIND) to the reminder receiver. */
    private fun broadcast(action: String) {
        val full = if ('.' in action) action else when (action) {
            "REMIND" -> "me.example.pdfwallet.action.REMIND"
            else -> "android.intent.action.$action"
        }
        app.sendBroadcast(Intent(full).setClassName(app, "$PKG.reminders.ArchiveReminderReceiver"))
        settle()
        println("broadcast $full")
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.forEach {
            println("  notification: ${it.extras.getCharSequence("android.title")} | ${it.extras.getCharSequence("android.text")}")
        }
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()
        println("  next alarm: " + (alarm?.let { java.time.Instant.ofEpochMilli(it.triggerAtMs) } ?: "none"))
    }

    /** Places a widget of the app's provider on the home screen and shows what it draws. */
    private fun widget() {
        val manager = AppWidgetManager.getInstance(app)
        val id = shadowOf(manager).createWidget(DocumentWidgetProvider::class.java, R.layout.widget_document)
        settle()
        val view = shadowOf(manager).getViewFor(id)
        println("widget $id: " + texts(view).joinToString(" | "))
        screenshot(view, "widget-$id")
    }

    /** Starts the quick settings tile service as the system does; with [click], taps the tile. */
    private fun tile(click: Boolean) {
        val controller = Robolectric.buildService(DocumentTileService::class.java).create()
        val service = controller.get()
        service.onTileAdded()
        service.onStartListening()
        settle()
        println("tile: ${service.qsTile?.label} (${if (service.qsTile?.state == Tile.STATE_ACTIVE) "active" else "inactive"})")
        if (click) {
            service.onClick()
            settle()
            val started = shadowOf(app).nextStartedActivity
            println("  tap starts: $started ${started?.extras?.keySet()?.associateWith { started.extras?.get(it) } ?: ""}")
        }
    }

    /** The texts of the views under [view]. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Draws [view] into target/screenshots/[name].png. */
    private fun screenshot(view: View, name: String) {
        if (view.width == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 600, 600)
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screenshots/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screenshot: $file")
    }

    /** Runs the main looper and waits for the app's background work to quiet down. */
    private fun settle() {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    companion object {
        const val PKG = "me.raltenor.pdfwallet"
    }
}
