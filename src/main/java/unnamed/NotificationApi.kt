/*
 * The parts of NotificationChannelCompat and NotificationCompatBuilder that the scheduler's inlined
 * copy calls (they are package-private in androidx.core 1.17): each applies the value an unset
 * NotificationChannelCompat or NotificationCompat.Builder carries.
 */
package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.provider.Settings

/** NotificationChannelCompat.Builder: the channel id and its name. */
class ChannelSpec(@JvmField val id: String) {
    @JvmField var name: CharSequence? = null
}

/** The people list NotificationCompatBuilder merges (androidx.collection.ArraySet). */
typealias BoundedList<E> = androidx.collection.ArraySet<E>

object NotificationApi {
    // Every channel starts at IMPORTANCE_DEFAULT. The apply calls below then set the rest one by
    // one on the same channel object before createChannels registers it.
    fun createChannel(id: String, name: CharSequence?) =
        NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT)

    fun applyDescription(channel: NotificationChannel) { channel.description = null }
    fun applyGroup(channel: NotificationChannel) { channel.group = null }
    fun applyShowBadge(channel: NotificationChannel) = channel.setShowBadge(true)
    // Sets the system default notification sound with the platform's default audio attributes.
    fun applySound(channel: NotificationChannel) =
        channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT)
    fun applyLights(channel: NotificationChannel) = channel.enableLights(false)
    // Color 0 goes with the lights that applyLights turns off.
    fun applyLightColor(channel: NotificationChannel) { channel.lightColor = 0 }
    // A null pattern goes with the vibration that applyVibration disables.
    fun applyVibrationPattern(channel: NotificationChannel) { channel.vibrationPattern = null }
    fun applyVibration(channel: NotificationChannel) = channel.enableVibration(false)

    // Registers the whole list in one call. Channels must be fully set up before this, since the
    // apply functions only change the local objects.
    fun createChannels(manager: NotificationManager, channels: List<NotificationChannel?>) =
        manager.createNotificationChannels(channels)

    // The channel-id constructor of Notification.Builder needs API 26 or later.
    fun createBuilder(context: Context, channelId: String) = Notification.Builder(context, channelId)

    fun applyBadgeIconType(builder: Notification.Builder) = builder.setBadgeIconType(Notification.BADGE_ICON_NONE)
    fun applySettingsText(builder: Notification.Builder) = builder.setSettingsText(null)
    fun applyShortcutId(builder: Notification.Builder) = builder.setShortcutId(null)
    // 0 ms sets no timeout, the unset builder's value.
    fun applyTimeout(builder: Notification.Builder) = builder.setTimeoutAfter(0L)
    fun applyGroupAlertBehavior(builder: Notification.Builder) =
        builder.setGroupAlertBehavior(Notification.GROUP_ALERT_ALL)
}

/**
 * Both calls exist only from API 29, so this object must be used only on such devices.
 */
object NotificationApi29 {
    fun applyContextualActions(builder: Notification.Builder) = builder.setAllowSystemGeneratedContextualActions(true)
    fun applyBubbleMetadata(builder: Notification.Builder) = builder.setBubbleMetadata(null)
}

object NotificationApi36 {
    /** setShortCriticalText(null) as androidx.core does on API 36; the SDK built against predates it. */
    fun applyPromotedOngoing(builder: Notification.Builder) {
        // The method is looked up by reflection on each call. getMethod throws
        // NoSuchMethodException on platforms without it, and the single null is passed as the
        // String argument.
        Notification.Builder::class.java.getMethod("setShortCriticalText", String::class.java).invoke(builder, null)
    }
}
