/*
 * Wraps an MQTT client so callers can subscribe to topics with a push-notification callback,
 * whether or not the connection is up yet. The constructor creates the client with a generated id,
 * sets up a notification channel and a silent ongoing notification for the client, then starts an
 * asynchronous connect. While disconnected, subscribe pushes requests onto a shared stack. The
 * connect success listener drains that stack back through subscribe. Connection loss and failures
 * are only printed.
 */
package app.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import apkukrebrands.ltqdeluxe.venextv.R
import diagnostics.Log2
import logging.AppLog
import app.menu.PushNotification
import mqtt.AndroidMqttClient
import java.util.Stack
import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage

class PushClient(context: Context) {
    val client: AndroidMqttClient

    /**
     * Configured in init but handed to the client only after a successful connect.
     */
    private val bufferOptions = DisconnectedBufferOptions()

    // Subscriptions requested before the connection was established
    var pendingSubscriptions = Stack<Pair<String, (PushNotification) -> Unit>>()

    init {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val clientId = MqttClient.generateClientId()
        client = AndroidMqttClient(context, clientId)

        // Notification channels exist only from API 26; on older versions NotificationCompat
        // ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(PUSH_CHANNEL, "Push Notifications", NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = "Push Notifications"
            notificationManager.createNotificationChannel(channel)
        }

        val builder = NotificationCompat.Builder(context, PUSH_CHANNEL)
                .setContentTitle("Checking Notifications")
                .setTicker("Checking Notifications")
                .setContentText("Checking for new notifications")
                .setSmallIcon(R.drawable.ic_notification)
        builder.setSilent(true)
        builder.setOngoing(true)
        client.notification = builder.build()
        client.notificationId = 101

        val options = MqttConnectOptions()
        options.isAutomaticReconnect = true
        // Asks the broker to keep session state for this client id across reconnects; the id is
        // freshly generated each time this class is constructed.
        options.isCleanSession = false

        // At most 100 messages are held in memory while disconnected; once full, new ones are
        // rejected rather than dropping the oldest.
        bufferOptions.isBufferEnabled = true
        bufferOptions.bufferSize = 100
        bufferOptions.isPersistBuffer = false
        bufferOptions.isDeleteOldestMessages = false

        client.setCallback(ConnectionCallback())
        client.connect(options, null, object: IMqttActionListener{
            override fun onSuccess(token: IMqttToken?) {
                AppLog.log(this, "PushNotifications: Connected Successfully")
                Log2.write("PushNotifications: Connected Successfully")

                client.setBufferOpts(bufferOptions)

                // Stack pop is last-in-first-out, so queued topics are resubscribed in reverse
                // order: A then B queued gives B then A.
                while (!pendingSubscriptions.isEmpty()) {
                    val subscription = pendingSubscriptions.pop()
                    subscribe(subscription.first, subscription.second)
                }
            }

            override fun onFailure(token: IMqttToken?, cause: Throwable?) {
                cause?.printStackTrace()
            }
        })
    }

    fun subscribe(topic: String, listener: (PushNotification) -> Unit) {
        if (client.isConnected) {
            // Subscribes at QoS 0 (at most once). TopicSubscribedListener only logs the outcome,
            // and the caller's listener is wrapped together with this client.
            client.subscribe(topic, 0, null, TopicSubscribedListener(topic), SubscribeActionListener(this, listener))
        } else {
            pendingSubscriptions.push(Pair(topic, listener))
        }
    }

    private class TopicSubscribedListener(private val topic: String): IMqttActionListener {
        override fun onSuccess(token: IMqttToken?) {
            AppLog.log(this, "PushNotifications: Subscribed to $topic")
            Log2.write("PushNotifications: Subscribed to $topic")
        }

        override fun onFailure(token: IMqttToken?, cause: Throwable?) {
            cause?.printStackTrace()
        }
    }

    /**
     * Only connection loss is acted on, by printing the cause; per-topic messages go through the
     * listeners passed in subscribe.
     */
    private class ConnectionCallback: MqttCallback {
        override fun connectionLost(cause: Throwable?) {
            cause?.printStackTrace()
        }

        override fun messageArrived(topic: String?, message: MqttMessage?) {
        }

        override fun deliveryComplete(token: IMqttDeliveryToken?) {
        }
    }

    companion object {
        /**
         * Shared by the channel created in init and the notification builder; on API 26 and later
         * both must match for the notification to post.
         */
        private const val PUSH_CHANNEL = "push-notification"
    }
}

/** The per-topic message listener of [PushClient.subscribe]: [MqttMessageHandler]. */
typealias SubscribeActionListener = MqttMessageHandler
