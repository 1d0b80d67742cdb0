// Stand-in for the XPopup library (com.lxj.xpopup): the options an XPopup.Builder collects.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public Context context;
    /** Attach the popup over the activity's own views instead of opening a Dialog window. */
    public boolean isViewMode = false;
    public View atView;
    public boolean hasShadowBg = true;
    public boolean isDestroyOnDismiss = false;
    public PopupPosition popupPosition;
    public XPopupCallback callback;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public int offsetY = 0;
    public boolean isCenterHorizontal = false;
    /** 0 means the popup's own width. */
    public int popupWidth = 0;
    public int maxWidth = 0;
    public PopupAnimation popupAnimation;
    public boolean enableDrag = true;
    public boolean isThreeDrag = false;
    public float borderRadius = 0;
    public boolean autoFocusEditText = true;
}
