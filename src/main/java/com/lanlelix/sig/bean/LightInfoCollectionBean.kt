/*
 * Mutable record joining a nullable mesh node and a nullable light element with a send status,
 * which is 0 unless another value is passed in.
 */
package com.lanlelix.sig.bean

import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.SigNode

data class LightInfoCollectionBean(var sigNode: SigNode?, var lightElement: LightElement?,var sendStatue:Int=0) //sendStatue 发送状态，默认0
