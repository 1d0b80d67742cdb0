/*
 * Gives typed access to the views of the activity_language layout: twelve TextSelectLL rows and a
 * tvDone TextView. inflate builds the tree from that layout and passes it to bind. bind finds each
 * child by id in a fixed order and throws a NullPointerException naming the first one missing. The
 * private constructor is reached only from bind, so a returned binding holds no null field. Unlike
 * the other bindings here, there is no main field, and the root is cast to LinearLayout only at
 * construction.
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

import com.lanlelix.sig.R;
import com.lanlelix.sig.widget.TextSelectLL;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextSelectLL languageTsCs;

  @NonNull
  public final TextSelectLL languageTsDe;

  @NonNull
  public final TextSelectLL languageTsEnglish;

  @NonNull
  public final TextSelectLL languageTsEs;

  @NonNull
  public final TextSelectLL languageTsFr;

  @NonNull
  public final TextSelectLL languageTsIt;

  @NonNull
  public final TextSelectLL languageTsPl;

  @NonNull
  public final TextSelectLL languageTsPt;

  @NonNull
  public final TextSelectLL languageTsRcn;

  @NonNull
  public final TextSelectLL languageTsRtw;

  @NonNull
  public final TextSelectLL languageTsRu;

  @NonNull
  public final TextSelectLL languageTsSk;

  @NonNull
  public final TextView tvDone;

  /**
   * All twelve TextSelectLL parameters share one type, so the compiler does not check their order.
   * The call in bind must pass them in this sequence; otherwise, for example, languageTsDe could
   * end up holding the languageTsCs row.
   */
  private ActivityLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull TextSelectLL languageTsCs, @NonNull TextSelectLL languageTsDe,
      @NonNull TextSelectLL languageTsEnglish, @NonNull TextSelectLL languageTsEs,
      @NonNull TextSelectLL languageTsFr, @NonNull TextSelectLL languageTsIt,
      @NonNull TextSelectLL languageTsPl, @NonNull TextSelectLL languageTsPt,
      @NonNull TextSelectLL languageTsRcn, @NonNull TextSelectLL languageTsRtw,
      @NonNull TextSelectLL languageTsRu, @NonNull TextSelectLL languageTsSk,
      @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.languageTsCs = languageTsCs;
    this.languageTsDe = languageTsDe;
    this.languageTsEnglish = languageTsEnglish;
    this.languageTsEs = languageTsEs;
    this.languageTsFr = languageTsFr;
    this.languageTsIt = languageTsIt;
    this.languageTsPl = languageTsPl;
    this.languageTsPt = languageTsPt;
    this.languageTsRcn = languageTsRcn;
    this.languageTsRtw = languageTsRtw;
    this.languageTsRu = languageTsRu;
    this.languageTsSk = languageTsSk;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root unparented, so its layout_* attributes are not
    // converted to LayoutParams at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, because LayoutInflater would
    // otherwise return the parent; addView below attaches the real root and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // No cast of rootView happens before the lookups. A root of another type is only caught at
      // construction, after all thirteen children were found, so a missing child is always
      // reported ahead of such a cast failure.
      id = R.id.language_ts_cs;
      TextSelectLL languageTsCs = ViewBindings.findChildViewById(rootView, id);
      if (languageTsCs == null) {
        break missingId;
      }

      id = R.id.language_ts_de;
      TextSelectLL languageTsDe = ViewBindings.findChildViewById(rootView, id);
      if (languageTsDe == null) {
        break missingId;
      }

      id = R.id.language_ts_english;
      TextSelectLL languageTsEnglish = ViewBindings.findChildViewById(rootView, id);
      if (languageTsEnglish == null) {
        break missingId;
      }

      id = R.id.language_ts_es;
      TextSelectLL languageTsEs = ViewBindings.findChildViewById(rootView, id);
      if (languageTsEs == null) {
        break missingId;
      }

      id = R.id.language_ts_fr;
      TextSelectLL languageTsFr = ViewBindings.findChildViewById(rootView, id);
      if (languageTsFr == null) {
        break missingId;
      }

      id = R.id.language_ts_it;
      TextSelectLL languageTsIt = ViewBindings.findChildViewById(rootView, id);
      if (languageTsIt == null) {
        break missingId;
      }

      id = R.id.language_ts_pl;
      TextSelectLL languageTsPl = ViewBindings.findChildViewById(rootView, id);
      if (languageTsPl == null) {
        break missingId;
      }

      id = R.id.language_ts_pt;
      TextSelectLL languageTsPt = ViewBindings.findChildViewById(rootView, id);
      if (languageTsPt == null) {
        break missingId;
      }

      id = R.id.language_ts_rcn;
      TextSelectLL languageTsRcn = ViewBindings.findChildViewById(rootView, id);
      if (languageTsRcn == null) {
        break missingId;
      }

      id = R.id.language_ts_rtw;
      TextSelectLL languageTsRtw = ViewBindings.findChildViewById(rootView, id);
      if (languageTsRtw == null) {
        break missingId;
      }

      id = R.id.language_ts_ru;
      TextSelectLL languageTsRu = ViewBindings.findChildViewById(rootView, id);
      if (languageTsRu == null) {
        break missingId;
      }

      id = R.id.language_ts_sk;
      TextSelectLL languageTsSk = ViewBindings.findChildViewById(rootView, id);
      if (languageTsSk == null) {
        break missingId;
      }

      // tvDone is looked up last, so it is named in the error only when every TextSelectLL row was
      // found.
      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      return new ActivityLanguageBinding((LinearLayout) rootView, languageTsCs, languageTsDe,
          languageTsEnglish, languageTsEs, languageTsFr, languageTsIt, languageTsPl, languageTsPt,
          languageTsRcn, languageTsRtw, languageTsRu, languageTsSk, tvDone);
    }
    // Reached only via a break. id still holds the value set just before that break and is turned
    // here into the id's resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so it appears as a crash in inflate or bind rather than
    // a checked error the caller must handle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
