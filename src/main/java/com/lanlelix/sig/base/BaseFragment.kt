/*
 * Base for fragments that build their view either through a view binding or, when the fragment
 * also implements ViewBindingIgnored, by inflating getLayoutId() directly. Once the view exists,
 * onViewCreated runs beforeInitCreate, initCreate and setListener in that order, so subclasses can
 * hook in before and after the main setup.
 */
package com.lanlelix.sig.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.R
import com.trello.rxlifecycle3.components.support.RxFragment

abstract class BaseFragment<T : ViewBinding> : RxFragment(), IBaseFragmentActivity {
    var _viewBinding: T? = null
    /**
     * Throws if read before onCreateView, after onDestroyView, or in a ViewBindingIgnored
     * fragment, where the binding is never created.
     */
    val viewBinding get() = _viewBinding!!

    protected abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (this !is ViewBindingIgnored) {
            _viewBinding = createViewBinding(inflater, container)
            return _viewBinding?.root
        } else {
            return inflater.inflate(getLayoutId(), container, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the destroyed view hierarchy until the next
        // onCreateView.
        _viewBinding = null
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        beforeInitCreate()
        initCreate()
        setListener()
    }

    open fun beforeInitCreate() {

    }


    fun goToActivity(activityC: Class<*>) {
        startActivity(Intent(activity, activityC))
    }


    open fun saveData(): Boolean {
        return true
    }


    open fun sendTimeOut() {
        ToastUtils.showShort(getString(R.string.HY_ErrorCode1040))
    }

    open fun setListener() {

    }

}
