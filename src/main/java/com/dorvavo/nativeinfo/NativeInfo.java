/*
 * Gives static helpers that use an Activity for system services: vibration, plain-text clipboard,
 * copying a bundled asset to a file, the SDK level and a device identifier. Nothing is kept
 * between calls, and ShakePhoneFunc only forwards to ShakePhone.
 */
package com.dorvavo.nativeinfo;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public class NativeInfo {

    public static void ShakePhoneFunc(Activity activity, long vibrateDuration, int vibrationAmplitude)
    {
        ShakePhone(activity, vibrateDuration, vibrationAmplitude);
    }

    /**
     * Each digit after "35" is one field's length mod 10, so a BRAND of "google" (6 chars) adds 6.
     * Both hashCode ints are widened to long for the UUID constructor.
     */
    public static String getUUID()
    {
        //device ID built from the lengths of the build fields, combined with the serial
        String shortID =
                "35" +
                        Build.BOARD.length()%10 + Build.BRAND.length()%10 +
                        Build.CPU_ABI.length()%10 + Build.DEVICE.length()%10 +
                        Build.DISPLAY.length()%10 + Build.HOST.length()%10 +
                        Build.ID.length()%10 + Build.MANUFACTURER.length()%10 +
                        Build.MODEL.length()%10 + Build.PRODUCT.length()%10 +
                        Build.TAGS.length()%10 + Build.TYPE.length()%10 +
                        Build.USER.length()%10 ; //13 digits
        String serial = null;
        // Any exception in this block, including a null serial reaching hashCode, falls through to
        // the fixed fallback, so a string is returned either way.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                serial = Build.class.getField("SERIAL").get(null).toString();
            }else{
                serial = Build.SERIAL;
            }
            //go ahead and append the serial

            return new UUID(shortID.hashCode(), serial.hashCode()).toString();
        } catch (Exception exception) {
            //fixed fallback in place of the serial hash
            return new UUID(shortID.hashCode(), -905839116).toString();
        }
    }

    public static int GetOperateSystemVer()
    {
        return Build.VERSION.SDK_INT;
    }

    public static void ShakePhone(Activity activity, long vibrateDuration, int vibrationAmplitude)
    {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);

        // createOneShot takes an amplitude from 1 to 255 or VibrationEffect.DEFAULT_AMPLITUDE. The
        // older call below has no amplitude.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.O){
            //Android 8.0
            vibrator.vibrate(VibrationEffect.createOneShot(vibrateDuration, vibrationAmplitude));
        }
        else
        {
            vibrator.vibrate(vibrateDuration);
        }
    }

    public static void SetClipText(Activity activity, String clipText)
    {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label only describes the clip. The text replaces the current primary clip.
        ClipData clip = ClipData.newPlainText("simple text copy", clipText);
        clipboard.setPrimaryClip(clip);
    }


    /**
     * Returns "0" on success and the IOException message on failure, so callers check the string
     * instead of catching. A file already at diskPath is overwritten.
     */
    public static String CopyToAsset(Activity activity, String assetPath, String diskPath)
    {
        try {
            InputStream is = activity.getAssets().open(assetPath);
            FileOutputStream fos = new FileOutputStream(new File(diskPath));

            int byteRead = 0;
            byte[] buffer = new byte[1024];

            // read gives the count it filled, so only that many bytes are written. -1 marks the
            // end of the asset.
            while ((byteRead = is.read(buffer)) != -1) {
                fos.write(buffer, 0, byteRead);
            }

            fos.flush();
            is.close();
            fos.close();

            return "0";
        }
        catch (IOException exception)
        {
            return exception.getMessage();
        }
    }
}
