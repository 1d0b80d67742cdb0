/*
 * Provides a static initialization hook that takes a Context and does nothing.
 */
package com.lanlelix.sig;

import android.content.Context;

public class DebugHelper {

    public static void initUmeng(Context context) {

    }
}
