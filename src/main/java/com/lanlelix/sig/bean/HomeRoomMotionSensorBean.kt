/*
 * Serializable holder of an optional SigPublisher and a motion sensor count that defaults to zero.
 */
package com.lanlelix.sig.bean

import java.io.Serializable
import no.nordicsemi.android.meshprovisioner.table.SigPublisher

class HomeRoomMotionSensorBean(var sigPublisher: SigPublisher? = null,var motionSensorCount: Int = 0) :
    Serializable
