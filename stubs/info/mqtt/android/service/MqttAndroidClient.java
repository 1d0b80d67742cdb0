// Stand-in for info.mqtt.android.service.MqttAndroidClient: the same calls, handed on to Paho's MqttAsyncClient in the app's process.
package info.mqtt.android.service;

import android.content.Context;

import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * connect, subscribe, publish, disconnect and the callback are Paho's own. Messages in flight are
 * kept in memory, so nothing is written to the app's files.
 */
public class MqttAndroidClient extends MqttAsyncClient {

    public MqttAndroidClient(Context context, String serverURI, String clientId) throws MqttException {
        super(serverURI, clientId, new MemoryPersistence());
    }

    /**
     * Never throws: a client that is still connected or disconnecting is closed by force, and one
     * already closed is left as it is.
     */
    @Override
    public void close() {
        try {
            super.close(true);
        } catch (MqttException e) {
            // already closed
        }
    }
}
