/*
 * Hosts the light color editors in a ViewPager2 whose pages depend on Intent extras written by the
 * two companion launchers. initCreate builds the fragment list and, in tab mode, a parallel list
 * of tab labels matched by position. Tab taps drive the pager, since swiping is off, and the
 * result is set to OK once the screen is built.
 */
package com.lanlelix.sig.device.setting.light.color

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.databinding.ActivityLightColorActivityBinding

class LightColorActivity : BaseActivity<ActivityLightColorActivityBinding>() {
    var mAdapter: ViewPager2Adapter? = null
    /**
     * Page list handed to the adapter; its order must match the tab labels in args.
     */
    private val fragments = mutableListOf<Fragment>()

    override fun createViewBinding(): ActivityLightColorActivityBinding {
        return ActivityLightColorActivityBinding.inflate(layoutInflater);
    }

    override fun onTitleText(): String {
        return "RGBW"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_light_color_activity;
    }

    override fun initCreate() {
        val title = intent.getStringExtra("title");
        val jumpType = intent.getIntExtra("jumpType", 0);
        val roomOrUncaist =
            intent.getIntExtra("roomOrUncaist", 0);
        // 0 selects an RGBW label for the first tab and anything else RGB; only the label changes,
        // the fragment is LightRGBWFragment either way.
        val DuvOrRgbwType = intent.getIntExtra("rgbType", 0)
        // Defaults to true, so a caller that omits it gets the DUV tab.
        val hasDuvSetting = intent.getBooleanExtra("hasDuvSetting", true)

        // 0, the default, shows tabs over RGBW/RGB, xyY and optional DUV pages; any other value
        // shows one combined DUV-and-RGBW page.
        val viewStyle =
            intent.getIntExtra("viewStyle", 0)
        setTitleText(title)
        if (viewStyle == 0) {
            val args: ArrayList<String> =
                ArrayList();
            if (DuvOrRgbwType == 0) {
                args.add("RGBW")
            } else {
                args.add("RGB")
            }
            args.add("xyY")
            fragments.add(
                LightRGBWFragment(jumpType, roomOrUncaist)
            )
            fragments.add(
                LightXYYFragment(jumpType, roomOrUncaist)
            )

            if (hasDuvSetting) {
                args.add("DUV")
                fragments.add(
                    LightDuvFragment(jumpType, roomOrUncaist)
                )
            }
            viewBinding.btsllRgb.setArrStr(args);
            viewBinding.btsllRgb.visibility = View.VISIBLE
            // The tab position indexes the fragments directly, and false switches pages without a
            // smooth scroll.
            viewBinding.btsllRgb.setOnItemSelectedListener { position, text ->
                viewBinding.vp2Rgb.setCurrentItem(position, false);

            }
        } else {
            viewBinding.btsllRgb.visibility = View.GONE
            //DUV和RGBW
            fragments.add(
                LightDuvAndRgbwFragment(jumpType, roomOrUncaist)
            )
        }

        mAdapter = ViewPager2Adapter(this, fragments)
        viewBinding.vp2Rgb.adapter = mAdapter;
        viewBinding.vp2Rgb.isUserInputEnabled = false;
        if (viewStyle == 0) {
            // Keeps every page alive, since the limit equals the page count: 3 with DUV and 2
            // without.
            viewBinding.vp2Rgb.offscreenPageLimit = if (hasDuvSetting) 3 else 2;
        }
        viewBinding.vp2Rgb.setCurrentItem(0, false);
        // The result is OK from creation onward, so the caller sees OK whenever the screen closes
        // unless it is set again later.
        setResult(Activity.RESULT_OK);

    }

    override fun setListener() {
        super.setListener()

    }

    override fun onDestroy() {
        super.onDestroy()

    }


    companion object {
        /**
         * Default request code for both launchers when the caller passes none or null.
         */
        val LIGHT_RGBW_RESULT_CODE = 7890;


        /**
         * @Param   jumpType 跳转类型
         * @Param   roomOrUncaist  房间或单播
         * @Param   rgbType：0表示RGBW，其他表示RGB
         * @Param   hasDuvSetting:是否有DUV设置
         * @param   requestCode 请求码.默认为LIGHT_RGBW_RESULT_CODE
         */
        fun goLightRGBWActivity(
            activity: Activity,
            title: String,
            jumpType: Int,
            roomOrUncaist: Int,
            rgbType: Int? = 0,
            hasDuvSetting: Boolean? = true,
            requestCode: Int? = LIGHT_RGBW_RESULT_CODE

        ) {
            // Does not set viewStyle, so the activity falls back to 0 and shows the tabbed pages.
            val intent = Intent(activity, LightColorActivity::class.java);
            intent.putExtra("title", title);
            intent.putExtra("jumpType", jumpType);
            intent.putExtra("rgbType", rgbType);
            // A null flag is stored as true, matching the activity's default.
            intent.putExtra("hasDuvSetting", hasDuvSetting ?: true);
            intent.putExtra(
                "roomOrUncaist",
                roomOrUncaist
            );
            activity.startActivityForResult(
                intent,
                requestCode ?: LIGHT_RGBW_RESULT_CODE
            );
        }

        fun goLightDuvAndRGBWActivity(
            activity: Activity,
            title: String,
            jumpType: Int,
            roomOrUncaist: Int,
            rgbType: Int? = 0,
            hasDuvSetting: Boolean? = true,
            requestCode: Int? = LIGHT_RGBW_RESULT_CODE
        ) {
            val intent = Intent(activity, LightColorActivity::class.java);
            intent.putExtra("title", title);
            intent.putExtra("jumpType", jumpType);
            intent.putExtra("rgbType", rgbType);
            intent.putExtra("hasDuvSetting", hasDuvSetting ?: true);
            intent.putExtra(
                "roomOrUncaist",
                roomOrUncaist
            );
            // The only difference from goLightRGBWActivity: viewStyle 1 selects the single
            // combined page.
            intent.putExtra("viewStyle", 1);
            activity.startActivityForResult(
                intent,
                requestCode ?: LIGHT_RGBW_RESULT_CODE
            );
        }
    }
}
