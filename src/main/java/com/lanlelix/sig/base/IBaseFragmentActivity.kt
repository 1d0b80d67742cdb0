/*
 * Declares a layout id getter and an initCreate hook for implementers.
 */
package com.lanlelix.sig.base

interface IBaseFragmentActivity {
    fun getLayoutId(): Int
    fun initCreate()
}
