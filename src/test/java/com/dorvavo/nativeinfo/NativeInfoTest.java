/*
 * Checks each static method of the NativeInfo plug-in under Robolectric, against a shadowed
 * Android service or the build fields: vibration length, clipboard text, asset copying with its
 * string answer, device id stability, and the SDK level.
 */
package com.dorvavo.nativeinfo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Vibrator;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NativeInfoTest {

    /**
     * JUnit makes a new test instance per test, so every test gets its own Activity, already taken
     * through setup.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void shakePhoneVibratesForTheDuration()
    {
        NativeInfo.ShakePhoneFunc(activity, 400, 200);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        // The shadow records the requested duration, so 400 must reach the vibrator; the amplitude
        // of 200 is not checked.
        assertEquals(400, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void setClipTextPutsTheTextOnTheClipboard()
    {
        NativeInfo.SetClipText(activity, "hello");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void copyToAssetWritesTheAssetOrAnswersTheError() throws Exception
    {
        File out = new File(activity.getFilesDir(), "copy.txt");
        // An answer of "0" means success, and comparing bytes with the asset itself proves the
        // whole content was written.
        assertEquals("0", NativeInfo.CopyToAsset(activity, "sample.txt", out.getPath()));
        try (InputStream asset = activity.getAssets().open("sample.txt")) {
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(out.toPath()));
        }

        File missing = new File(activity.getFilesDir(), "missing.txt");
        String answer = NativeInfo.CopyToAsset(activity, "no-such-asset", missing.getPath());
        // For a missing asset the answer is anything but "0", and no output file may be left
        // behind.
        assertNotEquals("0", answer);
        assertFalse(missing.exists());
    }

    @Test
    public void getUUIDFollowsTheSerialAndTheBuildFields()
    {
        String id = NativeInfo.getUUID();
        // Round-tripping through UUID.fromString proves the id is in canonical UUID form.
        assertEquals(id, UUID.fromString(id).toString());
        assertEquals(id, NativeInfo.getUUID());

        // Changing only the serial, then only the model, must each change the id, so both fields
        // feed into it.
        ReflectionHelpers.setStaticField(Build.class, "SERIAL", "another-serial");
        String otherSerial = NativeInfo.getUUID();
        assertNotEquals(id, otherSerial);

        ShadowBuild.setModel(Build.MODEL + "x");
        assertNotEquals(otherSerial, NativeInfo.getUUID());
    }

    @Test
    public void getOperateSystemVerIsTheSdkLevel()
    {
        // This expects Robolectric to emulate SDK level 35.
        assertEquals(35, NativeInfo.GetOperateSystemVer());
    }
}
