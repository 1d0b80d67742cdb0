/*
 * An Android settings screen that lets the user pick the app language from twelve check items and
 * then apply it. On creation it reads the system language and country, checks the matching item,
 * and hides the two Chinese items when AppGlobalData.hasZhApk() is false. Each item click checks
 * that item through its change2 method and passes a Locale to setLanguage, which shows the Done
 * button and stores the Locale in locale only when it differs from the app's current language.
 * Done saves that Locale, reattaches the application base context through LanguageUtils and
 * restarts every open activity.
 */
package com.lanlelix.sig.setting.language

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.SPUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.LanguageBean
import com.lanlelix.sig.databinding.ActivityLanguageBinding
import com.lanlelix.sig.util.LocationUtil
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale

/**
 * Relies on BaseActivity calling initCreate and setListener; initCreate must hide Done before any
 * click, because the Done handler expects locale to be set whenever Done is visible.
 */
class LanguageActivity : BaseActivity<ActivityLanguageBinding>() {
    override fun createViewBinding(): ActivityLanguageBinding {
        return ActivityLanguageBinding.inflate(layoutInflater)
    }

    override fun getLayoutId() = R.layout.activity_language

    override fun onTitleText(): String {
        return getString(R.string.HY_Language)
    }

    val disposable = CompositeDisposable()
    override fun initCreate() {
        // The returned code is compared with the same strings used in languageList. English with a
        // country other than US or GB still ends up in the final else branch, so it also shows
        // English.
        var SystemLanguage = LocationUtil.getSystemLanguage()
        val country =
            MyApplication.getInstance().resources.configuration.locale.country
        // Done stays hidden until a click picks a language that differs from the current one. Only
        // setLanguage makes it visible, and that same branch assigns locale.
        viewBinding.tvDone.visibility = View.INVISIBLE

        // This branch only moves the check mark and never calls setLanguage, so the system
        // language is shown as selected but is not saved. For example, a system code of "sv"
        // checks the languageTsSk item.
        if (SystemLanguage == "en" && country == "US") {
            change2English()
        } else if (SystemLanguage == "en" && country == "GB") {
            change2English()
        } else if (SystemLanguage == "zh-rCN") {
            // Without the Chinese bundle a Chinese system falls back to English. The Chinese items
            // are hidden below, so they can't be shown as checked.
            if (AppGlobalData.hasZhApk()) {
                change2rCn()
            }else{
                change2English()
            }
        } else if (SystemLanguage == "zh-rHK") {
            if (AppGlobalData.hasZhApk()) change2rTw() else change2English()
        } else if (SystemLanguage == "de") {
            change2DE()
        } else if (SystemLanguage == "sv") {
            change2SK()
        } else if (SystemLanguage == "fr") {
            change2FR()
        } else if (SystemLanguage == "it") {
            change2IT()
        } else if (SystemLanguage == "pl") {
            change2PL()
        } else if (SystemLanguage == "cs") {
            change2CS()
        } else if (SystemLanguage == "es") {
            change2ES()
        } else if (SystemLanguage == "ru") {
            change2RU()
        } else if (SystemLanguage == "pt") {
            change2PT()
        } else {
            change2English()
        }

        // This mirrors the two-branch choice in languageList, where ids 2 and 3 are left out under
        // the same condition.
        if (!AppGlobalData.hasZhApk()){
            viewBinding.languageTsRcn.visibility = View.GONE
            viewBinding.languageTsRtw.visibility = View.GONE
        }
    }


