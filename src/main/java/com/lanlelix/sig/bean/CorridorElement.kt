package com.lanlelix.sig.bean

import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.MotionSensorElement
import no.nordicsemi.android.meshprovisioner.table.SigNode

/**
 * Aisle Lights
 * sigNode node
 * lightElement Element list
 * motionSensorElement Sensor element list*/

data class CorridorElement(
    var sigNode: SigNode,
    val lightElement: List<LightElement>,
    var motionSensorElement: List<MotionSensorElement>?
)
