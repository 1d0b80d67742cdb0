/*
 * A Gson type token for a nullable list of nullable IconData, so that the element type is kept
 * when an icon array is parsed.
 */
package com.lanlelix.sig

import com.google.gson.reflect.TypeToken
import com.lanlelix.sig.bean.http.IconData

class IconListTypeToken2 : TypeToken<List<IconData?>?>() {
}