    /**
     * Every item handler first updates the check marks and then calls setLanguage. The chosen
     * language is applied only when the user taps Done.
     */
    override fun setListener() {
        viewBinding.languageTsEnglish.setOnClickListener {
            change2English()


            // Locale.US is en_US. If the app context already reports en_US, setLanguage hides Done
            // instead of storing it.
            setLanguage(Locale.US)
        }
        viewBinding.languageTsRcn.setOnClickListener {
            change2rCn()


            setLanguage(Locale.SIMPLIFIED_CHINESE)
        }
        viewBinding.languageTsRtw.setOnClickListener {
            change2rTw()


            setLanguage(Locale.TRADITIONAL_CHINESE)
        }
        viewBinding.languageTsDe.setOnClickListener {
            change2DE()


            setLanguage(Locale.GERMANY)
        }

        viewBinding.languageTsSk.setOnClickListener {
            change2SK()

            // The item named Sk maps to Swedish, sv_SE, which matches the "sv" code that
            // initCreate and languageList use for it.
            setLanguage(Locale("sv", "SE"))
        }
        viewBinding.languageTsFr.setOnClickListener {
            change2FR()


            setLanguage(Locale.FRANCE)
        }
        viewBinding.languageTsIt.setOnClickListener {
            change2IT()


            setLanguage(Locale.ITALY)
        }
        viewBinding.languageTsPl.setOnClickListener {
            change2PL()


            // The Locale constructor upper-cases the country, so this is pl_PL and is saved as
            // "pl$PL". The cs, es and ru items below work the same way.
            setLanguage(Locale("pl", "pl"))
        }
        viewBinding.languageTsCs.setOnClickListener {
            change2CS()


            setLanguage(Locale("cs", "cs"))
        }
        viewBinding.languageTsEs.setOnClickListener {
            change2ES()


            setLanguage(Locale("es", "es"))
        }
        viewBinding.languageTsRu.setOnClickListener {
            change2RU()


            setLanguage(Locale("ru", "ru"))
        }
        viewBinding.languageTsPt.setOnClickListener {
            change2PT()

            // This Locale has an empty country, so it is saved as "pt$". It also counts as
            // different from any app language that has a country, such as pt_BR.
            setLanguage(Locale("pt"))
        }
        viewBinding.tvDone.setOnClickListener {
            // Done only becomes visible in the setLanguage branch that assigns locale, so locale
            // is set by the time this handler runs. Locale.GERMANY is written as "de$DE" under
            // KEY_LOCALE in the "Utils" store.
            SPUtils.getInstance("Utils").put("KEY_LOCALE", locale2String(locale!!))

            // The saved language is applied to the application's base context before any activity
            // is recreated.
            LanguageUtils.attachBaseContext(MyApplication.getInstance().baseContext)

            // re start all application`s Activity
            val activities = ActivityUtils.getActivityList()
            // The activity list is walked in reverse, and each activity is finished and relaunched
            // with its own intent, including this screen.
            for (i in activities.reversed()) {
                restartActivity(i, "")
            }
        }

    }

    /**
     * The language and country are joined with "$" (Locale.FRANCE becomes "fr$FR"). A locale with
     * no country ends in a bare "$".
     */
    private fun locale2String(locale: Locale): String {
        return locale.language + "$" + locale.country
    }


    /**
     * The activity relaunches itself from the intent that started it. The action is replaced only
     * when the string is non-empty, and the Done handler passes "", so the intent is reused as is.
     * Calling startActivity on the finishing activity is still allowed, and
     * overridePendingTransition(0, 0) suppresses the open and close animations.
     */
    fun restartActivity(activity: Activity, action: String) {
        val intent = activity.intent
        if (!TextUtils.isEmpty(action)) {
            intent.action = action
        }
        activity.finish()
        activity.startActivity(intent)
        activity.overridePendingTransition(0, 0)
    }

    /**
     * Holds the most recent selection that differed from the app language. Picking the current
     * language again only hides Done and leaves the earlier value here.
     */
    var locale: Locale? = null
    private fun setLanguage(languageLocale: Locale) {
        // Locale equality compares language, country and variant. If the app runs in de_DE,
        // tapping Deutsch (Locale.GERMANY) is equal and hides Done, while Locale("pt") and pt_BR
        // count as different.
        if (LanguageUtils.getAppContextLanguage() != languageLocale) {
            viewBinding.tvDone.visibility = View.VISIBLE
            locale = languageLocale

        } else {
            viewBinding.tvDone.visibility = View.INVISIBLE
        }
    }

    /**
     * Each change2 method checks exactly one of the twelve items and unchecks the other eleven.
     * Adding a language means adding its item to every one of these methods.
     */
    fun change2English() {
        viewBinding.languageTsEnglish.setCheck(true)
        viewBinding.languageTsRcn.setCheck(false)
        viewBinding.languageTsRtw.setCheck(false)
        viewBinding.languageTsSk.setCheck(false)
        viewBinding.languageTsDe.setCheck(false)
        viewBinding.languageTsFr.setCheck(false)
        viewBinding.languageTsIt.setCheck(false)
        viewBinding.languageTsPl.setCheck(false)
        viewBinding.languageTsCs.setCheck(false)
        viewBinding.languageTsEs.setCheck(false)
        viewBinding.languageTsRu.setCheck(false)
        viewBinding.languageTsPt.setCheck(false)
    }

