/*
 * Lists the static OOB types with their short codes and turns a type into readable text.
 */
package no.nordicsemi.android.meshprovisioner.utils;

public enum StaticOOBType {

    STATIC_OOB_AVAILABLE((short) 0x01);

    private static final String TAG = StaticOOBType.class.getSimpleName();
    private short staticOobType;

    StaticOOBType(final short staticOobType) {
        this.staticOobType = staticOobType;
    }

    public short getStaticOobType() {
        return staticOobType;
    }

    /**
     * The one constant maps to the available text, and a null argument makes the switch throw
     * NullPointerException.
     */
    public static String parseStaticOOBActionInformation(final StaticOOBType staticOOBType) {
        switch (staticOOBType) {
            case STATIC_OOB_AVAILABLE:
                return "Static OOB Actions available";
            default:
                return "Static OOB Actions unavailable";
        }
    }
}
