/*
 * Marker class with no state, so instances compare only by identity.
 */
package com.lanlelix.sig.bean.event

class MainConnectMeshEvent
