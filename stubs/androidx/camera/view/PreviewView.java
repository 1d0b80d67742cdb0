// Stand-in for CameraX's PreviewView: the place of the camera preview, which stays empty here (no camera frames).
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The last preview frame; there is none without a camera.
     */
    public Bitmap getBitmap() {
        return null;
    }
}
