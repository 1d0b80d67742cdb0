/*
 * Holds one publisher record (addresses, type, image, name, nid, subscriptions, control settings)
 * that can be passed between Android components as a Parcelable. The three public constructors
 * fill whatever fields they are not given with zeros, empty strings or empty lists. writeToParcel
 * and the Parcel constructor must handle the same fields in the same order. isAllNCS and
 * hasBindScene read no cached state: they branch on publishType and query the database accessors
 * of MeshNetworkDb on each call.
 */
package no.nordicsemi.android.meshprovisioner.table;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb;
import no.nordicsemi.android.meshprovisioner.table.bean.SigSubscriptions;

public class SigPublisher implements Parcelable {

    private static final long serialVersionUID = -62127733247395569L;

    /**
     * Set by no constructor, so it stays 0 until setId is called or the object is read from a
     * Parcel.
     */
    private int id;

    private int publishId;

    private int publishAddress;

    private int publishType;

    private String image;

    private int imageType;

    private String name;

    /**
     * Passed with an address to every database lookup in isAllNCS and hasBindScene.
     */
    private int nid;
    /**
     * 每个SigPublisher可以拥有多个订阅组
     */
    private List<SigSubscriptions> subscriptions;

    /**
     * A long, so it goes through writeLong/readLong, not the int methods.
     */
    private long configId;
    private int configFlag;

    /**
     * Neither control zone list is written to the Parcel, so an instance made by CREATOR has both
     * set to null.
     */
    private List<ControlZone> controlZones;
    private List<ControlZone> controlByZones;

    private int controlPublishAddress;

    private String corridorSetting;

    private int hide;

    /**
     * Set by no constructor and never parceled; it is filled only through setSigNodeList or the
     * lazy getter.
     */
    private List<SigNode> sigNodeList;

    /**
     * Stores every list argument as given, including null; id and publishId in the other
     * constructors stay 0, but here only id and sigNodeList keep their defaults.
     */
    public SigPublisher(int publishId, int publishAddress, int publishType, String image, int imageType, String name, int nid, List<SigSubscriptions> subscriptions
            , long configId, int configFlag, List<ControlZone> controlZones, List<ControlZone> controlByZones, int controlPublishAddress, String corridorSetting, int hide) {
        this.publishId = publishId;
        this.publishAddress = publishAddress;
        this.publishType = publishType;
        this.image = image;
        this.imageType = imageType;
        this.name = name;
        this.nid = nid;
        this.subscriptions = subscriptions;
        this.configId = configId;
        this.configFlag = configFlag;
        this.controlZones = controlZones;
        this.controlByZones = controlByZones;
        this.controlPublishAddress = controlPublishAddress;
        this.corridorSetting = corridorSetting;
        this.hide = hide;
    }

    /**
     * Uses the caller's image and subscriptions but resets the config and control fields: both
     * zone lists start empty, corridorSetting is "" and hide is 0.
     */
    public SigPublisher(int publishAddress, int publishType, String image, int imageType, String name, int nid, List<SigSubscriptions> subscriptions) {
        this.publishAddress = publishAddress;
        this.publishType = publishType;
        this.image = image;
        this.imageType = imageType;
        this.name = name;
        this.nid = nid;
        this.subscriptions = subscriptions;
        this.configId = 0;
        this.configFlag = 0;
        this.controlZones = new ArrayList<>();
        this.controlByZones = new ArrayList<>();
        this.controlPublishAddress = 0;
        this.corridorSetting = "";
        this.hide = 0;
    }

