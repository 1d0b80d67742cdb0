/*
 * Pairs a light element with its sig node and a selection flag that starts false.
 */
package com.lanlelix.sig.bean

import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.SigNode

class CreateSceneRoomLightElement(var isSelect: Boolean = false,// 表示灯具属于哪个sigNode
                                           var sigNode: SigNode, var lightElement: LightElement
)
