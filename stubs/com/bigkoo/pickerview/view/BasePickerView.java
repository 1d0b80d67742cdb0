// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): the picker window, its button bar and the row of wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

/**
 * A Dialog whose content is a FrameLayout holding dialogContainerLayout: a bar with cancel, title
 * and submit over the wheels. Submit hands the choice on (returnData) and closes; cancel only
 * closes.
 */
public abstract class BasePickerView {
    protected final PickerOptions options;
    private final Dialog dialog;
    private final LinearLayout dialogContainerLayout;
    private final LinearLayout wheelsLayout;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        float density = context.getResources().getDisplayMetrics().density;
        dialogContainerLayout = new LinearLayout(context);
        dialogContainerLayout.setOrientation(LinearLayout.VERTICAL);
        dialogContainerLayout.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = barText(context, options.cancelText, options.cancelColor, density);
        TextView title = barText(context, options.titleText, Color.BLACK, density);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText(context, options.submitText, options.submitColor, density);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        dialogContainerLayout.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));

        wheelsLayout = new LinearLayout(context);
        dialogContainerLayout.addView(wheelsLayout);

        FrameLayout rootView = new FrameLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, options.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
        if (options.isDialog) {
            params.leftMargin = (int) (30 * density);
            params.rightMargin = (int) (30 * density);
        }
        rootView.addView(dialogContainerLayout, params);

        // A Dialog is made here whatever isDialog says, so getDialog never gives null; the library
        // builds a Dialog only in dialog mode, otherwise adds the picker to the activity's decor
        // view with getDialog giving null, and slides the bottom sheet in and out, which this stub
        // does not.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(options.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
        }
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            returnData(v);
            dismiss();
        });
    }

    /** Hands the chosen values to the listener; v is the submit button. */
    protected abstract void returnData(View v);

    protected WheelView addWheel(boolean cyclic, String label) {
        WheelView wheelView = new WheelView(options.context);
        wheelView.setCyclic(cyclic);
        wheelView.setLabel(label);
        wheelsLayout.addView(wheelView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheelView;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return dialogContainerLayout;
    }

    private static TextView barText(Context context, String text, int color, float density) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
        return view;
    }
}
