package com.lanlelix.sig.bean

import no.nordicsemi.android.meshprovisioner.table.DaliBank

//dali灯的status和bank信息
data class LightDali(var daliGeneralStatus:Int,var daliBank: DaliBank? = null)
