/*
 * Drives the email and password sign-in screen and the app-wide sign-out path. BaseActivity's
 * hooks prefill the saved account, show a server-address switch in one package build, and wire the
 * buttons. A valid login posts the email and encoded password, then saves the user and network
 * into the mesh database and preferences before picking the next screen. A server reply of 1043
 * leads to a confirm dialog that retries as a forced login. The companion object handles sign-out:
 * an optional upload of offline data, a server logout, then loginOutApp, which disconnects
 * Bluetooth and MQTT, clears tables and preference keys, and either restarts at this screen or, on
 * gateway builds, switches to English and exits.
 */
package com.lanlelix.sig.user

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.ChooseSimpleVersionActivity
import com.lanlelix.sig.MainActivity
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.event.ConnectStateChangeEvent
import com.lanlelix.sig.bean.http.UserInfo
import com.lanlelix.sig.databinding.ActivityLoginBinding
import com.lanlelix.sig.dialog.LoginHistoryAttachPopup
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.util.AES256Cipher
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.ble.BleScannerManager
import com.lanlelix.sig.util.mqtt.MqttAndroidManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.XPopupCallback
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.transformer.DialogTransformer
import io.reactivex.Observable
import java.util.Locale
import java.util.concurrent.TimeUnit
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigUser

/**
 * Screen whose views come from ActivityLoginBinding; mPopupWindow is the only field it declares,
 * and all other state lives in preferences, AppGlobalData and the mesh database.
 */
class LoginActivity : BaseActivity<ActivityLoginBinding>() {
    override fun createViewBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun onTitleText(): String {
        return ""
    }