    /**
     * Like the constructor above, but image is "" and subscriptions is a new empty list, while
     * hide comes from the caller.
     */
    public SigPublisher(int publishAddress, int publishType, int imageType, String name, int nid, int hide) {
        this.publishAddress = publishAddress;
        this.publishType = publishType;
        this.image = "";
        this.imageType = imageType;
        this.name = name;
        this.nid = nid;
        this.subscriptions = new ArrayList<>();
        this.configId = 0;
        this.configFlag = 0;
        this.controlZones = new ArrayList<>();
        this.controlByZones = new ArrayList<>();
        this.controlPublishAddress = 0;
        this.corridorSetting = "";
        this.hide = hide;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a mismatch would shift every
     * later value.
     */
    protected SigPublisher(Parcel in) {
        id = in.readInt();
        publishId = in.readInt();
        publishAddress = in.readInt();
        publishType = in.readInt();
        image = in.readString();
        imageType = in.readInt();
        name = in.readString();
        nid = in.readInt();
        // createTypedArrayList returns null if writeTypedList was given null, so subscriptions can
        // be null after unparceling.
        subscriptions = in.createTypedArrayList(SigSubscriptions.CREATOR);
        configId = in.readLong();
        configFlag = in.readInt();
        controlPublishAddress = in.readInt();
        corridorSetting = in.readString();
        hide = in.readInt();
    }

    /**
     * Any new parceled field has to be added at the same position here and in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(publishId);
        dest.writeInt(publishAddress);
        dest.writeInt(publishType);
        dest.writeString(image);
        dest.writeInt(imageType);
        dest.writeString(name);
        dest.writeInt(nid);
        dest.writeTypedList(subscriptions);
        dest.writeLong(configId);
        dest.writeInt(configFlag);
        dest.writeInt(controlPublishAddress);
        dest.writeString(corridorSetting);
        dest.writeInt(hide);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name to rebuild SigPublisher objects from a Parcel.
     */
    public static final Creator<SigPublisher> CREATOR = new Creator<SigPublisher>() {
        @Override
        public SigPublisher createFromParcel(Parcel in) {
            return new SigPublisher(in);
        }

        @Override
        public SigPublisher[] newArray(int size) {
            return new SigPublisher[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPublishId() {
        return publishId;
    }

    public void setPublishId(int publishId) {
        this.publishId = publishId;
    }

    public int getPublishAddress() {
        return publishAddress;
    }

    public void setPublishAddress(int publishAddress) {
        this.publishAddress = publishAddress;
    }

    public int getPublishType() {
        return publishType;
    }

    public void setPublishType(int publishType) {
        this.publishType = publishType;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getImageType() {
        return imageType;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNid() {
        return nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    /**
     * A null field gives a new empty list that is not stored, so adding to the result then changes
     * nothing on this object.
     */
    public List<SigSubscriptions> getSubscriptions() {
        if (subscriptions == null)
            return new ArrayList<>();
        return subscriptions;
    }

    public void setSubscriptions(List<SigSubscriptions> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public long getConfigId() {
        return configId;
    }

    public void setConfigId(long configId) {
        this.configId = configId;
    }

    public int getConfigFlag() {
        return configFlag;
    }

    public void setConfigFlag(int configFlag) {
        this.configFlag = configFlag;
    }

    /**
     * Returns null for instances read from a Parcel, because the zone lists are not parceled.
     */
    public List<ControlZone> getControlZones() {
        return controlZones;
    }

    public void setControlZones(List<ControlZone> controlZones) {
        this.controlZones = controlZones;
    }

    public List<ControlZone> getControlByZones() {
        return controlByZones;
    }

    public void setControlByZones(List<ControlZone> controlByZones) {
        this.controlByZones = controlByZones;
    }

    public int getControlPublishAddress() {
        return controlPublishAddress;
    }

    public void setControlPublishAddress(int controlPublishAddress) {
        this.controlPublishAddress = controlPublishAddress;
    }

    public String getCorridorSetting() {
        return corridorSetting;
    }

    public void setCorridorSetting(String corridorSetting) {
        this.corridorSetting = corridorSetting;
    }

    public int getHide() {
        return hide;
    }

    public void setHide(int hide) {
        this.hide = hide;
    }

    public static Creator<SigPublisher> getCREATOR() {
        return CREATOR;
    }

    /**
     * Unlike getSubscriptions, the empty list is stored here, so elements added to the result stay
     * on this object.
     */
    public List<SigNode> getSigNodeList() {
        if (sigNodeList == null) {
            sigNodeList = new ArrayList<>();
        }
        return sigNodeList;
    }

    public void setSigNodeList(List<SigNode> sigNodeList) {
        this.sigNodeList = sigNodeList;
    }

    /**
     * Returns true when the publisher's devices are all NCS devices. Type 1 hands the check to the
     * node table using nid and publishAddress. Any other type walks the subscriptions and returns
     * false at the first node whose isNCS is 0. Example: with two subscriptions whose nodes have
     * isNCS 1 and 0, it returns false at the second.
     */
    public boolean isAllNCS() {
        if (publishType == 1) {
            return MeshNetworkDb.getSigNodeDbTransfer().isAllNCSDeviceHasLight(nid, getPublishAddress());
        } else {
            // A null or empty subscription list gives false, not true.
            if (subscriptions != null && subscriptions.size() > 0) {
                // Every subscribed element's node must be an NCS device
                for (SigSubscriptions subscription : subscriptions) {
                    LightElement lightElement = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(nid, subscription.getElementAddress());
                    // An element address with no matching row is skipped, so if no subscription
                    // resolves, the loop ends and the method returns true.
                    if (lightElement == null) continue;
                    // The node is found through the element's own nid and its main unicast, not
                    // the subscribed element address.
                    SigNode sigNode = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(lightElement.getNid(), lightElement.getMainUnicast());
                    // A missing node also counts as passing; only a found node with isNCS 0 fails
                    // the check.
                    if (sigNode != null && sigNode.getIsNCS() == 0) {
                        return false;
                    }
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Only type 2 is queried, and any count above zero gives true. Every other type gives false
     * without a query.
     */
    public boolean hasBindScene() {
        if (publishType == 2) {
            long bindSceneCount = MeshNetworkDb.getSigSceneDbTransfer().selectNeedBindGroupSceneCount(nid, 1, publishAddress);
            return bindSceneCount > 0;
        }
        return false;
    }

    /**
     * Five int fields that are parceled in declaration order; each is plain get/set state with no
     * checks.
     */
    public static class ControlZone implements Parcelable {
        private int configId;
        private int ctrlZoneId;
        private int id;
        private int type;
        private int zoneId;

        public ControlZone(int configId, int ctrlZoneId, int id, int type, int zoneId) {
            this.configId = configId;
            this.ctrlZoneId = ctrlZoneId;
            this.id = id;
            this.type = type;
            this.zoneId = zoneId;
        }

        public int getConfigId() {
            return configId;
        }

        public void setConfigId(int configId) {
            this.configId = configId;
        }

        public int getCtrlZoneId() {
            return ctrlZoneId;
        }

        public void setCtrlZoneId(int ctrlZoneId) {
            this.ctrlZoneId = ctrlZoneId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getZoneId() {
            return zoneId;
        }

        public void setZoneId(int zoneId) {
            this.zoneId = zoneId;
        }

        /**
         * Must read in the same order as writeToParcel below: configId, ctrlZoneId, id, type,
         * zoneId.
         */
        protected ControlZone(Parcel in) {
            configId = in.readInt();
            ctrlZoneId = in.readInt();
            id = in.readInt();
            type = in.readInt();
            zoneId = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(configId);
            dest.writeInt(ctrlZoneId);
            dest.writeInt(id);
            dest.writeInt(type);
            dest.writeInt(zoneId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ControlZone> CREATOR = new Creator<ControlZone>() {
            @Override
            public ControlZone createFromParcel(Parcel in) {
                return new ControlZone(in);
            }

            @Override
            public ControlZone[] newArray(int size) {
                return new ControlZone[size];
            }
        };
    }
}
