/*
 * Holds one read-only Boolean flag, fixed when the object is built.
 */
package com.lanlelix.sig.bean.event

class RemoveMainObserverEvent(val isSubscription: Boolean)
