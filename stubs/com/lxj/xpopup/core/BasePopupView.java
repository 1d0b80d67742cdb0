// Stand-in for the XPopup library (com.lxj.xpopup): the popup base, shown in a Dialog or over the activity's views.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

/**
 * The popup is a FrameLayout holding the view inflated from getImplLayoutId(). show() builds it
 * once (onCreate, then the callback's onCreated) and puts it into a full-screen holder that draws
 * the shadow and takes touches outside the popup and the back key. The holder goes into a Dialog,
 * or with isViewMode into the activity's decor view, so fragments can live in the popup.
 */
public abstract class BasePopupView extends FrameLayout {
    protected static final int KIND_CENTER = 0;
    protected static final int KIND_BOTTOM = 1;
    protected static final int KIND_ATTACH = 2;
    protected static final int KIND_DRAWER = 3;
    protected static final int KIND_PART_SHADOW = 4;
    private static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo = new PopupInfo();
    private final int kind;
    private View implView;
    private boolean created;
    private boolean showing;
    private Holder holder;
    private Dialog dialog;

    protected BasePopupView(Context context, int kind) {
        super(context);
        this.kind = kind;
    }

    /** The layout of the popup's content; 0 when the subclass builds its views in onCreate. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** 0 means no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Called after dismiss when the builder set isDestroyOnDismiss. */
    protected void onDestroy() {
    }

