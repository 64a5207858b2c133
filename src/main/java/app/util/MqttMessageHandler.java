package app.util;

import app.logging.AppLog;
import app.menu.PushNotification;
import app.reporting.Log2;

import com.bugsnag.android.BreadcrumbType;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import org.eclipse.paho.client.mqttv3.IMqttMessageListener;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides {@link #messageArrived(String, MqttMessage)} to provide a callback on message receipt
 * where further processing can be done via the {@link #listener}, which receives the
 * {@link PushNotification} created from the received message. The {@link #service} is used as
 * the source of the log entry.
 */
public final class MqttMessageHandler implements IMqttMessageListener {

    public final PushClient service;
    public final Function1 listener;

    public MqttMessageHandler(PushClient service, Function1 listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) throws JSONException {
        PushClient service = this.service;
        Function1 callback = listener;

        // The message is concatenated through MqttMessage.toString, which gives the payload as
        // text.
        AppLog.log(service, "Message Received: " + topic + " " + message);

        // The breadcrumb metadata maps the topic to the raw payload byte array, not its text.
        Map pairs = MapsKt.mapOf(new Pair<>(topic, message.getPayload()));
        Log2.get().leaveBreadcrumb(BreadcrumbType.STATE, "Message Arrived", pairs);

        // A payload that is not a JSON object throws JSONException out of messageArrived.
        String payload = message.toString();
        JSONObject obj = new JSONObject(payload);

        // Messages without both title and message are dropped without notice. A null topic becomes
        // an empty notification title.
        if (obj.has("title") && obj.has("message")) {
            String title = topic == null
                    ? "" : topic;
            String msgTitle = obj.getString("title");
            String msgBody = obj.getString("message");
            PushNotification notification = new PushNotification(title, msgTitle, msgBody);
            callback.invoke(notification);
        }
    }
}
