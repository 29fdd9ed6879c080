// Stand-in for the third-party QR-code scanner view that ScanerActivity holds as mQRCodeView
// (its library is not served). It keeps the camera/scan-box/spotting state as flags; the camera's
// part, handing over decoded text, is played by whoever calls onDecoded (a test under Robolectric).
package qrcode;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Process;
import android.util.AttributeSet;
import android.view.View;

public class QRCodeView extends View {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Delegate delegate;
    private boolean cameraOpen;
    private boolean scanRectShown;
    private boolean spotting;

    public QRCodeView(Context context) {
        this(context, null);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFF33B5E5);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Starts the camera. Without the CAMERA permission the camera stays closed and the delegate
     * gets onScanQRCodeOpenCameraError.
     */
    public void c() {
        if (getContext().checkPermission(Manifest.permission.CAMERA, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED) {
            cameraOpen = true;
        } else {
            cameraOpen = false;
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
        }
    }

    /** Shows the scan box. */
    public void a() {
        scanRectShown = true;
        invalidate();
    }

    /** Starts spotting: the next text decoded while the camera is open goes to the delegate. */
    public void e() {
        spotting = true;
    }

    /**
     * Hands text decoded from a camera frame to the delegate, on the calling (main) thread, when
     * the camera is open and the view is spotting. Spotting then stops until e() is called again,
     * so one spot gives one result. Text that arrives otherwise is dropped.
     */
    public void onDecoded(String text) {
        if (!cameraOpen || !spotting) {
            return;
        }
        spotting = false;
        if (delegate != null) {
            delegate.onScanQRCodeSuccess(text);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!scanRectShown) {
            return;
        }
        float side = Math.min(getWidth(), getHeight()) * 2f / 3f;
        float left = (getWidth() - side) / 2f;
        float top = (getHeight() - side) / 2f;
        paint.setStrokeWidth(Math.max(2f, side / 100f));
        canvas.drawRect(left, top, left + side, top + side, paint);
    }
}
