/*
 * Carries one integer switch id, compared by value because it is a data class.
 */
package com.lanlelix.sig.bean.event

data class MainSwitchFragment(val switchId: Int)
