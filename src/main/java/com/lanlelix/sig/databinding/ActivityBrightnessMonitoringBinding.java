/*
 * Binds the activity_brightness_monitoring layout, rooted in a LinearLayout, to typed fields: four
 * IconTextLinearLayout rows, three MPAndroidChart LineChart views and one TextView. The inflate
 * overloads create the tree and hand it to bind, which looks up the eight children in declaration
 * order and either builds the binding or throws, naming the first id it could not find. The
 * binding keeps only these references, and getRoot returns the view the lookups ran against.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.IconTextLinearLayout;

public final class ActivityBrightnessMonitoringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextLinearLayout itllBrightnessMonitoringLight;

  @NonNull
  public final IconTextLinearLayout itllBrightnessMonitoringLux;

  @NonNull
  public final IconTextLinearLayout itllBrightnessMonitoringMotion;

  @NonNull
  public final IconTextLinearLayout itllBrightnessMonitoringName;

  /**
   * The three charts are typed as LineChart, so a layout whose line_chart_* views had another
   * class would fail with ClassCastException at the assignment in bind, not with the missing-id
   * error.
   */
  @NonNull
  public final LineChart lineChartLight;

  @NonNull
  public final LineChart lineChartLux;

  @NonNull
  public final LineChart lineChartMotion;

  @NonNull
  public final TextView tvBrightnessMonitoringStart;

  private ActivityBrightnessMonitoringBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextLinearLayout itllBrightnessMonitoringLight,
      @NonNull IconTextLinearLayout itllBrightnessMonitoringLux,
      @NonNull IconTextLinearLayout itllBrightnessMonitoringMotion,
      @NonNull IconTextLinearLayout itllBrightnessMonitoringName,
      @NonNull LineChart lineChartLight, @NonNull LineChart lineChartLux,
      @NonNull LineChart lineChartMotion, @NonNull TextView tvBrightnessMonitoringStart) {
    this.rootView = rootView;
    this.itllBrightnessMonitoringLight = itllBrightnessMonitoringLight;
    this.itllBrightnessMonitoringLux = itllBrightnessMonitoringLux;
    this.itllBrightnessMonitoringMotion = itllBrightnessMonitoringMotion;
    this.itllBrightnessMonitoringName = itllBrightnessMonitoringName;
    this.lineChartLight = lineChartLight;
    this.lineChartLux = lineChartLux;
    this.lineChartMotion = lineChartMotion;
    this.tvBrightnessMonitoringStart = tvBrightnessMonitoringStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrightnessMonitoringBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, and the root has no container
    // to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrightnessMonitoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens below only on request, and parent must then
    // be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_brightness_monitoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrightnessMonitoringBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The id is written before each lookup so that a break carries the failing id out of the
      // block.
      id = R.id.itll_brightness_monitoring_light;
      IconTextLinearLayout itllBrightnessMonitoringLight = ViewBindings.findChildViewById(rootView, id);
      if (itllBrightnessMonitoringLight == null) {
        break missingId;
      }

      id = R.id.itll_brightness_monitoring_lux;
      IconTextLinearLayout itllBrightnessMonitoringLux = ViewBindings.findChildViewById(rootView, id);
      if (itllBrightnessMonitoringLux == null) {
        break missingId;
      }

      id = R.id.itll_brightness_monitoring_motion;
      IconTextLinearLayout itllBrightnessMonitoringMotion = ViewBindings.findChildViewById(rootView, id);
      if (itllBrightnessMonitoringMotion == null) {
        break missingId;
      }

      id = R.id.itll_brightness_monitoring_name;
      IconTextLinearLayout itllBrightnessMonitoringName = ViewBindings.findChildViewById(rootView, id);
      if (itllBrightnessMonitoringName == null) {
        break missingId;
      }

      id = R.id.line_chart_light;
      LineChart lineChartLight = ViewBindings.findChildViewById(rootView, id);
      if (lineChartLight == null) {
        break missingId;
      }

      id = R.id.line_chart_lux;
      LineChart lineChartLux = ViewBindings.findChildViewById(rootView, id);
      if (lineChartLux == null) {
        break missingId;
      }

      id = R.id.line_chart_motion;
      LineChart lineChartMotion = ViewBindings.findChildViewById(rootView, id);
      if (lineChartMotion == null) {
        break missingId;
      }

      id = R.id.tv_brightness_monitoring_start;
      TextView tvBrightnessMonitoringStart = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightnessMonitoringStart == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; argument order matches the constructor
      // parameters.
      return new ActivityBrightnessMonitoringBinding((LinearLayout) rootView,
          itllBrightnessMonitoringLight, itllBrightnessMonitoringLux, itllBrightnessMonitoringMotion,
          itllBrightnessMonitoringName, lineChartLight, lineChartLux, lineChartMotion,
          tvBrightnessMonitoringStart);
    }
    // For example, if line_chart_lux is absent while everything else is present, the four rows and
    // line_chart_light are found, the break leaves id at R.id.line_chart_lux, and the message ends
    // in ":id/line_chart_lux".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
