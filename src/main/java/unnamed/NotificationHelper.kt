/*
 * NotificationManagerCompat's state as the scheduler's inlined copy of it reads it: the context, the
 * platform NotificationManager, and the shared side-channel manager with the lock that guards it.
 * The side channel hands a queued notification on to the real NotificationManagerCompat, which
 * routes a notification flagged for the side channel through its own side channel.
 */
package unnamed

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationManagerCompat

class NotificationHelper(@JvmField val context: Context) {
    @JvmField val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    companion object {
        @JvmField val lock = Any()
        @JvmField var sideChannelManager: SideChannelManager? = null
    }
}

class SideChannelNotifyTask(
    @JvmField val packageName: String,
    @JvmField val id: Int,
    @JvmField val tag: String?,
    @JvmField val notification: Notification,
)

class SideChannelManager(context: Context) {
    private val manager = NotificationManagerCompat.from(context)

    @JvmField val handler = Handler(Looper.getMainLooper()) { message ->
        val task = message.obj as SideChannelNotifyTask
        manager.notify(task.tag, task.id, task.notification)
        true
    }
}
