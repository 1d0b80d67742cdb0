/*
 * Empty class with no fields, so instances differ only by identity.
 */
package com.lanlelix.sig.bean.event

class HiddenRGBWSettingEvent {
}
