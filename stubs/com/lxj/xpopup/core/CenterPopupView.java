// Stand-in for the XPopup library (com.lxj.xpopup): a popup shown centred in the window.
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context, KIND_CENTER);
    }
}
