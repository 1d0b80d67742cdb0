/*
 * Pairs a LightSensorElement with its SelectLightSensorItemBean; both fields stay mutable.
 */
package com.lanlelix.sig.bean

import no.nordicsemi.android.meshprovisioner.table.LightSensorElement

class LightSensorBean(var lightSensorElement: LightSensorElement,var selectLightSensorItemBean: SelectLightSensorItemBean) {

}
