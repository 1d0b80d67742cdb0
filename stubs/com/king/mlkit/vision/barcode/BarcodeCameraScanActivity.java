// Stand-in for com.king.mlkit.vision.barcode.BarcodeCameraScanActivity: the scan screen's frame; the camera is a device not driven here, so no frame is analysed.
package com.king.mlkit.vision.barcode;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.view.PreviewView;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.CameraScan;
import com.king.view.viewfinder.ViewfinderView;

import java.util.List;

/**
 * Shows getLayoutId(), whose previewView and viewfinderView ids it looks up, and hands the scan
 * options to initCameraScan. onScanResultCallback would receive each frame's codes.
 */
public abstract class BarcodeCameraScanActivity extends AppCompatActivity {

    private final CameraScan<List<Barcode>> cameraScan = new CameraScan<>();
    private PreviewView previewView;
    private ViewfinderView viewfinderView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        previewView = findViewById(idOf("previewView"));
        viewfinderView = findViewById(idOf("viewfinderView"));
        View flashlight = getFlashlightId() == View.NO_ID ? null : findViewById(getFlashlightId());
        if (flashlight != null) {
            // Selected marks the torch as on; there is no torch to switch.
            flashlight.setOnClickListener(v -> v.setSelected(!v.isSelected()));
        }
        initCameraScan(cameraScan);
    }

    public abstract int getLayoutId();

    public int getFlashlightId() {
        return View.NO_ID;
    }

    public void initCameraScan(CameraScan<List<Barcode>> cameraScan) {
        cameraScan.setAnalyzeImage(true);
    }

    public abstract void onScanResultCallback(AnalyzeResult<List<Barcode>> result);

    public CameraScan<List<Barcode>> getCameraScan() {
        return cameraScan;
    }

    public PreviewView getPreviewView() {
        return previewView;
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    private int idOf(String name) {
        return getResources().getIdentifier(name, "id", getPackageName());
    }
}
