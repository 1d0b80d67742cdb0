/*
 * Wraps the item_home_room_big layout, holding its root LinearLayout and nineteen child views as
 * fields that can be read directly. Both inflate overloads build the view tree and pass its root
 * to bind, which looks up every child id in a fixed order and hands the results to the private
 * constructor. bind stops at the first id it cannot find and throws a NullPointerException naming
 * it, so an instance only exists when every field holds a view. All fields are final, so a binding
 * stays tied to the one view tree it was built from.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.ImageCheckBox;
import com.lanlelix.sig.widget.InterceptTouchLL;
import com.lanlelix.sig.widget.RGBTagView;
import com.warkiz.widget.IndicatorSeekBar;

public final class ItemHomeRoomBigBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the very view object passed to bind,
     * cast but not wrapped.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public view field is final and set once by the constructor from a lookup in bind that
     * already passed its null check, so callers may use them without checking for null.
     */
    @NonNull
    public final ImageCheckBox icbHomeRoomItem;

    @NonNull
    public final InterceptTouchLL interceptHomeRoomCct;

    @NonNull
    public final InterceptTouchLL interceptHomeRoomLight;

    @NonNull
    public final IndicatorSeekBar isbHomeRoomCct;

    @NonNull
    public final IndicatorSeekBar isbHomeRoomLight;

    @NonNull
    public final ImageView ivHomeRoomGo;

    @NonNull
    public final ImageView ivHomeRoomItem;

    @NonNull
    public final ImageView ivHomeRoomItemLight;

    @NonNull
    public final LinearLayout llEnOceanLux;

    @NonNull
    public final RGBTagView rgbwHomeRoom;

    @NonNull
    public final RelativeLayout rlRgbwHomeRoom;

    @NonNull
    public final TextView tvEnOceanHumidity;

    @NonNull
    public final TextView tvEnOceanLux;

    @NonNull
    public final TextView tvEnOceanPm25;

    @NonNull
    public final TextView tvEnOceanTemp;

    @NonNull
    public final TextView tvHomeRoomItemLightCount;

    @NonNull
    public final TextView tvHomeRoomItemName;

    @NonNull
    public final TextView tvHomeRoomTerabeeCount;

    @NonNull
    public final View vHomeRoomItemShade;

    /**
     * Private, so bind is the only way to build an instance; bind calls it only after all lookups
     * succeed, which is what makes the NonNull annotations on these parameters hold.
     */
    private ItemHomeRoomBigBinding(@NonNull LinearLayout rootView, @NonNull ImageCheckBox icbHomeRoomItem,
            @NonNull InterceptTouchLL interceptHomeRoomCct, @NonNull InterceptTouchLL interceptHomeRoomLight,
            @NonNull IndicatorSeekBar isbHomeRoomCct, @NonNull IndicatorSeekBar isbHomeRoomLight,
            @NonNull ImageView ivHomeRoomGo, @NonNull ImageView ivHomeRoomItem,
            @NonNull ImageView ivHomeRoomItemLight, @NonNull LinearLayout llEnOceanLux,
            @NonNull RGBTagView rgbwHomeRoom, @NonNull RelativeLayout rlRgbwHomeRoom,
            @NonNull TextView tvEnOceanHumidity, @NonNull TextView tvEnOceanLux,
            @NonNull TextView tvEnOceanPm25, @NonNull TextView tvEnOceanTemp,
            @NonNull TextView tvHomeRoomItemLightCount, @NonNull TextView tvHomeRoomItemName,
            @NonNull TextView tvHomeRoomTerabeeCount, @NonNull View vHomeRoomItemShade) {
        this.rootView = rootView;
        this.icbHomeRoomItem = icbHomeRoomItem;
        this.interceptHomeRoomCct = interceptHomeRoomCct;
        this.interceptHomeRoomLight = interceptHomeRoomLight;
        this.isbHomeRoomCct = isbHomeRoomCct;
        this.isbHomeRoomLight = isbHomeRoomLight;
        this.ivHomeRoomGo = ivHomeRoomGo;
        this.ivHomeRoomItem = ivHomeRoomItem;
        this.ivHomeRoomItemLight = ivHomeRoomItemLight;
        this.llEnOceanLux = llEnOceanLux;
        this.rgbwHomeRoom = rgbwHomeRoom;
        this.rlRgbwHomeRoom = rlRgbwHomeRoom;
        this.tvEnOceanHumidity = tvEnOceanHumidity;
        this.tvEnOceanLux = tvEnOceanLux;
        this.tvEnOceanPm25 = tvEnOceanPm25;
        this.tvEnOceanTemp = tvEnOceanTemp;
        this.tvHomeRoomItemLightCount = tvHomeRoomItemLightCount;
        this.tvHomeRoomItemName = tvHomeRoomItemName;
        this.tvHomeRoomTerabeeCount = tvHomeRoomTerabeeCount;
        this.vHomeRoomItemShade = vHomeRoomItemShade;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout bind was given, typed narrower than the View the ViewBinding
        // interface asks for, so callers need no cast.
        return rootView;
    }

    @NonNull
    public static ItemHomeRoomBigBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no parent layout params and
        // the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeRoomBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here: the parent, when given, still supplies layout params,
        // and inflate returns the layout's own root rather than the parent, which is the view bind
        // must receive.
        View root = inflater.inflate(R.layout.item_home_room_big, parent, false);
        // attachToParent true requires a non-null parent, else addView throws a
        // NullPointerException; the view is added before bind runs, so a bind failure still leaves
        // it in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeRoomBigBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the missing
        // view's id, skipping the constructor call and falling through to the throw.
        missingId: {
            // Lookups run in this order and stop at the first miss, so only one id is ever
            // reported; with both tv_en_ocean_lux and tv_home_room_item_name absent, the break
            // happens at tv_en_ocean_lux and that name alone appears in the message.
            id = R.id.icb_home_room_item;
            // findChildViewById is generic, so the result takes the local variable's type; a view
            // with this id but of another class fails with a ClassCastException instead of the
            // missing-view message.
            ImageCheckBox icbHomeRoomItem = ViewBindings.findChildViewById(rootView, id);
            if (icbHomeRoomItem == null) {
                break missingId;
            }

            id = R.id.intercept_home_room_cct;
            InterceptTouchLL interceptHomeRoomCct = ViewBindings.findChildViewById(rootView, id);
            if (interceptHomeRoomCct == null) {
                break missingId;
            }

            id = R.id.intercept_home_room_light;
            InterceptTouchLL interceptHomeRoomLight = ViewBindings.findChildViewById(rootView, id);
            if (interceptHomeRoomLight == null) {
                break missingId;
            }

            id = R.id.isb_home_room_cct;
            IndicatorSeekBar isbHomeRoomCct = ViewBindings.findChildViewById(rootView, id);
            if (isbHomeRoomCct == null) {
                break missingId;
            }

            id = R.id.isb_home_room_light;
            IndicatorSeekBar isbHomeRoomLight = ViewBindings.findChildViewById(rootView, id);
            if (isbHomeRoomLight == null) {
                break missingId;
            }

            // iv_home_room_go is the one child bound here that the item_home_room binding does not
            // have.
            id = R.id.iv_home_room_go;
            ImageView ivHomeRoomGo = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeRoomGo == null) {
                break missingId;
            }

            id = R.id.iv_home_room_item;
            ImageView ivHomeRoomItem = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeRoomItem == null) {
                break missingId;
            }

            id = R.id.iv_home_room_item_light;
            ImageView ivHomeRoomItemLight = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeRoomItemLight == null) {
                break missingId;
            }

            id = R.id.ll_en_ocean_lux;
            LinearLayout llEnOceanLux = ViewBindings.findChildViewById(rootView, id);
            if (llEnOceanLux == null) {
                break missingId;
            }

            id = R.id.rgbw_home_room;
            RGBTagView rgbwHomeRoom = ViewBindings.findChildViewById(rootView, id);
            if (rgbwHomeRoom == null) {
                break missingId;
            }

            id = R.id.rl_rgbw_home_room;
            RelativeLayout rlRgbwHomeRoom = ViewBindings.findChildViewById(rootView, id);
            if (rlRgbwHomeRoom == null) {
                break missingId;
            }

            id = R.id.tv_en_ocean_humidity;
            TextView tvEnOceanHumidity = ViewBindings.findChildViewById(rootView, id);
            if (tvEnOceanHumidity == null) {
                break missingId;
            }

            id = R.id.tv_en_ocean_lux;
            TextView tvEnOceanLux = ViewBindings.findChildViewById(rootView, id);
            if (tvEnOceanLux == null) {
                break missingId;
            }

            id = R.id.tv_en_ocean_pm25;
            TextView tvEnOceanPm25 = ViewBindings.findChildViewById(rootView, id);
            if (tvEnOceanPm25 == null) {
                break missingId;
            }

            id = R.id.tv_en_ocean_temp;
            TextView tvEnOceanTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvEnOceanTemp == null) {
                break missingId;
            }

            id = R.id.tv_home_room_item_light_count;
            TextView tvHomeRoomItemLightCount = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeRoomItemLightCount == null) {
                break missingId;
            }

            id = R.id.tv_home_room_item_name;
            TextView tvHomeRoomItemName = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeRoomItemName == null) {
                break missingId;
            }

            id = R.id.tv_home_room_terabee_count;
            TextView tvHomeRoomTerabeeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeRoomTerabeeCount == null) {
                break missingId;
            }

            id = R.id.v_home_room_item_shade;
            View vHomeRoomItemShade = ViewBindings.findChildViewById(rootView, id);
            if (vHomeRoomItemShade == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeeded; the cast then requires the root to
            // be a LinearLayout and throws a ClassCastException otherwise, after every child was
            // already found.
            return new ItemHomeRoomBigBinding((LinearLayout) rootView, icbHomeRoomItem, interceptHomeRoomCct,
                    interceptHomeRoomLight, isbHomeRoomCct, isbHomeRoomLight, ivHomeRoomGo, ivHomeRoomItem,
                    ivHomeRoomItemLight, llEnOceanLux, rgbwHomeRoom, rlRgbwHomeRoom, tvEnOceanHumidity,
                    tvEnOceanLux, tvEnOceanPm25, tvEnOceanTemp, tvHomeRoomItemLightCount, tvHomeRoomItemName,
                    tvHomeRoomTerabeeCount, vHomeRoomItemShade);
        }
        // getResourceName gives the "package:type/entry" form, e.g.
        // "com.lanlelix.sig:id/iv_home_room_go", so the message names the view instead of showing
        // a raw int.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view reaches callers as a NullPointerException whose message ends with the
        // resource name read on the line above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
