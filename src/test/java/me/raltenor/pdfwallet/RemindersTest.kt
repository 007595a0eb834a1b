/*
 * Reminders through the app as Android runs it: documents are stored in the app's own database, the
 * app's receiver gets a real broadcast, and the notifications, the stored check time and the armed
 * alarm are read back from Android's services.
 */
package me.raltenor.pdfwallet

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.text.format.DateUtils
import androidx.test.core.app.ApplicationProvider
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import me.raltenor.pdfwallet.reminders.ArchiveReminderReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppComponent

/**
 * The Robolectric runner records broadcasts, notifications and alarms in framework shadows, and
 * the test reads them back from there.
 */
@RunWith(RobolectricTestRunner::class)
class RemindersTest {
    private val app: PdfDocketApplication = ApplicationProvider.getApplicationContext()
    /**
     * The generated component is cast to AppComponent so its providers give the test the database,
     * document store, settings and coroutine scope.
     */
    private val component get() = app.generatedComponent() as AppComponent
    private val notificationManager get() = app.getSystemService(NotificationManager::class.java)!!
    private val notifications get() = shadowOf(notificationManager)
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    /**
     * These are getters, so each access fetches the service or preferences again; "reminder_state"
     * holds the "last_check" time that the receiver writes.
     */
    private val state get() = app.getSharedPreferences("reminder_state", Context.MODE_PRIVATE)
    private val zone = ZoneId.systemDefault()
    /**
     * Fixed once per test instance, so every time in one test is measured from the same moment.
     */
    private val now = LocalDateTime.now(zone)
    /** Minutes ago, but not before today, so the reminder is still within its day. */
    private fun ago(minutes: Long) = maxOf(now.minusMinutes(minutes), now.toLocalDate().atStartOfDay()).withSecond(0).withNano(0)
    private fun LocalDateTime.millis() = atZone(zone).toInstant().toEpochMilli()
    /**
     * Two days ahead at 10:00, so this reminder is never due during a test and becomes the next
     * alarm.
     */
    private val later = now.toLocalDate().plusDays(2).atTime(10, 0)