    /**
     * Shows the clear-account icon only while the email field has focus and holds text, and hides
     * it on losing focus even if text remains; the text watcher in setListener covers changes made
     * while typing.
     */
    override fun beforeInitCreate() {
        viewBinding.etLoginEmail.onFocusChangeListener =
            View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    if (TextUtils.isEmpty(viewBinding.etLoginEmail.text)) {
                        viewBinding.ivLoginAccountClear.visibility = View.GONE
                    } else {
                        viewBinding.ivLoginAccountClear.visibility = View.VISIBLE
                    }
                } else {
                    viewBinding.ivLoginAccountClear.visibility = View.GONE
                }
            }
    }

    /**
     * Prefills the email with the last account saved by login(), which is stored before the
     * request, so it survives failed attempts too. The server-address switch appears only when the
     * package name matches the constant in DeviceManager; otherwise it stays hidden and the
     * forgot-password link keeps its layout visibility.
     */
    override fun initCreate() {
        viewBinding.etLoginEmail.setText(
            java.lang.String.valueOf(
                SPUtils.getInstance().getString(AppGlobalData.SP_LOGIN_ACCOUNT)
            )
        )
        // Puts the cursor after the prefilled text so that typing appends to it.
        viewBinding.etLoginEmail.setSelection(viewBinding.etLoginEmail.text.length)
        if (AppUtils.getAppPackageName() == DeviceManager.KENON_PACKAGE_NAME) {
            viewBinding.tvChangeHttpUrlConfig.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.theme_color
                )
            )
            viewBinding.tvChangeHttpUrlConfig.visibility = View.VISIBLE
            changeHttpUrlConfig()
            viewBinding.tvChangeHttpUrlConfig.setOnClickListener {
                // The CHANGE_SERVER_URL_RESULT_CODE constant is passed as the request code, and
                // onActivityResult matches on that same value.
                startActivityForResult(
                    Intent(this@LoginActivity, ChangeServerAddressActivity::class.java),
                    ChangeServerAddressActivity.CHANGE_SERVER_URL_RESULT_CODE
                )
            }
        } else {
            viewBinding.tvChangeHttpUrlConfig.visibility = View.GONE
        }
    }

    /**
     * Refreshes the server label and the forgot-password link only when the address screen returns
     * RESULT_OK; a cancel leaves both as they were.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                ChangeServerAddressActivity.CHANGE_SERVER_URL_RESULT_CODE -> {
                    changeHttpUrlConfig()
                }
            }
        }
    }

    /**
     * With the release base URL, the switch shows the custom-URL prompt and forgot-password is
     * offered; with any other base URL, it shows that URL itself and forgot-password is hidden.
     */
    fun changeHttpUrlConfig() {
        if (HttpConfig.getBaseUrl() == HttpConfig.BASE_URL_RELEASE) {
            viewBinding.tvChangeHttpUrlConfig.text = getString(R.string.HY_CustomURL)
            viewBinding.tvLoginForgotPsd.visibility = View.VISIBLE
        } else {
            viewBinding.tvLoginForgotPsd.visibility = View.GONE
            viewBinding.tvChangeHttpUrlConfig.text = HttpConfig.getBaseUrl()
        }
    }

    /**
     * Unlike the no-argument version, this labels the URL with a fixed name for each of the four
     * known HttpConfig URLs, adding no name for any other URL, and it also stores the URL under
     * SP_SERVER_URL.
     */
    fun changeHttpUrlConfig(url: String) {
        var strUrl = "当前网络:"
        strUrl += if (url == HttpConfig.BASE_URL_RELEASE) "正式环境" else if (url == HttpConfig.BASE_URL_DEBUG_OUTER) "测试环境" else if (url == HttpConfig.BASE_URL_DEBUG_INTERNAL) "局域网" else if (url == HttpConfig.BASE_URL_DEBUG_2_INTERNAL) "局域网2" else ""
        viewBinding.tvChangeHttpUrlConfig.text = strUrl
        SPUtils.getInstance().put(AppGlobalData.SP_SERVER_URL, url)
    }

    override fun setListener() {
        viewBinding.etLoginEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    viewBinding.ivLoginAccountClear.visibility = View.GONE
                } else {
                    viewBinding.ivLoginAccountClear.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        viewBinding.ivLoginUserHistory.setOnClickListener {
            viewBinding.etLoginEmail.clearFocus()
            viewBinding.etLoginPsd.clearFocus()
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
            // With no saved accounts there is nothing to list, so the arrow is only flipped
            // between 270 and 90 degrees and no popup is built.
            if (SPUtils.getInstance().getStringSet(AppGlobalData.SP_LOGIN_USERS_HISTORY)
                    .isEmpty()
            ) {
                if (viewBinding.ivLoginUserHistory.rotation == 270f) {
                    viewBinding.ivLoginUserHistory.rotation = 90f
                } else {
                    viewBinding.ivLoginUserHistory.rotation = 270f
                }
                return@setOnClickListener
            }
            // The popup is built once on first use and then reused; its selection listener copies
            // the chosen account into the email field.
            if (mPopupWindow == null) {
                val loginHistoryAttachPopup: LoginHistoryAttachPopup =
                    LoginHistoryAttachPopup(this@LoginActivity)
                loginHistoryAttachPopup.setLoginHistoryListener(object :
                    LoginHistoryAttachPopup.OnLoginHistoryListener {
                    override fun onSelected(value: String) {
                        viewBinding.etLoginEmail.setText(value)
                    }
                })
                mPopupWindow = XPopup.Builder(this@LoginActivity)
                    .isViewMode(true)
                    .hasShadowBg(false)
                    .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                    .maxWidth(ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(40f))
                    .isCenterHorizontal(true)
                    .atView(viewBinding.llLoginEmail)
                    .setPopupCallback(object : XPopupCallback {
                        override fun onCreated(popupView: BasePopupView?) {}
                        override fun beforeShow(popupView: BasePopupView?) {}
                        override fun onShow(popupView: BasePopupView?) {}
                        // Resets the arrow to the closed 270 degrees whenever the popup goes away,
                        // including after taps outside, so the next tap on the arrow opens it
                        // again.
                        override fun onDismiss(popupView: BasePopupView?) {
                            viewBinding.ivLoginUserHistory.rotation = 270f
                        }

                        override fun beforeDismiss(popupView: BasePopupView?) {}
                        override fun onBackPressed(popupView: BasePopupView?): Boolean {
                            return false
                        }

                        override fun onKeyBoardStateChanged(
                            popupView: BasePopupView?,
                            height: Int
                        ) {
                        }

                        override fun onDrag(
                            popupView: BasePopupView?,
                            value: Int,
                            percent: Float,
                            upOrLeft: Boolean
                        ) {
                        }

                        override fun onClickOutside(popupView: BasePopupView?) {}
                    })
                    .asCustom(loginHistoryAttachPopup)
            }
            // The arrow's rotation doubles as the open state: 270 means closed, so the tap opens
            // the popup and turns the arrow to 90, while 90 means open, so the tap closes it.
            if (viewBinding.ivLoginUserHistory.rotation == 270f) {
                viewBinding.ivLoginUserHistory.rotation = 90f
                mPopupWindow?.show()
            } else {
                viewBinding.ivLoginUserHistory.rotation = 270f
                mPopupWindow?.dismiss()
            }
        }
        viewBinding.tvLoginRegister.setOnClickListener { goToActivity(RegisterActivity::class.java) }
        viewBinding.tvLogin.setOnClickListener {
            // Checks run in order: empty email, then empty password, then email format, each
            // stopping with its own toast. The email is trimmed, but the password is used as
            // typed.
            val email = viewBinding.etLoginEmail.text.toString().trim()
            if (email.isEmpty()) {
                ToastUtils.showShort(getString(R.string.HY_ErrorCode1008))
                return@setOnClickListener
            }
            val psd = viewBinding.etLoginPsd.text
            if (psd.isEmpty()) {
                ToastUtils.showShort(getString(R.string.HY_ErrorCode1007))
                return@setOnClickListener
            }

            if (!RegexUtils.isEmail(email)) {
                ToastUtils.showShort(getString(R.string.HY_ErrorCode1044))
                return@setOnClickListener
            }

            // 0 asks for a normal login; a forced login with 1 is offered only from the failure
            // branch in login().
            login(0)
        }
        viewBinding.tvLoginForgotPsd.setOnClickListener {
            val intent = Intent(this@LoginActivity, ForgotPsdActivity::class.java)
            intent.putExtra(
                "email",
                viewBinding.etLoginEmail.text.toString().trim())
            startActivity(intent)
        }
        viewBinding.ivLoginAccountClear.setOnClickListener { viewBinding.etLoginEmail.setText("") }
        // Checked shows the password as plain text; unchecked masks it.
        viewBinding.icbLoginAccountEye.setOnCheckedChangeListener { v, isChecked ->
            if (isChecked) {
                viewBinding.etLoginPsd.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                viewBinding.etLoginPsd.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            // Swapping the transformation method moves the caret, so it is put back at the end of
            // the password.
            viewBinding.etLoginPsd.setSelection(viewBinding.etLoginPsd.text.length)
        }
    }

    /**
     * Kept as a field so that repeated taps on the history arrow show and dismiss the same popup
     * instance.
     */
    var mPopupWindow: BasePopupView? = null

    /**
     * isForceLogin goes to the server as the forceLogin value: 0 from the login button, 1 after
     * the user confirms the force-login dialog. On success the progress dialog stays up until the
     * network data is stored.
     */
    private fun login(isForceLogin: Int) {
        initSendDialog(getString(R.string.HY_Login) + "...")
        sendDialog?.show()
        // The trimmed email is saved before the request, so initCreate prefills it next time even
        // if this login fails.
        SPUtils.getInstance().put(
            AppGlobalData.SP_LOGIN_ACCOUNT,
            viewBinding.etLoginEmail.text.toString().trim())
        // Sends the trimmed email, the password run through AES256Cipher.AES_Encode, the force
        // flag and isList 1, all signed by HttpConfig.getBaseParamSign; bindToLifecycle ties the
        // subscription to this activity's lifecycle.
        HttpCall.service.login(
            HttpConfig.getBaseParamSign(mutableMapOf(
                "email" to viewBinding.etLoginEmail.text.toString().trim(),
                "password" to AES256Cipher.AES_Encode(viewBinding.etLoginPsd.text.toString()),
                "forceLogin" to isForceLogin,
                "isList" to 1,
            ))

        ).compose(NetTransformer.transformer()).compose(bindToLifecycle()).subscribe(object : HttpObserver<UserInfo>() {
            override fun success(result: UserInfo) {
                successLoginSave(result)
            }

            override fun failure(code: Int, msg: String, baseResponse: BaseResponse?) {
                sendDialog?.dismiss()
                // Code 1043 opens a dialog whose OK button calls login(1); every other failure
                // gets the default HttpObserver handling.
                if (code == 1043) {
                    OkCancelDialog(
                        this@LoginActivity,
                        getString(R.string.HY_ForceLoginInfo),
                        getString(R.string.HY_ForceLoginAlert), getString(R.string.HY_ForceLogin)
                    )
                        .setOkOnClickListener { login(1) }.show()
                } else {
                    super.failure(code, msg, baseResponse)
                }
            }
        })
    }

    /**
     * Builds the SigUser from the typed email and password plus the server's name, token, uid and
     * identifyCount. It then makes that user current in AppGlobalData and inserts it into the mesh
     * database.
     */
    private fun successLoginSave(result: UserInfo){
        val sigUser = SigUser(
            viewBinding.etLoginEmail.text.toString().trim(),
            result.name, viewBinding.etLoginPsd.text.toString(),
            result.token, result.uid, result.identifyCount
        )
        AppGlobalData.setSigUser(sigUser)
        MeshNetworkDb.getDatabase().sigUserDao().insert(sigUser).subscribe()
        // Only the first network in the response becomes the current one; a null or empty list
        // leaves the stored key unchanged.
        if(result.data != null && result.data.isNotEmpty()){
            val netInfo = result.data[0]
            SPUtils.getInstance()
                .put(AppGlobalData.SP_CURRENT_NEWWORK_KEY, netInfo.nid)
        }
        // copy, since the set returned by SharedPreferences must not be modified in place
        val historySet = LinkedHashSet(
            SPUtils.getInstance()
                .getStringSet(AppGlobalData.SP_LOGIN_USERS_HISTORY, LinkedHashSet<String>())
        )
        // Because the history is a set, an account that is already there is not added again, so
        // each email appears once.
        historySet.add(
            viewBinding.etLoginEmail.text.toString().trim()
        )
        SPUtils.getInstance()
            .put(AppGlobalData.SP_LOGIN_USERS_HISTORY, historySet)
        // The next screen opens only after the network list has been written; the progress dialog
        // is dismissed on the UI thread whether or not the write succeeded.
        DbDataUtil.insertSigNetwork(
            this@LoginActivity, result.data, -1
        ) { isSuccess ->
            runOnUiThread { sendDialog?.dismiss() }
            if (isSuccess) {
                // In simple-version mode, the stored SP_SIMPLE_VERSION_NUM decides the next
                // screen: -1 opens the version chooser, while 1 and 2 open MainActivity after
                // calling setSimpleVersion with true or false, respectively, as the first
                // argument.
                if (AppGlobalData.isUseSimpleVersion()) {
                    when (SPUtils.getInstance().getInt(AppGlobalData.SP_SIMPLE_VERSION_NUM)) {
                        -1 -> {
                            goToActivity(ChooseSimpleVersionActivity::class.java)
                        }

                        1 -> {
                            AppGlobalData.setSimpleVersion(true, true)
                            goToActivity(MainActivity::class.java)
                        }

                        2 -> {
                            AppGlobalData.setSimpleVersion(false, true)
                            goToActivity(MainActivity::class.java)
                        }
                    }
                } else {
                    goToActivity(MainActivity::class.java)
                }
                // The login screen is closed after a successful save, so back does not return to
                // it.
                finish()
            } else {
                ToastUtils.showShort("Get historical data exception.Suggest to register new account to use")
            }
        }
    }

    companion object {
        // switches to the next server URL in the list, wrapping around at the end
        private fun cycleServerUrl(activity: LoginActivity, view: View) {
            val urls = HttpConfig.BASE_URL_LIST
            val currentServerUrl = SPUtils.getInstance().getString(AppGlobalData.SP_SERVER_URL)
            // Example: with four URLs and the stored one at index 3, the next index is 0; a stored
            // URL that is not in the list gives indexOf -1, which also leads to index 0.
            var index = HttpConfig.BASE_URL_LIST.indexOf(currentServerUrl)
            index = if(index >= HttpConfig.BASE_URL_LIST.size -1){
                0
            }else{
                index+1
            }
            activity.changeHttpUrlConfig(urls[index])
        }

        /**
         * Entry point for signing out. With isNeedUploadHttp, offline data is first uploaded from
         * the database: gateway builds sign out whatever the result, while other builds sign out
         * on success or ask for confirmation on the current activity when the upload failed.
         * Without the upload, sign-out starts at once.
         */
        fun goNeedLoginActivity(isNeedUploadHttp: Boolean = true) {
            if (isNeedUploadHttp) {
                AppGlobalData.uploadHttpFromDb { isSuccess ->
                    if (AppGlobalData.isGatewayApp()) {
                        loginOut()
                        return@uploadHttpFromDb
                    }
                    if (isSuccess) {
                        loginOut()
                    } else {
                        OkCancelDialog(
                            MyApplication.getInstance().currentActivity,
                            MyApplication.getInstance().getString(R.string.HY_OfflineDataNotSyncInfo)
                        )
                            .setOkOnClickListener { loginOut() }.show()
                    }
                }
            } else {
                loginOut()
            }
        }

        /**
         * With no current SigUser there is nothing to log out on the server, so only local state
         * is cleared. Otherwise the logout request carries the user's uid and shows a dialog on
         * the current activity while it runs.
         */
        private fun loginOut() {
            if (AppGlobalData.getSigUser() == null) {
                loginOutApp()
                LogUtil.e("loginOut AppGlobalData.getSigUser()==null")
                return
            }
            HttpCall.service.logout(
                HttpConfig.getBaseParamSign(
                    mutableMapOf("uid" to AppGlobalData.getSigUser()!!.uid)
                )
            )
                .compose(NetTransformer.transformer())
                .compose(
                    DialogTransformer
                        (MyApplication.getInstance().currentActivity))
                .subscribe(object :
                    HttpObserver<UserInfo>() {
                    override fun success(result: UserInfo) {
                        loginOutApp()
                    }

                    override fun failure(
                        code: Int,
                        msg: String,
                        baseResponse: BaseResponse?
                    ) {
                        // Failure codes 1011, 1012 and 1023 still clear local state, just as
                        // success does; any other failure uses the default handling and leaves the
                        // user signed in.
                        if (code == 1011 || code == 1012 || code == 1023) {
                            loginOutApp()
                        } else {
                            super.failure(code, msg, baseResponse)
                        }
                    }
                })
        }

        /**
         * Stops scanning and then disconnects Bluetooth; all the clearing runs inside the
         * disconnect callback, after disconnect has been called. isGatewayRestartApp only matters
         * on gateway builds.
         */
        fun loginOutApp(isGatewayRestartApp: Boolean = true) {
            LogUtil.i("退出断开连接")
            BleScannerManager.stopScan()
            BleGattManager.disconnect {
                // Publishes a disconnected state on RxBus and keeps the same event in
                // BaseActivity.connectStateChangeEvent.
                BaseActivity.connectStateChangeEvent = ConnectStateChangeEvent(false)
                RxBus.send(BaseActivity.connectStateChangeEvent!!)
                MeshNetworkDb.getDatabase().clearAllTables() //清空所有表
                MqttAndroidManager.disconnect { }
                // Drops the in-memory network and user, then removes the preference keys for the
                // account, location, gateway and UI state. SP_LOGIN_ACCOUNT,
                // SP_LOGIN_USERS_HISTORY and SP_SERVER_URL are not removed, so the email, the
                // account list and the chosen server remain for the next login.
                AppGlobalData.setCurrentSigNetwork(null)
                AppGlobalData.setSigUser(null)
                SPUtils.getInstance().remove(AppGlobalData.SP_CURRENT_NEWWORK_KEY)
                SPUtils.getInstance().remove(AppGlobalData.SP_LATITUDE_KEY)
                SPUtils.getInstance().remove(AppGlobalData.SP_LONGITUDE_KEY)
                SPUtils.getInstance().remove(AppGlobalData.SP_LONGITUDE_COUNTRY)
                SPUtils.getInstance().remove(AppGlobalData.SP_GATEWAY_TIME_ZONE)
                SPUtils.getInstance().remove(AppGlobalData.SP_GATEWAY_TIME_ZONE_STR)
                SPUtils.getInstance().remove(AppGlobalData.SP_SAM_TIP)
                SPUtils.getInstance().remove(AppGlobalData.SP_GATEWAY_RESTART_TIME)
                SPUtils.getInstance().remove(AppGlobalData.SP_GATEWAY_RESTART_NUM)
                SPUtils.getInstance().remove(AppGlobalData.SP_ROOM_IMAGE_TYPE)
                SPUtils.getInstance().remove(AppGlobalData.SP_ALL_GROUP_OPEN)
                SPUtils.getInstance().remove(AppGlobalData.SP_ALL_GROUP_LIGHT)
                SPUtils.getInstance().remove(AppGlobalData.SP_ALL_GROUP_CCT)


                SPUtils.getInstance().remove(AppGlobalData.SP_IS_SHOW_FINGER)
                SPUtils.getInstance().remove(AppGlobalData.SP_FINGER_LEFT_MARGIN)
                SPUtils.getInstance().remove(AppGlobalData.SP_FINGER_TOP_MARGIN)
                SPUtils.getInstance().remove(AppGlobalData.SP_PREINSTALL_MOTION)
                SPUtils.getInstance().remove(AppGlobalData.SP_PREINSTALL_PUSH)
                SPUtils.getInstance().remove(AppGlobalData.SP_REQUEST_PRODUCT_HOUR)

                var intent: Intent? = null
                // Gateway builds never restart this screen, so intent stays null. With
                // isGatewayRestartApp, they clear the centre screen settings after 500 ms, apply
                // English, and exit the app 1500 ms later; without it, they only clear state.
                if (AppGlobalData.isGatewayApp()) {
                    if (isGatewayRestartApp) {
                        Observable.timer(500, TimeUnit.MILLISECONDS)
                            .subscribe {
                                AppGlobalData.centreScreenSettings = null
                                val localeLanguageCode = Locale("en")
                                LanguageUtils.applyLanguage(localeLanguageCode, true)
                                // exit the app once the language change has been applied
                                Observable.timer(1500, TimeUnit.MILLISECONDS).subscribe {
                                    MyApplication.appExit()
                                }
                            }
                    }
                } else {
                    intent = Intent(MyApplication.getInstance(), LoginActivity::class.java)
                }

                if (intent != null) {
                    // The activity is started from the Application context, so
                    // FLAG_ACTIVITY_NEW_TASK is required; CLEAR_TASK removes the old screens so
                    // that back cannot return into the signed-out session.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    MyApplication.getInstance().startActivity(intent)
                }
            }
        }
    }
}
