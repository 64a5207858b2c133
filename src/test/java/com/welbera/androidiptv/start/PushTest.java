package com.welbera.androidiptv.start;

import static org.junit.Assert.assertEquals;

import android.view.View;

import io.moquette.broker.Server;
import io.moquette.broker.config.FluentConfig;

import java.net.ServerSocket;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import portal.PortalHolder;

/** A push on the user's topic (an MQTT broker on 127.0.0.1, the setting push.url) tells of a new message and reloads the open messages. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private Server broker;

    @Before
    public void startBroker() throws Exception {
        int port;
        // Binding port 0 gets a free port from the system; it is released at once so the broker
        // can take it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        broker = new Server();
        broker.startServer(new FluentConfig().host("127.0.0.1").port(port).disablePersistence().disableTelemetry().allowAnonymous().build());
        // The app reads the broker address from this property, so it must be set before the main
        // screen starts.
        System.setProperty("push.url", "tcp://127.0.0.1:" + port);
    }

    @After
    public void stopBroker() {
        // Cleared first so no later test picks up the address of a broker that is being stopped.
        System.clearProperty("push.url");
        broker.stopServer();
    }

    @Test
    public void aPushOnTheUsersTopicShowsTheNewMessage() throws Exception {
        AppDriver driver = MainScreenTest.toMainScreen();
        View messages = MessagesTest.openMessages(driver);

        // The portal holds the new message before any push, so the reload the push triggers can
        // list it.
        PortalHolder.portal().addMessage("The guide has new programmes.");
        MqttClient operator = new MqttClient(System.getProperty("push.url"), "operator", new MemoryPersistence());
        operator.connect();
        byte[] push = "{\"title\":\"Messages\",\"message\":\"A new message\"}".getBytes("UTF-8");
        // the app subscribes once its broker connection is up: the user's push is sent until the list shows the message
        driver.waitUntil(() -> {
            try {
                // QoS 0 and not retained: a push sent before the app subscribes is lost, so it is
                // published again on every round.
                operator.publish("member", push, 0, false);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            // Five steps give the app time to receive the push and reload between two publishes.
            for (int i = 0; i < 5; i++) driver.step();
            return AppDriver.texts(messages).contains("The guide has new programmes.");
        });
        assertEquals("You have received a new message", String.valueOf(ShadowToast.getTextOfLatestToast()));
        operator.disconnect();
        operator.close();
    }
}
