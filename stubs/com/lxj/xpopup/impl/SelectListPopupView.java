// Stand-in for the XPopup library (com.lxj.xpopup): the list popups of asCenterList and asBottomList, built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * A title (if any) over one row per item; the checked position is drawn bold and blue, and each
 * row may carry an icon. A tap closes the popup and then hands position and text to the listener.
 * The bottom variant adds a cancel row.
 */
public class SelectListPopupView extends BasePopupView {
    private final CharSequence title;
    private final String[] data;
    private final int[] iconIds;
    private final int checkedPosition;
    private final OnSelectListener listener;
    private final boolean bottom;

    public SelectListPopupView(Context context, boolean bottom, CharSequence title, String[] data, int[] iconIds,
                               int checkedPosition, OnSelectListener listener) {
        super(context, bottom ? KIND_BOTTOM : KIND_CENTER);
        this.bottom = bottom;
        this.title = title;
        this.data = data;
        this.iconIds = iconIds;
        this.checkedPosition = checkedPosition;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(12 * density);
        content.setBackground(background);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = row(context, title, density);
            titleView.setTextColor(Color.GRAY);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            content.addView(titleView);
        }
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView rowView = row(context, data[i], density);
            if (iconIds != null && i < iconIds.length) {
                rowView.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
            }
            if (i == checkedPosition) {
                rowView.setTextColor(0xFF1E88E5);
                rowView.getPaint().setFakeBoldText(true);
            }
            // Each tap closes the popup first and only then calls the listener, and there is no
            // way to keep it open; XPopup's own list popups call onSelect before dismissing, and
            // dismiss only when autoDismiss is set.
            rowView.setOnClickListener(v -> {
                dismiss();
                if (listener != null) listener.onSelect(position, data[position]);
            });
            rows.addView(rowView);
        }
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(rows);
        content.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        if (bottom) {
            TextView cancel = row(context, context.getString(android.R.string.cancel), density);
            cancel.setOnClickListener(v -> dismiss());
            content.addView(cancel);
        }
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** At most 70 % of the screen; longer lists scroll. */
    @Override
    protected int getMaxHeight() {
        return (int) (getResources().getDisplayMetrics().heightPixels * 0.7f);
    }

    private static TextView row(Context context, CharSequence text, float density) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setMinHeight((int) (50 * density));
        view.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
        return view;
    }
}
