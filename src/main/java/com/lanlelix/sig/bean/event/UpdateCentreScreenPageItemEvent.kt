/*
 * Fixed type and objectId; light and cct default to -1, and onOff defaults to 0.
 */
package com.lanlelix.sig.bean.event

class UpdateCentreScreenPageItemEvent(val type: Int ,val objectId : Int,var light : Int = -1, var cct : Int = -1,var onOff : Int = 0)
