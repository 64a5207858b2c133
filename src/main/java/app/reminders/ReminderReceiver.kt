package app.reminders

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import apkukrebrands.ltqdeluxe.venextv.R

/** The notice of a reminder when its programme starts (scheduled by ContextInflater.scheduleReminder). */
class ReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist from API 26. Re-creating one with an existing id is allowed,
        // so this may run on every notice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Reminders", NotificationManager.IMPORTANCE_HIGH))
        }
        val notice = NotificationCompat.Builder(context, CHANNEL_ID).setSmallIcon(R.drawable.ic_message)
            .setContentTitle(intent.getStringExtra(TITLE)).setContentText(intent.getStringExtra(CHANNEL))
            .setAutoCancel(true).build()
        // The id is the title's hash, so a later notice with the same title replaces the earlier
        // one. A missing title gives id 0.
        manager.notify(intent.getStringExtra(TITLE).hashCode(), notice)
    }

    companion object {
        const val TITLE = "title"
        const val CHANNEL = "channel"
        private const val CHANNEL_ID = "reminders"
    }
}
