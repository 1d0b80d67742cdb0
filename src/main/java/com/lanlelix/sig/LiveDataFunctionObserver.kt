/*
 * Equality and hash code follow the wrapped function, so two wrappers around the same function
 * count as one observer, for example when removing it from LiveData.
 */
package com.lanlelix.sig

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 *
 * 将函数包装成 LiveData 的 Observer
 *
 */
internal  class LiveDataFunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate() = function

    /**
     * Any other Observer that is also a FunctionAdapter is compared by its delegate, not by
     * identity.
     */
    override fun equals(other: kotlin.Any?): Boolean {
        return if (other is Observer<*> &&
            other is FunctionAdapter) {
            this.getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun onChanged(it: Any?) {
        function.invoke(it)
    }


    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

}
