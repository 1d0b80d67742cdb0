/*
 * Carries one Long screen time; as a data class it compares by that value.
 */
package com.lanlelix.sig.bean.event

data class CentreScreenTimeEvent(val screenTime: Long)
