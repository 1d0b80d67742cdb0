// Stand-in for the XPopup library (com.lxj.xpopup): a popup shown at the left edge, or the right with PopupPosition.Right, full height.
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class DrawerPopupView extends BasePopupView {

    public DrawerPopupView(Context context) {
        super(context, KIND_DRAWER);
    }
}
