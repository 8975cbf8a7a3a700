// Stand-in for ZXingLite's CameraScan (com.king.zxing): only the result key that the app reads. The served
// zxing-lite needs CameraX 1.0.x, which the registry no longer serves; the CameraX it does serve needs a newer
// androidx.core than this build can link.
package com.king.zxing;

public final class CameraScan {
    public static final String SCAN_RESULT = "SCAN_RESULT";

    private CameraScan() {
    }
}
