/*
 * Carries one Boolean telling whether all nodes are expanded; it is not a data class.
 */
package com.lanlelix.sig.bean.event

 class BaseNodeExpandChangedEvent(val  isAllExpand:Boolean)
