/*
 * Serializable holder of a single optional, mutable SigPublisher, which is null by default.
 */
package com.lanlelix.sig.bean

import java.io.Serializable
import no.nordicsemi.android.meshprovisioner.table.SigPublisher

class HomeRoomEmergencyBean(var sigPublisher: SigPublisher? = null) : Serializable
