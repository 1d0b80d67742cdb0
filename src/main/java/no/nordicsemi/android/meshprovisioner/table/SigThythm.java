/*
 * Describes one SigThythm entry: identifiers, a name, a type code and an ordered list of
 * ThythmPoint values, passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle fields in the same sequence, or every value after the first
 * mismatch is read into the wrong field. copy2Object builds a new instance with a new list that
 * holds the same point objects. getPointTypeByScene maps a SigScene's type code onto the pointType
 * value.
 */
package no.nordicsemi.android.meshprovisioner.table;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.meshprovisioner.table.bean.ThythmPoint;

/**
 * 律动
 */
public class SigThythm implements Parcelable {
    /**
     * 数据库id
     */
    private int id;
    private int nid;//网络id

    private String name;

    private int sceneId;

    private int rhythmId;

    /**
     * transitionEffect (deprecated)
     */
    @Deprecated
    private int transitionEffect;

    /**
     * 点类型。
     * 0:普通,1:节拍
     *
     * @see no.nordicsemi.android.meshprovisioner.table.bean.ThythmPoint
     */
    private int pointType;

    /**
     * 类型
     * <p>
     * “律动”的类型。此字段的值与下面的场景类型相同，但扩展后包括节拍。
     * - 0x00：没有场景分配的电平
     * - 0x01-0xFFFF：场景状态
     * <p>
     * - 0x0001：家
     * - 0X0002：外出
     * - 0x0003：梦想
     * - 0x0004：游览
     * - 0X0005：音乐
     * - 0x0006：电影
     * - 0x0007：阅读
     * - 0x0008：Rhythm
     * - 0x0009：Music Beat Rhythm
     */
    private int type;

    public List<ThythmPoint> getValues() {
        return values;
    }

    public void setValues(List<ThythmPoint> values) {
        this.values = values;
    }

    /**
     * Null after the no-argument constructor until setValues runs; copy2Object iterates this list
     * and throws NullPointerException if it is still null.
     */
    private List<ThythmPoint> values;

    public SigThythm() {
    }

    /**
     * The values list is stored by reference, so later changes the caller makes to that list show
     * up in this object.
     */
    public SigThythm(int nid, String name, int sceneId, int rhythmId, int transitionEffect,int pointType,
                     int type, List<ThythmPoint> values) {
        this.nid = nid;
        this.name = name;
        this.sceneId = sceneId;
        this.rhythmId = rhythmId;
        this.transitionEffect = transitionEffect;
        this.pointType = pointType;
        this.type = type;
        this.values = values;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNid() {
        return nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSceneId() {
        return sceneId;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public int getRhythmId() {
        return rhythmId;
    }

    public void setRhythmId(int rhythmId) {
        this.rhythmId = rhythmId;
    }

    public int getTransitionEffect() {
        return transitionEffect;
    }

    public void setTransitionEffect(int transitionEffect) {
        this.transitionEffect = transitionEffect;
    }

    public int getPointType() {
        return pointType;
    }

    public void setPointType(int pointType) {
        this.pointType = pointType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 根据场景获取节奏点类型
     * See {@link #pointType}
     */
    public static int getPointTypeByScene(SigScene sigScene) {
        // A null scene gives 0. Scene type 8 or 9 gives 1, the beat point type. Any other type,
        // for example 5, gives 0.
        if (sigScene == null) return 0;
        if (sigScene.getSceneType() == 8 || sigScene.getSceneType() == 9)
            return 1;
        else
            return 0;
    }

    /**
     * 复制“律动”
     *
     * @param sigThythm 待复制的“律动”
     */
    public static SigThythm copy2Object(SigThythm sigThythm) {
        // The source must be non-null; every scalar field, including id, is copied, so the copy
        // has the same database id.
        SigThythm newObject = new SigThythm();
        newObject.setId(sigThythm.getId());
        newObject.setNid(sigThythm.getNid());
        newObject.setName(sigThythm.getName());
        newObject.setType(sigThythm.getType());
        newObject.setPointType(sigThythm.getPointType());
        newObject.setRhythmId(sigThythm.getRhythmId());
        newObject.setSceneId(sigThythm.getSceneId());
        newObject.setTransitionEffect(sigThythm.getTransitionEffect());

        List<ThythmPoint> newPointList = new ArrayList<>();
        // Only the list is new: each ThythmPoint object is shared, so editing a point through the
        // copy also changes the original.
        for (ThythmPoint point : sigThythm.getValues()) {
            newPointList.add(point);
        }
        newObject.setValues(newPointList);
        return newObject;
    }

    private static final long serialVersionUID = 8588970796497097301L;

    @Override
    public int describeContents() {
        // 0 signals that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is id, nid, name, sceneId, rhythmId, pointType, transitionEffect, type,
        // values. pointType is written before transitionEffect, unlike the field declaration
        // order, and the Parcel constructor must mirror this.
        dest.writeInt(this.id);
        dest.writeInt(this.nid);
        dest.writeString(this.name);
        dest.writeInt(this.sceneId);
        dest.writeInt(this.rhythmId);
        dest.writeInt(this.pointType);
        dest.writeInt(this.transitionEffect);
        dest.writeInt(this.type);
        dest.writeTypedList(this.values);
    }

    /**
     * Used only through CREATOR; it reads fields in exactly the order writeToParcel wrote them.
     */
    protected SigThythm(Parcel in) {
        this.id = in.readInt();
        this.nid = in.readInt();
        this.name = in.readString();
        this.sceneId = in.readInt();
        this.rhythmId = in.readInt();
        this.pointType = in.readInt();
        this.transitionEffect = in.readInt();
        this.type = in.readInt();
        // Points are rebuilt with ThythmPoint.CREATOR, so that class must stay Parcelable and
        // match what writeTypedList wrote.
        this.values = in.createTypedArrayList(ThythmPoint.CREATOR);
    }

    /**
     * Android looks up this public static field by the name CREATOR to unparcel instances, so it
     * must keep that name.
     */
    public static final Parcelable.Creator<SigThythm> CREATOR = new Parcelable.Creator<SigThythm>() {
        @Override
        public SigThythm createFromParcel(Parcel source) {
            return new SigThythm(source);
        }

        @Override
        public SigThythm[] newArray(int size) {
            return new SigThythm[size];
        }
    };
}
