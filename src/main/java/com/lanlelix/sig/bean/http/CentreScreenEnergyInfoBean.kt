package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

/*
*  能源信息
* */

class CentreScreenEnergyInfoBean (
    val data: EnergyInfo
) : BaseResponse()
