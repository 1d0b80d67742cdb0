// Stand-in for the HtmlTextView library (org.sufficientlysecure.htmltextview): images of the HTML from the app's drawables.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

import androidx.core.content.ContextCompat;

/**
 * An img src is taken as the name of a drawable resource, e.g. src="logo" for R.drawable.logo.
 * An unknown name gives no image.
 */
public class HtmlResImageGetter implements Html.ImageGetter {
    private final Context context;

    public HtmlResImageGetter(Context context) {
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        int id = context.getResources().getIdentifier(source, "drawable", context.getPackageName());
        if (id == 0) return null;
        Drawable drawable = ContextCompat.getDrawable(context, id);
        if (drawable != null) drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
