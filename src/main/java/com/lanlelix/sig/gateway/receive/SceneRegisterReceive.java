package com.lanlelix.sig.gateway.receive;

import com.lanlelix.sig.util.LogUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

/**
 * <p>
 * SceneRegisterStatus is an unacknowledged message used to report the current state
 * of the Scene Register state of an element.
 * The response to the Scene Get message is a Scene Register Status message.
 * <p>
 * <p>
 * 参数：
 * Status 1 byte: The status code for the last operation
 * Current Scene 2 bytes: a value of the Current Scene field of the Scene Register Status message
 * Scenes variable: a list of scenes stored within an element
 */
public final class SceneRegisterReceive extends BaseReceiveMessage {

    /**
     * Covers the status byte plus the two-byte current scene; anything past these is the scene
     * list.
     */
    private static final int SCENE_REGISTER_STATUS_MANDATORY_LENGTH = 3;
    //操作状态
    private int status;
    //当前场景
    private int mCurrentScene;
    //场景集合
    private int[] mSceneList;

    public SceneRegisterReceive(final MeshMessage meshMessage) {
        super(meshMessage);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters() {
        LogUtil.i("Received scene register status from: ");
        // A payload of fewer than 3 bytes makes get or getShort throw BufferUnderflowException.
        final ByteBuffer buffer = ByteBuffer.wrap(getParameters()).order(ByteOrder.LITTLE_ENDIAN);
        buffer.position(0);
        status = buffer.get() & 0xFF;
        // The mask turns the signed short into 0..65535.
        mCurrentScene = buffer.getShort() & 0xFFFF;

        if (buffer.limit() > SCENE_REGISTER_STATUS_MANDATORY_LENGTH) {
            // Each scene takes two bytes and an odd trailing byte is dropped; e.g. 8 bytes give (8
            // - 3) / 2 = 2 scenes.
            int size = (buffer.limit() - SCENE_REGISTER_STATUS_MANDATORY_LENGTH) / 2;
            // Stays null when the payload is exactly 3 bytes.
            mSceneList = new int[size];
            for (int i = 0; i < size; i++) {
                int scene = buffer.getShort() & 0xFFFF;
                mSceneList[i] = scene;
            }
        }
    }

    public final int getStatus() {
        return status;
    }

    public final int getCurrentScene() {
        return mCurrentScene;
    }

    /**
     * Returns the field itself rather than a copy, and null when no scenes were sent.
     */
    public int[] getSceneList() {
        return mSceneList;
    }
}
