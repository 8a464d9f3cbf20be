package vn.braronex.app.peep.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.AppContainer
import app.callbacks3.LambdaDispatcher
import app.remote.api.AccountApi
import app.result.ResultBuilder
import app.util.AsyncRunner
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import jp.peep.app.R

/**
 * Push messages: a new registration token is stored and sent to the server (PUT me/device_token);
 * once the server has it, it is marked as sent and handed to Adjust. A message is shown as a
 * notification whose tap opens [TrampolineActivity] with the story the message names.
 */
class PeepFirebaseMessagingService : FirebaseMessagingService() {

    val preferences: AccountApi = AppContainer.accountApi()

    override fun onNewToken(token: String) {
        preferences.setSessionId(token)
        AsyncRunner.withResult(preferences.checkUsername(token)) { builder: ResultBuilder<Any> ->
            builder.onSuccess = LambdaDispatcher(this, token, 0)
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        val intent = Intent(this, TrampolineActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        data[TrampolineActivity.EXTRA_STORY_ID]?.toIntOrNull()?.let { intent.putExtra(TrampolineActivity.EXTRA_STORY_ID, it) }
        intent.putExtra(TrampolineActivity.EXTRA_SOURCE, data[TrampolineActivity.EXTRA_SOURCE] ?: "push")
        // Each notification has its own request code, so a tap opens the story of that message
        // and not the newest one's.
        val notificationId = System.currentTimeMillis().toInt()
        val pendingIntent = PendingIntent.getActivity(
            this, notificationId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = getString(R.string.push_channel_id)
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(
                NotificationChannel(channelId, getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val notification = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_logo_square_24_flat)
            .setContentTitle(data["title"])
            .setContentText(data["body"])
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        manager.notify(notificationId, notification)
    }
}
