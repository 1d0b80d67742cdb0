// Stand-in for the XPopup library (com.lxj.xpopup): a popup shown at the bottom edge, full width.
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context, KIND_BOTTOM);
    }
}
