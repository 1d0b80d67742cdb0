/*
 * Immutable record pairing a numeric setting code with a display name and a setting string.
 */
package com.lanlelix.sig.bean

data class LanguageBean(val settingCode: Int, val showName: String, val settingStr: String)
