/*
 * Sends bitmaps and other intents to the host app as broadcasts. sendImage compresses a bitmap to
 * PNG, attaches it with its layout reference and passes the intent to sendIntent. sendIntent
 * stamps this package's name on the intent, limits delivery to the host package and requires the
 * host-app permission. The suspended flag silences sendImage only, because sendIntent does not
 * check it.
 */
package net.talvezo.sw2.framework;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import com.sonyericsson.extras.liveware.extension.util.ExtensionLog;

import java.io.ByteArrayOutputStream;

public class ImageSender {

    /** When set, images are not sent. */
    public boolean suspended = false;
    private final Context context;

    private final Handler handler;

    /** Bitmap options fixed at a density of 160. */
    private final BitmapFactory.Options options;
    private final String hostPackage;

    public ImageSender(Context context, Handler handler, String hostPackage) {
        this.context = context;
        this.handler = handler;

        this.options = new BitmapFactory.Options();
        this.options.inDensity = 160;
        this.options.inTargetDensity = 160;
        this.hostPackage = hostPackage;
    }

    public Handler getHandler() {
        return handler;
    }

    /** Sends a bitmap as PNG to the host for the given layout reference. */
    public void sendImage(int layoutRefId, Bitmap bitmap) {
        if (!suspended) {
            ExtensionLog.debug("sendImage");

            Intent intent = new Intent("com.sonyericsson.extras.aef.control.SEND_IMAGE");
            intent.putExtra("layout_reference", layoutRefId);
            // 256 is only the initial buffer size; the stream grows to fit the encoded PNG.
            ByteArrayOutputStream stream = new ByteArrayOutputStream(256);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            intent.putExtra("data", stream.toByteArray());
            sendIntent(intent);
        }
    }

    public void sendIntent(Intent intent) {
        intent.putExtra("aea_package_name", context.getPackageName());
        // Setting the package keeps the broadcast to the host app, and the permission argument
        // means a receiver must hold the host-app permission to get it.
        intent.setPackage(hostPackage);
        context.sendBroadcast(intent, "com.sonyericsson.extras.liveware.aef.HOSTAPP_PERMISSION");
    }

}
