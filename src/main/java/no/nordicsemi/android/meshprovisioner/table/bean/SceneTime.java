/*
 * Pairs a time value with a scene id and a fade time, and carries them as a Parcelable. The Parcel
 * holds three ints in the order time, scene id, fade time, and the reader and writer must keep
 * that order.
 */
package no.nordicsemi.android.meshprovisioner.table.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Bean就是javabean的简写，其特征是有一些私有属性，有get/set方法，有构造方法。
 */
public class SceneTime implements Parcelable {
    private static final long serialVersionUID = -8906785782201266137L;
    private int time;
    private int timeSceneId;//场景id
    private int fadeTime;//过渡时间

    public final static Creator<SceneTime> CREATOR = new Creator<SceneTime>() {
        @Override
        public SceneTime createFromParcel(Parcel in) {
            return new SceneTime(in);
        }

        @Override
        public SceneTime[] newArray(int size) {
            return new SceneTime[size];
        }
    };

    /**
     * The read order has to match writeToParcel exactly, or the time, id and fade values would
     * land in the wrong fields.
     */
    protected SceneTime(Parcel in) {
        this.time = in.readInt();
        this.timeSceneId = in.readInt();
        this.fadeTime = in.readInt();
    }

    public SceneTime(int time, int timeSceneId, int fadeTime) {
        this.time = time;
        this.timeSceneId = timeSceneId;
        this.fadeTime = fadeTime;
    }

    /**
     * Without a fade time argument, fadeTime is set to 0.
     */
    public SceneTime(int time, int timeSceneId) {
        this.time = time;
        this.timeSceneId = timeSceneId;
        this.fadeTime = 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.time);
        dest.writeInt(this.timeSceneId);
        dest.writeInt(this.fadeTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getTimeSceneId() {
        return timeSceneId;
    }

    public void setTimeSceneId(int timeSceneId) {
        this.timeSceneId = timeSceneId;
    }

    public int getFadeTime() {
        return fadeTime;
    }

    public void setFadeTime(int fadeTime) {
        this.fadeTime = fadeTime;
    }
}
