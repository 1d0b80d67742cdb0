/*
 * Wraps the item_home_room layout, exposing its root LinearLayout and eighteen child views as
 * final fields. Each inflate overload creates the tree and passes its root to bind, where every
 * child id is looked up in a fixed order and the results go to the private constructor. The first
 * id that cannot be found ends the lookups with a NullPointerException naming that id, so no
 * instance is ever returned with a missing view. It binds the same children as
 * ItemHomeRoomBigBinding except iv_home_room_go.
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

public final class ItemHomeRoomBinding implements ViewBinding {
    /**
     * Private and reached through getRoot; it is the same view object bind received, only cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is assigned once in the constructor from a lookup whose null check already
     * passed, so it never needs a null check at the call site.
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
     * Only bind calls this private constructor, and only once all eighteen children were found,
     * which is what keeps every NonNull parameter non-null.
     */
    private ItemHomeRoomBinding(@NonNull LinearLayout rootView, @NonNull ImageCheckBox icbHomeRoomItem,
            @NonNull InterceptTouchLL interceptHomeRoomCct, @NonNull InterceptTouchLL interceptHomeRoomLight,
            @NonNull IndicatorSeekBar isbHomeRoomCct, @NonNull IndicatorSeekBar isbHomeRoomLight,
            @NonNull ImageView ivHomeRoomItem, @NonNull ImageView ivHomeRoomItemLight,
            @NonNull LinearLayout llEnOceanLux, @NonNull RGBTagView rgbwHomeRoom,
            @NonNull RelativeLayout rlRgbwHomeRoom, @NonNull TextView tvEnOceanHumidity,
            @NonNull TextView tvEnOceanLux, @NonNull TextView tvEnOceanPm25, @NonNull TextView tvEnOceanTemp,
            @NonNull TextView tvHomeRoomItemLightCount, @NonNull TextView tvHomeRoomItemName,
            @NonNull TextView tvHomeRoomTerabeeCount, @NonNull View vHomeRoomItemShade) {
        this.rootView = rootView;
        this.icbHomeRoomItem = icbHomeRoomItem;
        this.interceptHomeRoomCct = interceptHomeRoomCct;
        this.interceptHomeRoomLight = interceptHomeRoomLight;
        this.isbHomeRoomCct = isbHomeRoomCct;
        this.isbHomeRoomLight = isbHomeRoomLight;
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
        // Narrows the ViewBinding return type from View to LinearLayout so callers get the layout
        // root without casting.
        return rootView;
    }

    @NonNull
    public static ItemHomeRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the root is built without parent layout params and must be
        // added to a container by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false even when attaching keeps inflate returning the layout root instead of the
        // parent, while a non-null parent still provides layout params for it.
        View root = inflater.inflate(R.layout.item_home_room, parent, false);
        // With attachToParent true the parent must not be null, or addView throws a
        // NullPointerException; the add happens before bind, so the view stays in the parent even
        // if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeRoomBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed lookup breaks out of this block with id left at the child that was missing, so
        // the constructor is skipped and the throw below reports that id.
        missingId: {
            // The order here decides which id is reported: with rgbw_home_room and
            // tv_en_ocean_temp both absent, the lookups stop at rgbw_home_room and only that name
            // appears in the message.
            id = R.id.icb_home_room_item;
            // The generic lookup is typed by this variable, so a view with this id but a different
            // class throws ClassCastException rather than the missing-view message.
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

            // With no iv_home_room_go in this layout, the image lookups start directly with
            // iv_home_room_item.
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

            // Reached only after every lookup succeeded; the cast requires the root to be a
            // LinearLayout, so another root type throws ClassCastException here even though all
            // children were found.
            return new ItemHomeRoomBinding((LinearLayout) rootView, icbHomeRoomItem, interceptHomeRoomCct,
                    interceptHomeRoomLight, isbHomeRoomCct, isbHomeRoomLight, ivHomeRoomItem, ivHomeRoomItemLight,
                    llEnOceanLux, rgbwHomeRoom, rlRgbwHomeRoom, tvEnOceanHumidity, tvEnOceanLux, tvEnOceanPm25,
                    tvEnOceanTemp, tvHomeRoomItemLightCount, tvHomeRoomItemName, tvHomeRoomTerabeeCount,
                    vHomeRoomItemShade);
        }
        // The resource name, e.g. "com.lanlelix.sig:id/rgbw_home_room", makes the message readable
        // where the bare id int would not be.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a missing view as a NullPointerException carrying the readable resource name
        // built on the line above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
