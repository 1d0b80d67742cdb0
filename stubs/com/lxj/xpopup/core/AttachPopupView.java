// Stand-in for the XPopup library (com.lxj.xpopup): a popup shown next to the builder's atView (below it; above with PopupPosition.Top or when there is room only above).
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context, KIND_ATTACH);
    }
}
