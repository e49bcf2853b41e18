// Stands in for the Unity game that loads the NativeInfo plug-in: it hands in an Activity, as the game
// hands in its current one, and calls the plug-in's static methods with the values given as system properties.
package com.dorvavo.nativeinfo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Vibrator;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    /**
     * Nothing is asserted; the run only prints what each call did.
     */
    @Test
    public void run()
    {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // Every property read here must be set; a missing number property makes parsing throw
        // NumberFormatException.
        NativeInfo.ShakePhoneFunc(activity, Long.parseLong(System.getProperty("millis")),
                Integer.parseInt(System.getProperty("amplitude")));
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        System.out.println("ShakePhoneFunc: vibrating=" + shadowOf(vibrator).isVibrating()
                + " for " + shadowOf(vibrator).getMilliseconds() + " ms");

        NativeInfo.SetClipText(activity, System.getProperty("text"));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        System.out.println("SetClipText: clipboard holds \"" + clipboard.getPrimaryClip().getItemAt(0).getText() + "\"");

        String out = System.getProperty("out");
        String answer = NativeInfo.CopyToAsset(activity, System.getProperty("asset"), out);
        // File.length() gives 0 for a missing file, so a failed copy prints 0 bytes beside its
        // error answer.
        System.out.println("CopyToAsset: " + answer + ", " + out + " holds " + new File(out).length() + " bytes");

        System.out.println("getUUID: " + NativeInfo.getUUID());
        System.out.println("GetOperateSystemVer: " + NativeInfo.GetOperateSystemVer());
    }
}