    /**
     * Runs before each test and prepares a quiet starting state for the broadcasts that follow.
     */
    @Before
    fun startUp() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Waits for the start-up check to write "last_check", so it cannot overwrite the value a
        // test sets later; waitFor fails after 10 seconds.
        waitFor { state.contains("last_check") } // the application's own check at start
        // As after the phone was off: no process watches the documents while their reminders fall due.
        component.scopeProvider.get().coroutineContext[Job]!!.cancelChildren()
    }

    @Test
    fun dueRemindersArePostedOnceAndTheNextAlarmIsArmed() {
        store("a", archiveAt = ago(10).millis())
        store("b", reminderAt = ago(5))
        store("c", reminderAt = later)
        // Last checked an hour ago, so a (10 minutes ago) and b (5 minutes ago) fall between that
        // check and now, while c does not.
        setLastCheck(now.minusHours(1))
        broadcast(Intent.ACTION_BOOT_COMPLETED)

        assertEquals(2, notifications.size())
        // Notifications are tagged with the document id; id 0 is used for an archive reminder and
        // id 1 for a document reminder.
        val archive = notifications.getNotification("a", 0)
        assertEquals("Doc a" to app.getString(R.string.paperless_sync_archive_reminder_body), archive.texts())
        val document = notifications.getNotification("b", 1)
        // The expected body is built from the same five-minutes-ago time, formatted to show only
        // the time of day.
        val time = DateUtils.formatDateTime(app, ago(5).millis(), DateUtils.FORMAT_SHOW_TIME)
        assertEquals("Doc b" to app.getString(R.string.document_reminder_body, time), document.texts())
        // savedIntent is the Intent wrapped in the notification's PendingIntent, which is what a
        // tap would deliver.
        val tap = shadowOf(document.contentIntent).savedIntent
        assertEquals("me.example.pdfwallet.OPEN_DOCUMENT", tap.action)
        assertEquals("b", tap.getStringExtra("documentId"))
        assertEquals("me.raltenor.pdfwallet.MainActivity", tap.component!!.className)
        assertTrue(state.getLong("last_check", 0) >= now.millis())
        // Once posted, b's stored reminder is cleared.
        assertNull(runBlocking { component.documentStoreProvider.get().items.first() }.single { it.id == "b" }.reminder)
        assertNextAlarm(later.millis())

        // With the notifications cleared, a second check posts nothing, which shows that each due
        // reminder is posted only once.
        notificationManager.cancelAll()
        broadcast(REMIND)
        assertEquals(0, notifications.size())
    }

    @Test
    fun withNotificationsNotAllowedNothingIsPostedButTheAlarmIsArmed() {
        store("b", reminderAt = ago(5))
        store("c", reminderAt = later)
        setLastCheck(now.minusHours(1))
        // Notifications are disabled, but the receiver must still arm the alarm for c.
        notifications.setNotificationsEnabled(false)
        broadcast(REMIND)

        assertEquals(0, notifications.size())
        assertNextAlarm(later.millis())
    }

    @Test
    fun anotherActionDoesNothing() {
        store("b", reminderAt = ago(5))
        setLastCheck(now.minusHours(1))
        broadcast(Intent.ACTION_LOCALE_CHANGED)

        // An action the receiver does not handle: it never calls goAsync, leaves "last_check"
        // unchanged and arms no alarm.
        assertFalse(shadowOf(receiver).wentAsync())
        assertEquals(0, notifications.size())
        assertEquals(now.minusHours(1).millis(), state.getLong("last_check", 0))
        assertNull(alarms.peekNextScheduledAlarm())
    }

    @Test
    fun archivedAndPastDayRemindersAreSkippedAndPrivateOnesShowOnlyTheGenericTitle() {
        // With authentication required, reminders must not reveal document names.
        runBlocking { component.settingsProvider.get().update { it.copy(requireAuthentication = true) } }
        store("archived", archiveAt = ago(10).millis(), archived = true)
        // Noon yesterday is inside the two-day window set below, so this reminder is skipped only
        // because its day has passed.
        store("yesterday", reminderAt = now.toLocalDate().minusDays(1).atTime(12, 0))
        store("b", reminderAt = ago(5))
        setLastCheck(now.minusDays(2))
        broadcast(REMIND)

        assertEquals(1, notifications.size())
        // The title is generic and there is no text at all.
        assertEquals(app.getString(R.string.document_reminder_title) to null, notifications.getNotification("b", 1).texts())
    }

    /**
     * A missing extra becomes null.
     */
    private fun Notification.texts() =
        extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() to extras.getCharSequence(Notification.EXTRA_TEXT)?.toString()

    private fun assertNextAlarm(at: Long) {
        // The !! fails the test if no alarm is scheduled.
        val alarm = alarms.peekNextScheduledAlarm()!!
        assertEquals(at, alarm.triggerAtMs)
        assertEquals(REMIND, shadowOf(alarm.operation).savedIntent.action)
    }

    /** A document row as the app's database holds it. */
    private fun store(id: String, archiveAt: Long? = null, reminderAt: LocalDateTime? = null, archived: Boolean = false) {
        // Inserted with raw SQL, bypassing the app's store: reminderDate is an epoch day and
        // reminderTime is minutes since midnight (14:35 gives 875), and archived is stored as 1 or
        // 0.
        component.databaseProvider.get().openHelper.writableDatabase.execSQL(
            "INSERT INTO certificates (id, name, importedAt, archived, archiveAt, reminderDate, reminderTime) VALUES (?, ?, ?, ?, ?, ?, ?)",
            arrayOf(id, "Doc $id", now.millis(), if (archived) 1 else 0, archiveAt,
                reminderAt?.toLocalDate()?.toEpochDay(), reminderAt?.let { it.hour * 60 + it.minute }),
        )
    }

    /**
     * commit writes synchronously, and check throws if the write fails.
     */
    private fun setLastCheck(at: LocalDateTime) = check(state.edit().putLong("last_check", at.millis()).commit())

    private val receiver get() =
        shadowOf(app).registeredReceivers.map { it.broadcastReceiver }.filterIsInstance<ArchiveReminderReceiver>().single()

    /** Sends [action] to the receiver and waits until the broadcast is finished. */
    private fun broadcast(action: String) {
        // The explicit class name delivers the broadcast to the app's receiver.
        app.sendBroadcast(Intent(action).setClassName(app, ArchiveReminderReceiver::class.java.name))
        // Idling the main looper runs onReceive.
        shadowOf(Looper.getMainLooper()).idle()
        // The pending result's future completes when the receiver finishes its asynchronous work;
        // get throws if that takes over 10 seconds.
        shadowOf(shadowOf(receiver).originalPendingResult).future.get(10, TimeUnit.SECONDS)
    }

    /**
     * Polls every 20 ms, idling the main looper each time, and throws "timed out" after 10 seconds
     * of wall time.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private companion object {
        /**
         * The action the alarm must carry; the tests also send it to trigger a check.
         */
        const val REMIND = "me.example.pdfwallet.action.REMIND"
    }
}
