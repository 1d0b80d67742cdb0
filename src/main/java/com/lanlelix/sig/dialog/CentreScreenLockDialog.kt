/*
 * Shows a full-screen six-digit passcode pad. Each digit is kept in currentPassword, and
 * updatePasswordDisplay makes one dot visible per digit entered. When the sixth digit arrives,
 * input is locked and the code is passed to okOnClickListener. The dialog then fades out over 200
 * ms, and input is unlocked again after 1000 ms. showDialog, rather than show, clears the entered
 * digits and unlocks input before showing.
 */
package com.lanlelix.sig.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.TextView
import com.lanlelix.sig.R
import com.lanlelix.sig.databinding.DialogCentreScreenLockBinding

class CentreScreenLockDialog(private val activity: Activity) : Dialog(
    activity,
    R.style.HttpRequestStyle,
) {
    private lateinit var binding: DialogCentreScreenLockBinding
    var okOnClickListener: ((String) -> Unit)? = null
    /**
     * Digits entered so far. The click guards keep its length between 0 and 6.
     */
    private val currentPassword = StringBuilder()
    /**
     * Slot i is visible when i is less than currentPassword.length. All slots stay null until
     * initPasswordDots runs from onCreate.
     */
    private val passwordDots = arrayOfNulls<TextView>(6)
    /**
     * Turned off on the sixth digit so taps during the fade-out can neither append nor delete. It
     * is turned back on by the delayed post or by showDialog.
     */
    private var isInputEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCentreScreenLockBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Stretches the window to fill the screen instead of using the style's size.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        initPasswordDots()
        initNumberPad()
        initActionButtons()
    }

    private fun initPasswordDots() {
        passwordDots[0] = binding.tvCentreScreenLockPwd1
        passwordDots[1] = binding.tvCentreScreenLockPwd2
        passwordDots[2] = binding.tvCentreScreenLockPwd3
        passwordDots[3] = binding.tvCentreScreenLockPwd4
        passwordDots[4] = binding.tvCentreScreenLockPwd5
        passwordDots[5] = binding.tvCentreScreenLockPwd6
    }

    private fun initNumberPad() {
        listOf(
            binding.btnCentreScreenLockNum0, binding.btnCentreScreenLockNum1, binding.btnCentreScreenLockNum2,
            binding.btnCentreScreenLockNum3, binding.btnCentreScreenLockNum4, binding.btnCentreScreenLockNum5,
            binding.btnCentreScreenLockNum6, binding.btnCentreScreenLockNum7, binding.btnCentreScreenLockNum8,
            binding.btnCentreScreenLockNum9,
        ).forEach { button ->
            button.setOnClickListener {
                // The appended value is the button's label text. The length check stops a seventh
                // digit from being added.
                if (isInputEnabled && currentPassword.length < 6) {
                    handleNumberInput(button.text.toString())
                }
            }
        }

        binding.btnCentreScreenLockDelete.setOnClickListener {
            if (isInputEnabled && currentPassword.isNotEmpty()) {
                currentPassword.deleteCharAt(currentPassword.length - 1)
                updatePasswordDisplay()
            }
        }
    }

    private fun initActionButtons() {
        binding.tvCentreScreenLockCancel.setOnClickListener {
            dismissWithAnimation()
        }
    }

    private fun handleNumberInput(number: String) {
        if (!isInputEnabled) return
        currentPassword.append(number)
        updatePasswordDisplay()

        // For example, after 1, 2, 3, 4, 5, 6 the listener receives "123456". The buffer is not
        // cleared here, only in showDialog, so all six dots stay visible while the dialog fades.
        if (currentPassword.length == 6) {
            isInputEnabled = false
            okOnClickListener?.invoke(currentPassword.toString())
            dismissWithAnimation()
            // 1000 ms outlasts the 200 ms fade, so input stays locked until the dialog is gone.
            Handler(Looper.getMainLooper()).postDelayed({
                isInputEnabled = true
            }, 1000)
        }
    }

    private fun updatePasswordDisplay() {
        passwordDots.forEachIndexed { index, view ->
            view?.visibility =
                if (index < currentPassword.length) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Returns this so setting the listener can be chained with showDialog.
     */
    fun setOkOnClickListener(listener: (String) -> Unit): CentreScreenLockDialog {
        okOnClickListener = listener
        return this
    }

    private fun dismissWithAnimation() {
        val alphaAnim = AlphaAnimation(1.0f, 0.0f).apply { duration = 200 }
        binding.root.startAnimation(alphaAnim)
        // Uses the same 200 ms as the animation, so the fade finishes before the dialog closes.
        Handler(Looper.getMainLooper()).postDelayed({ dismiss() }, 200)
    }

    fun showDialog() {
        // An open dialog is left as it is, which keeps any digits already entered.
        if (isShowing) return

        currentPassword.clear()
        updatePasswordDisplay()
        isInputEnabled = true

        show()

        // binding is only set in onCreate, which show() triggers on first display, so this must
        // come after show().
        val showAlpha = AlphaAnimation(0.0f, 1.0f).apply { duration = 200 }
        binding.root.startAnimation(showAlpha)
    }
}
