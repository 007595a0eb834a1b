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
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.Job
import org.junit.Test
import org.junit.runner.RunWith
import me.raltenor.pdfwallet.quicksettings.DocumentTileService
import me.raltenor.pdfwallet.widget.DocumentWidgetProvider
import me.raltenor.pdfwallet.widget.WidgetConfigActivity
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
    private val roots = mutableListOf<ViewRootForTest>()

    init {
        ViewRootForTest.onViewCreatedCallback = { roots += it }
        shadowOf(app).grantPermissions(android.Manifest.permission.HIDE_OVERLAY_WINDOWS)
        SharedFiles.setUp(app)
    }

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
        if (args.none { it in setOf("--send", "--view", "--open") }) {
            show(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        }
        var i = 0
        while (i < args.size) {
            val arg = args[i++]
            val value = args.getOrNull(i)
            val files = args.drop(i).takeWhile { !it.startsWith("--") }
            when (arg) {
                "--broadcast" -> { i++; broadcast(value!!) }
                "--send" -> {
                    i += files.size
                    val uris = ArrayList(files.map(::shared))
                    show(if (uris.size == 1) Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0]).setType(PDF)
                        else Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris).setType(PDF))
                }
                "--view" -> { i++; show(Intent(Intent.ACTION_VIEW).setDataAndType(shared(value!!), PDF)) }
                "--open" -> { i++; show(Intent("me.example.pdfwallet.OPEN_DOCUMENT").putExtra("documentId", value)) }
                "--widget" -> { if (value != null && !value.startsWith("--")) i++; widget(value?.takeUnless { it.startsWith("--") }) }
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

    /** Starts MainActivity with [intent], as the launcher or another app would, and shows its screen. */
    private fun show(intent: Intent) {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        settle()
        println("MainActivity (${intent.action}):")
        screenTexts().forEach { println("  $it") }
        screenshot(activity.window.decorView, "main")
    }

    /** The texts composed on screen, dialogs included. */
    private fun screenTexts(): List<String> = buildList {
        roots.filter { it.view.isAttachedToWindow }.forEach { root ->
            root.measureAndLayoutForTest()
            fun walk(node: SemanticsNode) {
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { add(it.text) }
                node.children.forEach(::walk)
            }
            walk(root.semanticsOwner.rootSemanticsNode)
        }
    }

    /** [path] as another app shares it: a content URI of the test's file provider. */
    private fun shared(path: String): android.net.Uri {
        val file = File(path)
        file.copyTo(File(SharedFiles.dir, file.name), overwrite = true)
        return SharedFiles.uri(file.name)
    }

    /**
     * Places a widget of the app's provider on the home screen; the launcher then starts the app's
     * configuration screen, where the document named [pick] is tapped. Shows what the widget draws.
     */
    private fun widget(pick: String?) {
        val manager = AppWidgetManager.getInstance(app)
        val id = shadowOf(manager).createWidget(DocumentWidgetProvider::class.java, R.layout.widget_document)
        val configure = Robolectric.buildActivity(WidgetConfigActivity::class.java,
            Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup()
        settle()
        println("widget configuration: " + screenTexts().joinToString(" | "))
        if (pick != null) {
            roots.filter { it.view.isAttachedToWindow }.flatMap { root ->
                fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
                all(root.semanticsOwner.rootSemanticsNode)
            }.first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == pick } ||
                node.children.any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == pick } } }
                .let { node -> generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config } }
                .config[SemanticsActions.OnClick].action!!()
            settle()
        }
        println("  result: ${shadowOf(configure.get()).resultCode}")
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
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    companion object {
        const val PKG = "me.raltenor.pdfwallet"
        const val PDF = "application/pdf"
    }
}
