/*
 * A Serializable holder of six profile columns. They are all filled by the one constructor and
 * changed only through setters, and nothing is derived.
 */
package no.nordicsemi.android.meshprovisioner.table;

import java.io.Serializable;

/**
 * A one-key settings profile (sig_profile), keyed by profileId. profile holds the settings as JSON.
 */
public class SigProfile implements Serializable {

    private int uid;
    private int nid;
    private int profileId;
    /**
     * Any int is accepted; this class checks no values.
     */
    private int type;
    private String name;
    /**
     * Raw JSON text. It is not parsed or checked here, so malformed content is found only when
     * read elsewhere.
     */
    private String profile;

    /**
     * There is no no-arg constructor, so each instance starts with all six values given by the
     * caller.
     */
    public SigProfile(int uid, int nid, int profileId, int type, String name, String profile) {
        this.uid = uid;
        this.nid = nid;
        this.profileId = profileId;
        this.type = type;
        this.name = name;
        this.profile = profile;
    }


    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getNid() {
        return nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public int getProfileId() {
        return profileId;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }
}
