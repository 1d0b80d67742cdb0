// Stand-in for the mesh library's IvIndex: an IV index with its update flag and the time it was taken.
package no.nordicsemi.android.meshprovisioner;

import java.util.Calendar;

public class IvIndex {

    private final int ivIndex;
    private final boolean isIvUpdateActive;
    private final Calendar transitionDate;

    public IvIndex(final int ivIndex, final boolean isIvUpdateActive, final Calendar transitionDate) {
        this.ivIndex = ivIndex;
        this.isIvUpdateActive = isIvUpdateActive;
        this.transitionDate = transitionDate;
    }

    public int getIvIndex() {
        return ivIndex;
    }

    public boolean isIvUpdateActive() {
        return isIvUpdateActive;
    }

    public Calendar getTransitionDate() {
        return transitionDate;
    }

    @Override
    public String toString() {
        return "IV Index: " + ivIndex + ", IV Update Active: " + isIvUpdateActive;
    }
}