    fun change2rCn() {
        viewBinding.languageTsEnglish.setCheck(false)
        viewBinding.languageTsRcn.setCheck(true)
        viewBinding.languageTsRtw.setCheck(false)
        viewBinding.languageTsSk.setCheck(false)
        viewBinding.languageTsDe.setCheck(false)
        viewBinding.languageTsFr.setCheck(false)
        viewBinding.languageTsIt.setCheck(false)
        viewBinding.languageTsPl.setCheck(false)
        viewBinding.languageTsCs.setCheck(false)
        viewBinding.languageTsEs.setCheck(false)
        viewBinding.languageTsRu.setCheck(false)
        viewBinding.languageTsPt.setCheck(false)
    }

    fun change2rTw() {
        viewBinding.languageTsEnglish.setCheck(false)
        viewBinding.languageTsRcn.setCheck(false)
        viewBinding.languageTsRtw.setCheck(true)
        viewBinding.languageTsSk.setCheck(false)
        viewBinding.languageTsDe.setCheck(false)
        viewBinding.languageTsFr.setCheck(false)
        viewBinding.languageTsIt.setCheck(false)
        viewBinding.languageTsPl.setCheck(false)
        viewBinding.languageTsCs.setCheck(false)
        viewBinding.languageTsEs.setCheck(false)
        viewBinding.languageTsRu.setCheck(false)
        viewBinding.languageTsPt.setCheck(false)
    }

    fun change2DE() {
        viewBinding.languageTsEnglish.setCheck(false)
        viewBinding.languageTsRcn.setCheck(false)
        viewBinding.languageTsRtw.setCheck(false)
        viewBinding.languageTsSk.setCheck(false)
        viewBinding.languageTsDe.setCheck(true)
        viewBinding.languageTsFr.setCheck(false)
        viewBinding.languageTsIt.setCheck(false)
        viewBinding.languageTsPl.setCheck(false)
        viewBinding.languageTsCs.setCheck(false)
        viewBinding.languageTsEs.setCheck(false)
        viewBinding.languageTsRu.setCheck(false)
        viewBinding.languageTsPt.setCheck(false)
    }

    fun change2SK() {
        viewBinding.languageTsEnglish.setCheck(false)
        viewBinding.languageTsRcn.setCheck(false)
        viewBinding.languageTsRtw.setCheck(false)
        viewBinding.languageTsSk.setCheck(true)
        viewBinding.languageTsDe.setCheck(false)
        viewBinding.languageTsFr.setCheck(false)
        viewBinding.languageTsIt.setCheck(false)
        viewBinding.languageTsPl.setCheck(false)
        viewBinding.languageTsCs.setCheck(false)
        viewBinding.languageTsEs.setCheck(false)
        viewBinding.languageTsRu.setCheck(false)
        viewBinding.languageTsPt.setCheck(false)
    }

    fun change2FR() {
        viewBinding.languageTsEnglish.setCheck(false)
        viewBinding.languageTsRcn.setCheck(false)
        viewBinding.languageTsRtw.setCheck(false)
        viewBinding.languageTsSk.setCheck(false)
        viewBinding.languageTsDe.setCheck(false)
        viewBinding.languageTsFr.setCheck(true)
        viewBinding.languageTsIt.setCheck(false)
        viewBinding.languageTsPl.setCheck(false)
        viewBinding.languageTsCs.setCheck(false)
        viewBinding.languageTsEs.setCheck(false)
        viewBinding.languageTsRu.setCheck(false)
        viewBinding.languageTsPt.setCheck(false)
    }

    fun change2IT() {
        viewBinding.languageTsEnglish.setCheck(false)
        viewBinding.languageTsRcn.setCheck(false)
        viewBinding.languageTsRtw.setCheck(false)
        viewBinding.languageTsSk.setCheck(false)
        viewBinding.languageTsDe.setCheck(false)
        viewBinding.languageTsFr.setCheck(false)
        viewBinding.languageTsIt.setCheck(true)
        viewBinding.languageTsPl.setCheck(false)
        viewBinding.languageTsCs.setCheck(false)
        viewBinding.languageTsEs.setCheck(false)
        viewBinding.languageTsRu.setCheck(false)
        viewBinding.languageTsPt.setCheck(false)
    }

    fun change2PL() {
        viewBinding.languageTsEnglish.setCheck(false)
        viewBinding.languageTsRcn.setCheck(false)
        viewBinding.languageTsRtw.setCheck(false)
        viewBinding.languageTsSk.setCheck(false)
        viewBinding.languageTsDe.setCheck(false)
        viewBinding.languageTsFr.setCheck(false)
        viewBinding.languageTsIt.setCheck(false)
        viewBinding.languageTsPl.setCheck(true)
        viewBinding.languageTsCs.setCheck(false)
        viewBinding.languageTsEs.setCheck(false)
        viewBinding.languageTsRu.setCheck(false)
        viewBinding.languageTsPt.setCheck(false)
    }

