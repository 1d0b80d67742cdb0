/*
 * Holds no fields, and creating one takes no arguments.
 */
package com.lanlelix.sig.bean.event

class UpdateDeviceSettingEvent
