/*
 * The start command (start.sh): Robolectric hosts the app as Android would. Robolectric creates and
 * starts the application; then each step given in the system property start.args runs in order, and
 * what it puts on the screen is printed (texts) and drawn (PNG under target/screenshots).
 * Not a test (surefire runs it only when named); it creates the app's real classes and nothing else.
 */
package me.raltenor.pdfwallet

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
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
import java.lang.reflect.Proxy
import java.time.ZoneId
import java.time.LocalDateTime
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.android.controller.ActivityController
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import me.raltenor.pdfwallet.quicksettings.DocumentTileService
import me.raltenor.pdfwallet.widget.DocumentWidgetProvider
import me.raltenor.pdfwallet.widget.WidgetConfigActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import unnamed.AppComponent

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val app: PdfDocketApplication = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as AppComponent
    private val roots = mutableListOf<ViewRootForTest>()
    private var screens = 0
    private var main: ActivityController<MainActivity>? = null
    /** The file that answers the next document picker (--pick). */
    private var pick: File? = null
    private val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)

    init {
        ViewRootForTest.onViewCreatedCallback = { roots += it }
        // Frames run as the clock is advanced (settle), not on their own: an endless animation
        // (a popup's, a cursor's) would otherwise keep the looper busy for ever.
        ShadowChoreographer.setPaused(true)
        shadowOf(app).grantPermissions(android.Manifest.permission.HIDE_OVERLAY_WINDOWS, android.Manifest.permission.POST_NOTIFICATIONS)
        SharedFiles.setUp(app)
        // The device has a fingerprint enrolled.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).setCanAuthenticate(true)
    }

    @Test
    fun start() {
        println("application ${app.javaClass.simpleName} started")
        settle()
        val running = component.scopeProvider.get().coroutineContext[Job]!!.children.count()
        println("  its 3 startup tasks ran: ${3 - running} done, $running still watching (the widget updater, the reminders), ${failures.size} exceptions")
        val args = System.getProperty("start.args").orEmpty().split('\n').filter { it.isNotEmpty() }
        if (args.firstOrNull() !in setOf("--send", "--view", "--open")) show(launcher)
        var i = 0
        while (i < args.size) {
            val arg = args[i++]
            val value = args.getOrNull(i)?.takeUnless { it.startsWith("--") }
            val files = args.drop(i).takeWhile { !it.startsWith("--") }
            when (arg) {
                "--back" -> { main!!.get().onBackPressedDispatcher.onBackPressed(); settle(); println("back:"); report() }
                "--broadcast" -> { i++; broadcast(value!!) }
                "--send" -> {
                    i += files.size
                    val uris = ArrayList(files.map(::shared))
                    show(if (uris.size == 1) Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0]).setType(PDF)
                        else Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris).setType(PDF))
                }
                "--view" -> { i++; show(Intent(Intent.ACTION_VIEW).setDataAndType(shared(value!!), PDF)) }
                "--password" -> { i++; password(value!!) }
                "--click", "--long-click" -> { i++; click(value!!, long = arg == "--long-click"); settle(); println("$arg $value:"); report() }
                "--auth" -> { i++; auth(value == "ok") }
                "--restart" -> { main!!.pause().stop().destroy(); main = null; show(launcher) }
                "--type" -> { i++; type(value!!); println("typed $value:"); report() }
                "--swipe" -> { i++; swipe(value == "left"); settle(); println("swiped $value:"); report() }
                "--open" -> { i++; show(Intent("me.example.pdfwallet.OPEN_DOCUMENT").putExtra("documentId", idOf(value!!))) }
                "--due" -> { i++; due(idOf(value!!)) }
                "--pick" -> { i++; pick = File(value!!) }
                "--widget" -> { if (value != null) i++; widget(value) }
                "--tile", "--tile-click" -> {
                    if (value != null) { i++; runBlocking { component.settingsProvider.get().update { it.copy(quickSettingsDocumentId = idOf(value)) } } }
                    tile(click = arg == "--tile-click")
                }
                else -> error("unknown step $arg")
            }
        }
        main?.pause()?.stop()?.destroy()
        failures.forEach { println("FAILED: $it"); it.printStackTrace(System.out) }
        check(failures.isEmpty()) { "the app threw" }
    }

    /** Sends [action] (BOOT_COMPLETED, TIMEZONE_CHANGED or REMIND) to the reminder receiver. */
    private fun broadcast(action: String) {
        val full = if ('.' in action) action else when (action) {
            "REMIND" -> "me.example.pdfwallet.action.REMIND"
            else -> "android.intent.action.$action"
        }
        val notifications = app.getSystemService(NotificationManager::class.java)!!
        notifications.cancelAll() // the user has read earlier ones: what is shown next is what this broadcast posts
        app.sendBroadcast(Intent(full).setClassName(app, "$PKG.reminders.ArchiveReminderReceiver"))
        settle()
        println("broadcast $full")
        shadowOf(notifications).allNotifications.forEach {
            println("  notification: ${it.extras.getCharSequence("android.title")} | ${it.extras.getCharSequence("android.text")}")
        }
        println("  next alarm: " + (nextAlarm() ?: "none"))
    }

    /**
     * Hands MainActivity [intent], as the launcher or another app would: the first starts it, later ones
     * reach it on top (singleTop). Shows its screen and the stored documents.
     */
    private fun show(intent: Intent) {
        main?.newIntent(intent) ?: run { main = Robolectric.buildActivity(MainActivity::class.java, intent).setup() }
        settle()
        println("MainActivity (${intent.action}):")
        report()
    }

    private fun report() {
        screenTexts().forEach { println("  $it") }
        println("  icons: " + nodes().flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }.distinct().joinToString(" | "))
        // Check boxes and toggleable rows on screen: their label and state (On, Off, Indeterminate).
        nodes().mapNotNull { n -> n.config.getOrNull(SemanticsProperties.ToggleableState)?.let { state ->
            fun texts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
            "${texts(n).joinToString(" ")}: $state" } }.takeIf { it.isNotEmpty() }?.let { println("  toggles: " + it.joinToString(" | ")) }
        println("  detail open: ${main!!.get().getViewModel().detailShown}")
        if (main!!.get().window.attributes.flags and android.view.WindowManager.LayoutParams.FLAG_SECURE != 0) println("  window: FLAG_SECURE (no screenshots)")
        main!!.get().window.attributes.screenBrightness.takeIf { it >= 0 }?.let { println("  window brightness: $it") }
        println("  stored documents: " + runBlocking { component.documentStoreProvider.get().items.first() }.joinToString { d ->
            "${d.name} (${d.id}${if (d.archived) ", archived" else ""}${d.archiveAt?.let { at -> ", archive date " + java.time.Instant.ofEpochMilli(at).atZone(java.time.ZoneId.systemDefault()).toLocalDate() } ?: ""})" +
                listOfNotNull(d.tags.takeIf { it.isNotEmpty() }?.joinToString(prefix = " tags ") { it.name }, d.reminder?.let { " reminder $it" },
                    d.barcodes.takeIf { it.isNotEmpty() }?.joinToString(prefix = " barcodes ")).joinToString("") })
        component.databaseProvider.get().openHelper.readableDatabase.query("SELECT name, icon FROM tags ORDER BY id").use { c ->
            if (c.count > 0) println("  stored tags: " + generateSequence { c.takeIf { it.moveToNext() }?.let { "${it.getString(0)} (icon ${it.getString(1)})" } }.joinToString())
        }
        // What the app handed to other apps (Share, Export): each chooser it opened.
        generateSequence { shadowOf(app).peekNextStartedActivity()?.takeIf { it.action == Intent.ACTION_CHOOSER }?.also { shadowOf(app).nextStartedActivity } }
            .map { it.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!! }
            .forEach { println("  chooser: ${it.action} ${it.type} ${it.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java) ?: it.data}") }
        nextAlarm()?.let { println("  next alarm: $it") }
        val window = main!!.get().window.decorView
        screenshot(window, "main-${++screens}", roots.map { it.view.rootView }.filter { it !== window && it.isAttachedToWindow }.distinct())
    }

    /** When the alarm set next goes off, in this time zone, or null with none set. */
    private fun nextAlarm() = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()
        ?.let { java.time.Instant.ofEpochMilli(it.triggerAtMs).atZone(java.time.ZoneId.systemDefault()).toLocalDateTime() }

    /** The id of the stored document named [name], or [name] itself (an id). */
    private fun idOf(name: String) = runBlocking { component.documentStoreProvider.get().items.first() }.firstOrNull { it.name == name }?.id ?: name

    /** Swipes the pager on screen to its next page ([left], as a finger moves) or back, as its page actions do. */
    private fun swipe(left: Boolean) {
        val action = if (left) SemanticsActions.PageRight else SemanticsActions.PageLeft
        nodes().first { action in it.config }.config[action].action!!()
    }

    /** Types [text] into the focused text field on screen, or the only one. */
    private fun type(text: String) {
        val fields = nodes().filter { SemanticsActions.SetText in it.config }
        (fields.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true } ?: fields.single())
            .config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        settle()
    }

    /** Types [text] into the password dialog on screen (each of its fields) and taps OK. */
    private fun password(text: String) {
        nodes().filter { SemanticsActions.SetText in it.config }.forEach { it.config[SemanticsActions.SetText].action!!(AnnotatedString(text)) }
        settle()
        click("OK")
        settle()
        println("password entered:")
        report()
    }

    /**
     * Gives stored document [id] an archive date and a reminder a minute past, and the app's last
     * reminder check an hour back, as when the phone was off: the app's startup tasks (the reminders'
     * watcher among them) stop first, as with its process, so none takes these as dates just set.
     */
    private fun due(id: String) {
        component.scopeProvider.get().coroutineContext[Job]!!.cancelChildren()
        val at = LocalDateTime.now().minusMinutes(1)
        component.databaseProvider.get().openHelper.writableDatabase.execSQL(
            "UPDATE certificates SET archiveAt = ?, reminderDate = ?, reminderTime = ? WHERE id = ?",
            arrayOf(at.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), at.toLocalDate().toEpochDay(), at.hour * 60 + at.minute, id))
        // Written past Room's DAOs, so its observers (the list, the auto-archive) are told as a DAO write tells them.
        component.databaseProvider.get().invalidationTracker.refreshAsync()
        app.getSharedPreferences("reminder_state", Context.MODE_PRIVATE).edit()
            .putLong("last_check", System.currentTimeMillis() - 3_600_000).commit()
        println("document $id due since ${at.withSecond(0).withNano(0)}")
    }

    /** The composed nodes on screen, dialogs and popups included (unmerged, as drawn, the newest window's first); with [window], only that window's. */
    private fun nodes(window: View? = null): List<SemanticsNode> = roots.asReversed().filter { it.view.isAttachedToWindow && (window == null || it.view.rootView === window) }.flatMap { root ->
        root.measureAndLayoutForTest()
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        all(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    /**
     * Taps (or with [long], long-presses) the control that shows [text] or has it as its content description; "TEXT#N" takes the
     * Nth such control. Without one, runs the accessibility action named [text] (a card's "Move down") of the Nth control offering it.
     */
    private fun click(spec: String, window: View? = null, long: Boolean = false) {
        val text = spec.substringBeforeLast('#')
        val nth = spec.substringAfterLast('#', "1").toIntOrNull()?.minus(1) ?: 0
        val action = if (long) SemanticsActions.OnLongClick else SemanticsActions.OnClick
        val custom = nodes(window).mapNotNull { node -> node.config.getOrNull(SemanticsActions.CustomActions)?.firstOrNull { it.label == text } }
        (nodes(window).filter { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
                text in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }.getOrNull(nth)
            ?.let { node -> generateSequence(node) { it.parent }.first { action in it.config } }
            ?.also { if (SemanticsProperties.Disabled in it.config) return println("  \"$text\" is disabled") }?.config?.get(action)?.action
            ?: custom.getOrNull(nth)?.action ?: error("nothing on screen shows \"$text\""))()
    }

    /** The texts composed on screen, dialogs included. */
    private fun screenTexts(window: View? = null): List<String> = nodes(window).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** [path] as another app shares it: a content URI of the test's file provider. */
    private fun shared(path: String): android.net.Uri {
        if (path.startsWith("file:")) return android.net.Uri.parse(path)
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
        val provider = ComponentName(app, DocumentWidgetProvider::class.java)
        shadowOf(manager).addInstalledProvider(AppWidgetProviderInfo().apply { this.provider = provider })
        val id = (manager.getAppWidgetIds(provider).maxOrNull() ?: 0) + 1
        shadowOf(manager).bindAppWidgetId(id, provider)
        val configure = Robolectric.buildActivity(WidgetConfigActivity::class.java,
            Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup()
        settle()
        println("widget configuration: " + screenTexts(configure.get().window.decorView).joinToString(" | "))
        if (pick != null) {
            click(pick, configure.get().window.decorView)
            settle()
        }
        println("  result: ${shadowOf(configure.get()).resultCode}")
        configure.pause().stop().destroy()
        val view = shadowOf(manager).getViewFor(id)
        println("widget $id: " + texts(view).joinToString(" | "))
        screenshot(view, "widget-$id")
        view.findViewById<View>(android.R.id.background)!!.performClick()
        settle()
        val started = shadowOf(app).nextStartedActivity
        println("  tap starts: ${started?.component?.shortClassName} ${started?.action} ${started?.getStringExtra("documentId") ?: ""}")
    }

    /** Starts the quick settings tile service as the system does; with [click], taps the tile. */
    private fun tile(click: Boolean) {
        val service = Robolectric.buildService(DocumentTileService::class.java).create().get()
        // System UI's side of the tile: it starts the activity the tile hands it.
        val qsService = Class.forName("android.service.quicksettings.IQSService")
        ReflectionHelpers.setField(service, "mService", Proxy.newProxyInstance(qsService.classLoader, arrayOf(qsService)) { _, method, args ->
            if (method.name == "startActivity") (args[1] as PendingIntent).send()
            null
        })
        service.onTileAdded()
        service.onStartListening()
        settle()
        println("tile: ${service.qsTile?.label} (${if (service.qsTile?.state == Tile.STATE_ACTIVE) "active" else "inactive"})")
        if (click) {
            service.onClick()
            settle()
            val started = shadowOf(app).nextStartedActivity
            println("  tap starts: ${started?.component?.shortClassName} ${started?.action} ${started?.getStringExtra("documentId") ?: ""}")
        }
    }

    /** The texts of the views under [view]. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Draws [view], and the popups and dialogs [above] it where they stand, into target/screenshots/[name].png. */
    private fun screenshot(view: View, name: String, above: List<View> = emptyList()) {
        if (view.width == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 600, 600)
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        above.forEach { window ->
            val params = window.layoutParams as? android.view.WindowManager.LayoutParams
            val x = if (params?.gravity == android.view.Gravity.CENTER || params?.gravity == 0) (view.width - window.width) / 2 else params?.x ?: 0
            val y = if (params?.gravity == android.view.Gravity.CENTER || params?.gravity == 0) (view.height - window.height) / 2 else params?.y ?: 0
            canvas.save(); canvas.translate(x.toFloat(), y.toFloat()); window.draw(canvas); canvas.restore()
        }
        val file = File("target/screenshots/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screenshot: $file")
    }

    /** Answers the open authentication prompt as the device would: the enrolled finger, or a wrong one until locked out. */
    private fun auth(ok: Boolean) {
        if (ShadowBiometricPrompt.getCurrentPrompt() == null) println("no authentication prompt open")
        else if (ok) ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        else {
            ShadowBiometricPrompt.failCurrentSessionOnce()
            ShadowBiometricPrompt.authenticateCurrentSessionWithError(android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Too many attempts")
        }
        settle()
        println("authentication ${if (ok) "ok" else "failed"}:")
        report()
    }

    /** Runs the main looper and waits for the app's background work to quiet down. */
    private fun settle() {
        repeat(40) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val file = pick
        if (file != null && main != null && answerPicker(main!!.get(), file)) {
            pick = null
            println("document picker answered with $file")
            settle()
        }
    }

    companion object {
        /** What the app throws on any thread, from before the application starts. */
        private val failures = mutableListOf<Throwable>()

        @JvmStatic
        @BeforeClass
        fun catchFailures() = Thread.setDefaultUncaughtExceptionHandler { _, e -> failures += e }

        const val PKG = "me.raltenor.pdfwallet"
        const val PDF = "application/pdf"
    }
}
