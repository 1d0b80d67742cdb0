/*
 * Pairs a LightElement with its LightElementExt so both travel as one value. The fields are public
 * and set independently, so either can be null until assigned, and toString then prints "null" for
 * it.
 */
package no.nordicsemi.android.meshprovisioner.table;

public class LightElementExtVo {
    public LightElement lightElement;

    public LightElementExt lightElementExt;

    public LightElement getLightElement() {
        return lightElement;
    }

    public void setLightElement(LightElement lightElement) {
        this.lightElement = lightElement;
    }

    public LightElementExt getLightElementExt() {
        return lightElementExt;
    }

    public void setLightElementExt(LightElementExt lightElementExt) {
        this.lightElementExt = lightElementExt;
    }

    @Override
    public String toString() {
        return "LightElementExtVo{" +
                "lightElement=" + lightElement +
                ", lightElementExt=" + lightElementExt +
                '}';
    }
}
