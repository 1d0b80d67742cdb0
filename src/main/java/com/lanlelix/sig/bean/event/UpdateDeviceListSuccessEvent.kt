/*
 * Has no fields, so any two instances hold the same empty state.
 */
package com.lanlelix.sig.bean.event

class UpdateDeviceListSuccessEvent
