// Stand-in for the XPopup library (com.lxj.xpopup): a full-width popup under the builder's atView, shadowing only below it.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public abstract class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context, KIND_PART_SHADOW);
    }
}
