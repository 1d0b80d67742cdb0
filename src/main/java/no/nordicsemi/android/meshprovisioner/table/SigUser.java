/*
 * A Serializable holder of login data. All six fields come from the constructor or setters, and
 * this class computes and changes nothing.
 */
package no.nordicsemi.android.meshprovisioner.table;

import java.io.Serializable;

/**
 * The logged-in user (sig_user), keyed by email. It is saved after login and read back at start.
 */
public class SigUser implements Serializable {

    private String email;
    private String name;
    private String password;
    /**
     * Stored as passed in; the class neither refreshes nor checks it.
     */
    private String token;
    private int uid;
    /**
     * Identify blinks sent to a device; 0 means the default is used.
     */
    private int identifyCount;

    /**
     * Every field, identifyCount included, must be given. Passing 0 for identifyCount selects the
     * default.
     */
    public SigUser(String email, String name, String password, String token, int uid, int identifyCount) {
        this.email = email;
        this.name = name;
        this.password = password;
        this.token = token;
        this.uid = uid;
        this.identifyCount = identifyCount;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getIdentifyCount() {
        // Returns the stored value as is, 0 included. Replacing 0 with the default is left to the
        // caller.
        return identifyCount;
    }

    public void setIdentifyCount(int identifyCount) {
        this.identifyCount = identifyCount;
    }
}
