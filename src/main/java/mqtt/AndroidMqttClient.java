package mqtt;

import android.app.Notification;
import android.content.Context;

import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttMessageListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * The push client's MQTT connection (in the shipped app a fork of Paho's Android service client,
 * which keeps {@link #notification} in the foreground while connected). The broker's address is
 * not in the code: it is the setting {@code push.url}.
 */
public final class AndroidMqttClient {
    public final Context context;
    public Notification notification;
    public int notificationId;
    private final MqttAsyncClient client;

    public AndroidMqttClient(Context context, String clientId) {
        this.context = context;
        try {
            // Without the push.url system property the loopback default is used. MemoryPersistence
            // keeps in-flight message state only while the process lives.
            this.client = new MqttAsyncClient(System.getProperty("push.url", "tcp://127.0.0.1:1883"), clientId, new MemoryPersistence());
        } catch (MqttException e) {
            // A client that cannot be built, for example from a malformed server URI, fails
            // construction unchecked.
            throw new IllegalStateException(e);
        }
    }

    public void setCallback(MqttCallback callback) {
        client.setCallback(callback);
    }

    public IMqttToken connect(MqttConnectOptions options, Object userContext, IMqttActionListener listener) {
        try {
            return client.connect(options, userContext, listener);
        } catch (MqttException e) {
            // A synchronous failure reaches the same listener as an asynchronous one, with a null
            // token, and the caller gets null. A null listener turns this into a
            // NullPointerException.
            listener.onFailure(null, e);
            return null;
        }
    }

    public void setBufferOpts(DisconnectedBufferOptions options) {
        client.setBufferOpts(options);
    }

    public boolean isConnected() {
        return client.isConnected();
    }

    public IMqttToken subscribe(String topic, int qos, Object userContext, IMqttActionListener listener, IMqttMessageListener messageListener) {
        try {
            return client.subscribe(topic, qos, userContext, listener, messageListener);
        } catch (MqttException e) {
            // Same contract as connect: the failure goes to the listener and null is returned.
            listener.onFailure(null, e);
            return null;
        }
    }

    public IMqttToken unsubscribe(String topic) {
        try {
            return client.unsubscribe(topic);
        } catch (MqttException e) {
            // An unsubscribe failure is swallowed and null returned, so the caller cannot tell it
            // from other null results.
            return null;
        }
    }
}
