/*
 * Wraps a Kotlin lambda as a LiveData Observer whose equals and hashCode come from the wrapped
 * lambda, so two wrappers of the same lambda compare equal.
 */
package com.lanlelix.sig.setting

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class SettingObserver(private val function: (data: Any?) -> Unit) : Observer<Any?> ,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Null or anything that is not both an Observer and a FunctionAdapter is unequal.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return this.functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
