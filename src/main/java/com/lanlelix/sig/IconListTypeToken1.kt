/*
 * Captures the generic type List<IconData?>? so Gson can deserialize a JSON array of icons.
 */
package com.lanlelix.sig

import com.google.gson.reflect.TypeToken
import com.lanlelix.sig.bean.http.IconData

class IconListTypeToken1 : TypeToken<List<IconData?>?>() {
}
