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
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.Job
import org.junit.Test
import org.junit.runner.RunWith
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