    public View getPopupImplView() {
        return implView;
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        if (showing) return this;
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
                addView(implView);
            }
            onCreate();
            if (implView == null && getChildCount() > 0) implView = getChildAt(0);
            if (implView != null && popupInfo.borderRadius > 0) {
                final float radius = popupInfo.borderRadius;
                implView.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                    }
                });
                implView.setClipToOutline(true);
            }
            if (popupInfo.callback != null) popupInfo.callback.onCreated(this);
        }
        if (popupInfo.callback != null) popupInfo.callback.beforeShow(this);
        holder = new Holder(getContext(), this);
        holder.addView(this, layoutParams());
        Activity activity = findActivity(getContext());
        if (activity == null) activity = findActivity(popupInfo.context);
        if (popupInfo.isViewMode && activity != null) {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(holder,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            dialog = new Dialog(activity != null ? activity : getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(holder);
            dialog.setCancelable(false);
            dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && holder != null
                    && holder.dispatchKeyEvent(event));
            dialog.show();
        }
        holder.setFocusableInTouchMode(true);
        holder.requestFocus();
        showing = true;
        animateIn();
        if (popupInfo.autoFocusEditText) focusFirstEditText(this);
        // onShow and the callback's onShow run at once here, while the entrance animation is still
        // running; XPopup calls them only after its show animation has ended.
        onShow();
        if (popupInfo.callback != null) popupInfo.callback.onShow(this);
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        if (popupInfo.callback != null) popupInfo.callback.beforeDismiss(this);
        showing = false;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
        // The popup is removed at once with no exit animation, and onDismiss and the callback's
        // onDismiss follow synchronously; XPopup first plays the reverse animation and calls them
        // after it ends.
        holder.removeView(this);
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        } else if (holder.getParent() != null) {
            ((ViewGroup) holder.getParent()).removeView(holder);
        }
        holder = null;
        onDismiss();
        if (popupInfo.callback != null) popupInfo.callback.onDismiss(this);
        if (popupInfo.isDestroyOnDismiss) onDestroy();
    }

    private LayoutParams layoutParams() {
        int width = popupInfo.popupWidth > 0 ? popupInfo.popupWidth : LayoutParams.WRAP_CONTENT;
        switch (kind) {
            case KIND_BOTTOM:
                // A bottom popup here only sits at the bottom and slides in; it cannot be dragged
                // down to close, whereas XPopup's bottom popups can when enableDrag is on, as it
                // is by default.
                return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            case KIND_DRAWER:
                return new LayoutParams(width, LayoutParams.MATCH_PARENT,
                        popupInfo.popupPosition == PopupPosition.Right ? Gravity.END : Gravity.START);
            case KIND_PART_SHADOW:
                return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            case KIND_ATTACH:
                return new LayoutParams(width, LayoutParams.WRAP_CONTENT);
            default:
                return new LayoutParams(width, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        }
    }

    /**
     * Caps the size: maxWidth from the builder (a centred popup of free width takes at most 85 % of
     * the screen) and getMaxHeight().
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = popupInfo.maxWidth;
        if (maxWidth <= 0 && kind == KIND_CENTER && popupInfo.popupWidth <= 0) {
            maxWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.85f);
        }
        super.onMeasure(cap(widthMeasureSpec, maxWidth), cap(heightMeasureSpec, getMaxHeight()));
    }

    private static int cap(int measureSpec, int max) {
        if (max <= 0 || MeasureSpec.getSize(measureSpec) <= max) return measureSpec;
        int mode = MeasureSpec.getMode(measureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST;
        return MeasureSpec.makeMeasureSpec(max, mode);
    }

    private void animateIn() {
        setAlpha(0f);
        post(() -> {
            PopupAnimation animation = popupInfo.popupAnimation;
            if (animation == PopupAnimation.TranslateAlphaFromBottom || (animation == null && kind == KIND_BOTTOM)) {
                setTranslationY(getHeight());
            } else if (animation == PopupAnimation.ScrollAlphaFromTop) {
                setPivotY(0);
                setScaleY(0f);
            } else if (kind == KIND_DRAWER) {
                setTranslationX(popupInfo.popupPosition == PopupPosition.Right ? getWidth() : -getWidth());
            }
            // Animations other than TranslateAlphaFromBottom and ScrollAlphaFromTop become a plain
            // 200 ms fade here (a drawer also slides in from its side), so a centred popup lacks
            // the ScaleAlphaFromCenter scale-in that XPopup gives it by default, and XPopup's
            // global animation duration has no effect.
            animate().alpha(1f).translationX(0).translationY(0).scaleY(1f).setDuration(200).start();
        });
    }

    private static boolean focusFirstEditText(View view) {
        if (view instanceof EditText && view.isShown() && view.isEnabled()) {
            view.requestFocus();
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            view.post(() -> imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT));
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (focusFirstEditText(group.getChildAt(i))) return true;
            }
        }
        return false;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Full-screen holder of one popup: the shadow, the placing of attached popups next to atView,
     * touches outside and the back key.
     */
    private static class Holder extends FrameLayout {
        private final BasePopupView popup;
        private final Paint shadowPaint = new Paint();
        private int shadowTop = 0;

        Holder(Context context, BasePopupView popup) {
            super(context);
            this.popup = popup;
            setWillNotDraw(false);
            shadowPaint.setColor(popup.popupInfo.hasShadowBg ? SHADOW_COLOR : 0);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            View atView = popup.popupInfo.atView;
            if ((popup.kind != KIND_ATTACH && popup.kind != KIND_PART_SHADOW) || atView == null) return;
            int[] own = new int[2];
            int[] at = new int[2];
            getLocationOnScreen(own);
            atView.getLocationOnScreen(at);
            int atLeft = at[0] - own[0];
            int atTop = at[1] - own[1];
            int atBottom = atTop + atView.getHeight();
            int w = popup.getMeasuredWidth();
            int h = popup.getMeasuredHeight();
            int x;
            int y;
            if (popup.kind == KIND_PART_SHADOW) {
                x = 0;
                y = atBottom;
                shadowTop = atBottom;
            } else {
                int offset = popup.popupInfo.offsetY;
                PopupPosition position = popup.popupInfo.popupPosition;
                // Below the view unless asked for the top or there is room only above it.
                boolean above = position == PopupPosition.Top || (position != PopupPosition.Bottom
                        && atBottom + offset + h > getHeight() && atTop - offset - h >= 0);
                y = above ? atTop - offset - h : atBottom + offset;
                x = popup.popupInfo.isCenterHorizontal ? atLeft + (atView.getWidth() - w) / 2 : atLeft;
                x = Math.max(0, Math.min(x, getWidth() - w));
            }
            popup.layout(x, y, x + w, y + h);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawRect(0, shadowTop, getWidth(), getHeight(), shadowPaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP && popup.isShow()) {
                Rect rect = new Rect();
                popup.getHitRect(rect);
                if (!rect.contains((int) event.getX(), (int) event.getY())) {
                    if (popup.popupInfo.callback != null) popup.popupInfo.callback.onClickOutside(popup);
                    if (popup.popupInfo.dismissOnTouchOutside) popup.dismiss();
                }
            }
            return true;
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) return super.dispatchKeyEvent(event);
            if (event.getAction() == KeyEvent.ACTION_UP && popup.isShow()) {
                boolean consumed = popup.popupInfo.callback != null && popup.popupInfo.callback.onBackPressed(popup);
                if (!consumed && popup.popupInfo.dismissOnBackPressed) popup.dismiss();
            }
            return true;
        }
    }
}
