/*
 * Gson type token that keeps the List<Int> element type for deserializing generic lists.
 */
package com.lanlelix.sig.device.setting.light.d4i

import com.google.gson.reflect.TypeToken

class BankTypeStrListTypeToken : TypeToken<List<Int>>() {
}
