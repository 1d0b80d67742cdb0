/*
 * Serializable holder for an entry with an id, a main and a second identifier each paired with a
 * description, and a level; the accessors read and write fields with no checks.
 */
package no.nordicsemi.android.meshprovisioner.table;

import java.io.Serializable;

public class NCSLevel implements Serializable {

    private int id;
    private int mainId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMainId() {
        return mainId;
    }

    public void setMainId(int mainId) {
        this.mainId = mainId;
    }

    public int getSecondId() {
        return secondId;
    }

    public void setSecondId(int secondId) {
        this.secondId = secondId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getMainDescription() {
        return mainDescription;
    }

    public void setMainDescription(String mainDescription) {
        this.mainDescription = mainDescription;
    }

    public String getSecondDescription() {
        return secondDescription;
    }

    public void setSecondDescription(String secondDescription) {
        this.secondDescription = secondDescription;
    }

    /**
     * Declared after the accessors, which Java allows; unset ints default to 0 and unset strings
     * to null.
     */
    private int secondId;

    private int level;

    private String mainDescription;

    private String secondDescription;

}