    fun change2CS() {
        viewBinding.languageTsEnglish.setCheck(false)
        viewBinding.languageTsRcn.setCheck(false)
        viewBinding.languageTsRtw.setCheck(false)
        viewBinding.languageTsSk.setCheck(false)
        viewBinding.languageTsDe.setCheck(false)
        viewBinding.languageTsFr.setCheck(false)
        viewBinding.languageTsIt.setCheck(false)
        viewBinding.languageTsPl.setCheck(false)
        viewBinding.languageTsCs.setCheck(true)
        viewBinding.languageTsEs.setCheck(false)
        viewBinding.languageTsRu.setCheck(false)
        viewBinding.languageTsPt.setCheck(false)
    }

    fun change2ES() {
        viewBinding.languageTsEnglish.setCheck(false)
        viewBinding.languageTsRcn.setCheck(false)
        viewBinding.languageTsRtw.setCheck(false)
        viewBinding.languageTsSk.setCheck(false)
        viewBinding.languageTsDe.setCheck(false)
        viewBinding.languageTsFr.setCheck(false)
        viewBinding.languageTsIt.setCheck(false)
        viewBinding.languageTsPl.setCheck(false)
        viewBinding.languageTsCs.setCheck(false)
        viewBinding.languageTsEs.setCheck(true)
        viewBinding.languageTsRu.setCheck(false)
        viewBinding.languageTsPt.setCheck(false)
    }

    fun change2RU() {
        viewBinding.languageTsEnglish.setCheck(false)
        viewBinding.languageTsRcn.setCheck(false)
        viewBinding.languageTsRtw.setCheck(false)
        viewBinding.languageTsSk.setCheck(false)
        viewBinding.languageTsDe.setCheck(false)
        viewBinding.languageTsFr.setCheck(false)
        viewBinding.languageTsIt.setCheck(false)
        viewBinding.languageTsPl.setCheck(false)
        viewBinding.languageTsCs.setCheck(false)
        viewBinding.languageTsEs.setCheck(false)
        viewBinding.languageTsRu.setCheck(true)
        viewBinding.languageTsPt.setCheck(false)
    }

    fun change2PT() {
        viewBinding.languageTsEnglish.setCheck(false)
        viewBinding.languageTsRcn.setCheck(false)
        viewBinding.languageTsRtw.setCheck(false)
        viewBinding.languageTsSk.setCheck(false)
        viewBinding.languageTsDe.setCheck(false)
        viewBinding.languageTsFr.setCheck(false)
        viewBinding.languageTsIt.setCheck(false)
        viewBinding.languageTsPl.setCheck(false)
        viewBinding.languageTsCs.setCheck(false)
        viewBinding.languageTsEs.setCheck(false)
        viewBinding.languageTsRu.setCheck(false)
        viewBinding.languageTsPt.setCheck(true)
    }

    /**
     * The container is cleared after the base class's own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable.clear()
    }

    companion object {

        /**
         * Built once, when the companion object is initialized, from hasZhApk() at that moment.
         * Without Chinese the ids skip 2 and 3, so an id does not equal a list position. The code
         * strings match those compared in initCreate.
         */
        val languageList: List<LanguageBean> = if (AppGlobalData.hasZhApk())
            mutableListOf(
                LanguageBean(1, "English", "en"),
                LanguageBean(2,"简体中文", "zh-rCN"),
                LanguageBean(3,"繁體中文", "zh-rHK"),
                LanguageBean(4, "Deutsch", "de"),
                LanguageBean(5, "Svenska", "sv"),
                LanguageBean(6, "Français", "fr"),
                LanguageBean(7, "Italiano", "it"),
                LanguageBean(8, "Polski", "pl"),
                LanguageBean(9, "čeština", "cs"),
                LanguageBean(10, "Español", "es"),
                LanguageBean(11, "Русский язык", "ru"),
                LanguageBean(12, "Português", "pt")
            )
        else
            mutableListOf(
                LanguageBean(1, "English", "en"),
                LanguageBean(4, "Deutsch", "de"),
                LanguageBean(5, "Svenska", "sv"),
                LanguageBean(6, "Français", "fr"),
                LanguageBean(7, "Italiano", "it"),
                LanguageBean(8, "Polski", "pl"),
                LanguageBean(9, "čeština", "cs"),
                LanguageBean(10, "Español", "es"),
                LanguageBean(11, "Русский язык", "ru"),
                LanguageBean(12, "Português", "pt")
            )


    }



}
