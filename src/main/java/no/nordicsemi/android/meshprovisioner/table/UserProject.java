/*
 * A Serializable holder whose constructor takes all nine fields, id included. The class itself
 * never assigns or derives a value, so every field holds what the caller passed.
 */
package no.nordicsemi.android.meshprovisioner.table;

import java.io.Serializable;

/**
 * A project of the user (user_project); networks are grouped under projects. id is the server's
 * project id.
 */
public class UserProject implements Serializable {

    private int id;
    private int uid;
    /**
     * An int flag, not a boolean. Any value is accepted, and how it is read is left to callers.
     */
    private int isDefault;
    private String image;
    private String chartImage;
    private String name;
    private String remark;
    /**
     * A long stored as given; no unit conversion happens here.
     */
    private long date;
    /**
     * An int flag like isDefault, with no range check.
     */
    private int isHidden;

    /**
     * Unlike the constructors of the other tables here, id is a parameter, so a new instance
     * carries the caller's id instead of 0.
     */
    public UserProject(int id, int uid, int isDefault, String image, String chartImage, String name, String remark, long date, int isHidden) {
        this.id = id;
        this.uid = uid;
        this.isDefault = isDefault;
        this.image = image;
        this.chartImage = chartImage;
        this.name = name;
        this.remark = remark;
        this.date = date;
        this.isHidden = isHidden;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getIsDefault() {
        // Returns the raw int. Comparing it with a particular value is left to the caller.
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getChartImage() {
        return chartImage;
    }

    public void setChartImage(String chartImage) {
        this.chartImage = chartImage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getIsHidden() {
        return isHidden;
    }

    public void setIsHidden(int isHidden) {
        this.isHidden = isHidden;
    }
}
