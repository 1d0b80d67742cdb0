/*
 * Pairs a MotionSensorElement with a SelectLightSensorItemBean, reusing the light-sensor selection
 * type.
 */
package com.lanlelix.sig.bean

import no.nordicsemi.android.meshprovisioner.table.MotionSensorElement

class MotionSensorBean (var motionSensorElement: MotionSensorElement,var selectLightSensorItemBean: SelectLightSensorItemBean) {

}
