/*
 * Serializable holder for one MQTT connection: host, token, publish and subscribe topics, status
 * and user index. Equality and hashing use only the token's client id and the publish topic. So
 * two items with the same client and publish topic are equal even when host, status, subscribe
 * topic or user index differ.
 */
package com.lanlelix.sig.gateway.model;

import java.io.Serializable;

import org.eclipse.paho.client.mqttv3.IMqttToken;

public class ClientItem  implements Serializable{
    private static final long serialVersionUID = 3015854360583002894L;
    private String host;
    private IMqttToken iMqttToken;
    private String topicPublish;
    private String topicSubscribe;
    private int status;
    private int userIndex;

    public ClientItem(String host, IMqttToken iMqttToken, String topicSubscribe, String topicPublish, int status, int userIndex) {
        this.host = host;
        this.iMqttToken = iMqttToken;
        this.topicSubscribe = topicSubscribe;
        this.topicPublish = topicPublish;
        this.status = status;
        this.userIndex = userIndex;
    }

    public String getTopicSubscribe() {
        return topicSubscribe;
    }

    public void setTopicSubscribe(String topicSubscribe) {
        this.topicSubscribe = topicSubscribe;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public IMqttToken getiMqttToken() {
        return iMqttToken;
    }

    public void setiMqttToken(IMqttToken iMqttToken) {
        this.iMqttToken = iMqttToken;
    }

    public String getTopicPublish() {
        return topicPublish;
    }

    public void setTopicPublish(String topicPublish) {
        this.topicPublish = topicPublish;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUserIndex() {
        return userIndex;
    }

    public void setUserIndex(int userIndex) {
        this.userIndex = userIndex;
    }


    @Override
    public boolean equals(Object obj) {
        // A null or non-ClientItem argument gives false; a null token, token client or publish
        // topic on either side throws NullPointerException.
        if (!(obj instanceof ClientItem)) return false;
        ClientItem user = (ClientItem) obj;
        return iMqttToken.getClient().getClientId().equals(user.getiMqttToken().getClient().getClientId())
                && topicPublish.equals(user.topicPublish);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal items hash alike in sets and maps.
        return 31 * iMqttToken.getClient().getClientId().hashCode() + topicPublish.hashCode();
    }
}
