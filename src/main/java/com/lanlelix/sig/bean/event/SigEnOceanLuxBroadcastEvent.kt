/*
 * Wraps one read-only SigOceanLux value, set once at construction.
 */
package com.lanlelix.sig.bean.event

import no.nordicsemi.android.meshprovisioner.table.SigOceanLux

class SigEnOceanLuxBroadcastEvent(val sigOceanLux: SigOceanLux)
