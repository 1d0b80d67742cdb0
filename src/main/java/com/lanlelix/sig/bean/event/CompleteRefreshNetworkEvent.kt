/*
 * Marker class with no fields, so instances compare only by identity.
 */
package com.lanlelix.sig.bean.event

class CompleteRefreshNetworkEvent
