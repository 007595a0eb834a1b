/*
 * Posts due document reminders as notifications and arms one alarm for the next reminder.
 * notifyDueReminders reads the document list once and picks reminders that became due since the
 * stored "last_check" time. It posts each one through showNotification, then stores the new check
 * time, moves passed reminder times forward and calls scheduleNextAlarm. "last_check" is the state
 * these steps share: it is the lower bound for both the due and the upcoming reminders. A mutex
 * makes whole check runs take turns.
 */
package unnamed

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Icon
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.text.format.DateUtils
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import me.raltenor.pdfwallet.R
import me.raltenor.pdfwallet.reminders.ArchiveReminderReceiver
import java.time.ZoneId

class ArchiveReminderScheduler(
    private val context: Context,
    val repository: DocumentStore,
    private val dispatchers: CoroutineScopes,
) {
    private val alarmManager = context.getSystemService(AlarmManager::class.java)
    private val notificationHelper = NotificationHelper(context)
    /**
     * Held for all of notifyDueReminders, so two callers cannot both read the same last_check and
     * post the same reminders twice.
     */
    private val mutex = Mutex()
    /**
     * Opened on first use; in the code shown, the file holds only the "last_check" value.
     */
    private val reminderPreferences by lazy {
        context.getSharedPreferences("reminder_state", Context.MODE_PRIVATE)
    }

    /**
     * The ids registered here must match the channel ids used in showNotification.
     * notifyDueReminders calls this before every batch of posts, so each channel exists before a
     * notification targets it.
     */
    fun createNotificationChannels() {
        val channels = listOf(
            ChannelSpec("archive_reminders").apply {
                name = context.getString(R.string.archive_reminder_channel_name)
            },
            ChannelSpec("reminders").apply {
                name = context.getString(R.string.reminder_channel_name)
            }
        )
        // Below Android O there are no channels, so nothing is registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && channels.isNotEmpty()) {
            val platformChannels = ArrayList<NotificationChannel?>(channels.size)
            for (spec in channels) {
                val channel = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    null
                } else {
                    NotificationApi.createChannel(spec.id, spec.name).also {
                        NotificationApi.applyDescription(it)
                        NotificationApi.applyGroup(it)
                        NotificationApi.applyShowBadge(it)
                        val sound: Uri = Settings.System.DEFAULT_NOTIFICATION_URI
                        val audioAttributes: AudioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT
                        NotificationApi.applySound(it)
                        NotificationApi.applyLights(it)
                        NotificationApi.applyLightColor(it)
                        NotificationApi.applyVibrationPattern(it)
                        NotificationApi.applyVibration(it)
                    }
                }
                platformChannels.add(channel)
            }
            NotificationApi.createChannels(notificationHelper.notificationManager, platformChannels)
        }
    }

    fun showNotification(
        scheduledReminder: ScheduledReminder,
        isPrivate: Boolean
    ) {
        val reminder = scheduledReminder.document
        // The request code comes from the document id, so taps on different documents usually get
        // separate PendingIntents. FLAG_UPDATE_CURRENT refreshes an existing one instead of
        // creating a duplicate.
        val pendingIntent = PendingIntent.getActivity(
            context,
            reminder.id.hashCode(),
            WidgetIntents.buildDocumentIntent(context, reminder.id)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // The reminder kind picks the channel, the generic title and the body text.
        val style = when (scheduledReminder.kind) {
            ReminderKind.Archive -> {
                val title = context.getString(R.string.archive_reminder_title)
                val body = context.getString(
                    R.string.paperless_sync_archive_reminder_body
                )
                NotificationContent(
                    "archive_reminders",
                    title,
                    body
                )
            }
            ReminderKind.Document -> {
                val title = context.getString(R.string.document_reminder_title)
                // The body includes a formatted trigger time only when the document has a time of
                // day. For example, a trigger at 14:30 shows "2:30 PM" or "14:30", depending on
                // the device locale. Without a time, the untimed body is used.
                val time = reminder.reminder?.time
                val body = if (time != null) {
                    context.getString(
                        R.string.document_reminder_body,
                        DateUtils.formatDateTime(
                            context,
                            scheduledReminder.triggerAt,
                            DateUtils.FORMAT_SHOW_TIME
                        )
                    )
                } else {
                    context.getString(R.string.document_reminder_body_untimed)
                }
                NotificationContent(
                    "reminders",
                    title,
                    body
                )
            }
        }

        // Private notifications keep the generic title and show no text
        val rawTitle: CharSequence = if (isPrivate) style.title else reminder.name
        val rawBody: CharSequence? = if (isPrivate) null else style.text
        // Title and text are capped at 5120 characters
        val notificationTitle = if (rawTitle.length > 5120) rawTitle.subSequence(0, 5120) else rawTitle
        // A null body stays null, so setContentText receives null for private notifications.
        val notificationText = if (rawBody != null && rawBody.length > 5120) rawBody.subSequence(0, 5120) else rawBody

        // The notification has no actions, persons, invisible actions or people attached
        val actions = ArrayList<Any>()
        val persons = ArrayList<Any>()
        val invisibleActions = ArrayList<Any>()
        var people = ArrayList<String>()
        val extras = Bundle()

        // Each kind gets its own small icon.
        val smallIcon = when (scheduledReminder.kind) {
            ReminderKind.Archive -> R.drawable.ic_notification_archive
            ReminderKind.Document -> R.drawable.ic_reminder_notification
        }

        // This bare Notification serves as a template whose fields are copied into the builder
        // below. Only the time, stream type, icon and auto-cancel flag are set, so every other
        // copied value is the platform default.
        val notification = Notification().apply {
            `when` = System.currentTimeMillis()
            audioStreamType = -1
            icon = smallIcon
            flags = flags or Notification.FLAG_AUTO_CANCEL
        }

        val nb = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationApi.createBuilder(
                context,
                style.channelId
            )
        } else {
            Notification.Builder(context)
        }
        // FLAG_AUTO_CANCEL is set on the template, so the notification is dismissed when the user
        // taps it.
        nb.setWhen(notification.`when`)
            .setSmallIcon(notification.icon, notification.iconLevel)
            .setContent(notification.contentView)
            .setTicker(notification.tickerText, null as RemoteViews?)
            .setVibrate(notification.vibrate)
            .setLights(
                notification.ledARGB,
                notification.ledOnMS,
                notification.ledOffMS
            )
            .setOngoing((notification.flags and Notification.FLAG_ONGOING_EVENT) != 0)
            .setOnlyAlertOnce((notification.flags and Notification.FLAG_ONLY_ALERT_ONCE) != 0)
            .setAutoCancel((notification.flags and Notification.FLAG_AUTO_CANCEL) != 0)
            .setDefaults(notification.defaults)
            .setContentTitle(notificationTitle)
            .setContentText(notificationText)
            .setContentInfo(null as CharSequence?)
            .setContentIntent(pendingIntent)
            .setDeleteIntent(notification.deleteIntent)
            .setFullScreenIntent(
                null as PendingIntent?,
                (notification.flags and Notification.FLAG_HIGH_PRIORITY) != 0
            )
            .setNumber(0)
            .setProgress(0, 0, false)
        nb.setLargeIcon(null as Icon?)
        nb.setSubText(null)
            .setUsesChronometer(false)
            .setPriority(Notification.PRIORITY_DEFAULT)

        for (action in actions) {
            throw NullPointerException()
        }

        nb.setShowWhen(true)
        nb.setLocalOnly(false)
        nb.setGroup(null as String?)
        nb.setSortKey(null as String?)
        nb.setGroupSummary(false)
        nb.setCategory(Notification.CATEGORY_REMINDER)
        nb.setColor(Notification.COLOR_DEFAULT)
        // With no public version set, a secure lock screen shows a redacted form of the
        // notification.
        nb.setVisibility(Notification.VISIBILITY_PRIVATE)
        nb.setPublicVersion(null)
        nb.setSound(notification.sound, notification.audioAttributes)

        // Before Android P, people is rebuilt from persons plus the existing people. Both lists
        // are empty here, so people stays empty and addPerson never runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            val peopleList = ArrayList<String>(persons.size)
            for (person in persons) {
                throw NullPointerException()
            }
            people = ArrayList(
                BoundedList<String>(peopleList.size + people.size).apply {
                    addAll(peopleList)
                    addAll(people)
                }
            )
        }
        if (people.isNotEmpty()) {
            for (person in people) {
                nb.addPerson(person)
            }
        }

        // invisibleActions is empty, so mExtras is null and no car extensions bundle is built.
        val mExtras = if (invisibleActions.size > 0) {
            val wearExtensions = Bundle().apply {
                val bundle = getBundle("android.car.EXTENSIONS")
                val existing = bundle ?: Bundle()
                val wearBuilder = Bundle(existing)
                val carBuilder = Bundle()

                for (action in invisibleActions) {
                    throw NullPointerException()
                }

                existing.putBundle("invisible_actions", carBuilder)
                wearBuilder.putBundle("invisible_actions", carBuilder)
                putBundle("android.car.EXTENSIONS", existing)

                extras.putBundle("android.car.EXTENSIONS", wearBuilder)
            }
            wearExtensions
        } else null
        nb.setExtras(mExtras)
        nb.setRemoteInputHistory(null as Array<CharSequence>?)

        // On O and later, when a channel id is present, sound, defaults, lights and vibration are
        // cleared on the builder, because the channel's own settings decide how the notification
        // alerts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationApi.applyBadgeIconType(nb)
            NotificationApi.applySettingsText(nb)
            NotificationApi.applyShortcutId(nb)
            NotificationApi.applyTimeout(nb)
            NotificationApi.applyGroupAlertBehavior(nb)
            if (!TextUtils.isEmpty(style.channelId)) {
                nb.setSound(null as Uri?).setDefaults(0).setLights(0, 0, 0).setVibrate(null)
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            for (person in persons) {
                throw NullPointerException()
            }
        }
        // These helpers run only on API 29 and 36 or later.
        if (Build.VERSION.SDK_INT >= 29) {
            NotificationApi29.applyContextualActions(nb)
            NotificationApi29.applyBubbleMetadata(nb)
        }
        if (Build.VERSION.SDK_INT >= 36) {
            NotificationApi36.applyPromotedOngoing(nb)
        }
        val builtBuild = nb.build()

        // The notification is keyed by the document id as tag and the kind ordinal as id. One
        // document can therefore show both an archive reminder and a document reminder at once.
        // Posting the same pair again replaces the earlier notification.
        val tag = reminder.id
        val id = scheduledReminder.kind.ordinal
        val builtExtras = builtBuild.extras
        // When the built extras carry the side-channel flag, a task is queued to the shared
        // manager's handler. The regular entry for the same tag and id is then cancelled, so the
        // notification appears through one path only.
        if (builtExtras != null && builtExtras.getBoolean("android.support.useSideChannel")) {
            // Side-channel notifications are posted through the side channel and cancelled here
            val task = SideChannelNotifyTask(notificationHelper.context.packageName, id, tag, builtBuild)
            // The lock guards the lazy creation of the shared SideChannelManager, so callers that
            // arrive together create at most one. It is built on the application context.
            synchronized(NotificationHelper.lock) {
                var manager = NotificationHelper.sideChannelManager
                if (manager == null) {
                    manager = SideChannelManager(notificationHelper.context.applicationContext)
                    NotificationHelper.sideChannelManager = manager
                }
                manager.handler.obtainMessage(0, task).sendToTarget()
            }
            notificationHelper.notificationManager.cancel(tag, id)
        } else {
            notificationHelper.notificationManager.notify(tag, id, builtBuild)
        }
    }

    /**
     * The steps run in this order: select, post, store the check time, advance reminder times,
     * schedule the next alarm. The whole run happens under the mutex.
     */
    suspend fun notifyDueReminders(activeKeys: Set<ChannelKey>) = mutex.withLock {
        val now = System.currentTimeMillis()
        val zone = ZoneId.systemDefault()
        val provider = repository.items.first()
        // The preference is read on the IO dispatcher. 0 means no check has run yet.
        val lastCheck = withContext(Dispatchers.IO) {
            reminderPreferences.getLong("last_check", 0L)
        }
        // Reminders that became due since the last check and are still active
        val active = provider.toScheduledReminders(
            zone = zone
        ).filter { reminder ->
            lastCheck + 1 <= reminder.triggerAt && reminder.triggerAt <= now && now < reminder.expiresAt
        }
        // Reminders whose (document id, kind) key is in the caller's activeKeys are dropped, so
        // they are not posted again.
        val fresh = active.filter { reminder ->
            ChannelKey(reminder.document.id, reminder.kind) !in activeKeys
        }

        // Posting needs fresh reminders, notifications enabled for the app, and POST_NOTIFICATIONS
        // granted on Android 13 and later. If any check fails, nothing is posted, yet last_check
        // still advances below, so those reminders are not retried on the next run.
        if (
            fresh.isNotEmpty() &&
            notificationHelper.notificationManager.areNotificationsEnabled() &&
            !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED)
        ) {
            // The first emitted setting decides privacy for the whole batch. When true,
            // showNotification uses the generic title and no text.
            val allowed = dispatchers.dispatcher.first().privateNotifications
            createNotificationChannels()
            fresh.forEach { showNotification(it, allowed) }
        }

        // apply() updates the in-memory value at once and writes to disk later. scheduleNextAlarm
        // therefore reads the new value when it runs.
        withContext(Dispatchers.IO) {
            reminderPreferences.edit().putLong("last_check", now).apply()
        }
        // Documents whose reminder time has passed get their reminder advanced
        for (document in provider) {
            val time = document.reminder ?: continue
            if (time.toEpochMillis(zone) <= now) {
                repository.advanceReminder(document.id, time)
            }
        }
        scheduleNextAlarm(repository.items.first())
    }

    /**
     * The alarm goes to the earliest trigger strictly after last_check. For example, with triggers
     * at 3000 and 7000 and last_check 5000, the alarm is set for 7000. Because last_check was just
     * set to now, reminders already handled are not scheduled again.
     */
    suspend fun scheduleNextAlarm(provider: List<DocItem>) {
        val lastCheck = withContext(Dispatchers.IO) {
            reminderPreferences.getLong("last_check", 0L)
        }
        val upcoming = provider.toScheduledReminders(
            zone = ZoneId.systemDefault()
        ).filter { it.triggerAt > lastCheck }
        val nextTrigger = upcoming.minOfOrNull { it.triggerAt }

        if (nextTrigger != null) {
            // Both branches build the same PendingIntent (request code 0, same receiver and
            // action). Setting an alarm therefore replaces the previous one, and cancel removes
            // it.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                0,
                Intent(context, ArchiveReminderReceiver::class.java)
                    .setAction("me.example.pdfwallet.action.REMIND"),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // setAndAllowWhileIdle can fire during Doze, but the system may deliver it somewhat
            // after nextTrigger.
            alarmManager.setAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                nextTrigger,
                pendingIntent
            )
        } else {
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                0,
                Intent(context, ArchiveReminderReceiver::class.java)
                    .setAction("me.example.pdfwallet.action.REMIND"),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // With no upcoming reminder, any alarm still pending is cancelled.
            alarmManager.cancel(pendingIntent)
        }
    }
}
