/*
 * Runs device and runtime checks: implementBypassProtection throws a SecurityException when a
 * debugger is attached or an XposedBridge frame sits on the current call stack. The static
 * isEmulator matches Build strings against emulator markers and needs no Context. The remaining
 * checks read Build fields, the ANDROID_ID setting or the PackageManager through the Context kept
 * from construction.
 */
package com.lorsarix.lorsarix.Utilities;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Debug;
import android.provider.Settings;

public class SecurityUtils {

    /**
     * Used by the ANDROID_ID and package lookups; isEmulator and the debugger and stack checks
     * need no Context.
     */
    private Context context;

    public SecurityUtils(Context context) {
        this.context = context;
    }

    /**
     * True when any one of the seven Build fields contains its marker substring; a single match is
     * enough.
     */
    private boolean checkEmulatorBuild() {
        return Build.BOARD.contains("goldfish") ||
                Build.BOOTLOADER.contains("unknown") ||
                Build.BRAND.contains("generic") ||
                Build.DEVICE.contains("generic") ||
                Build.MODEL.contains("sdk") ||
                Build.PRODUCT.contains("sdk") ||
                Build.HARDWARE.contains("goldfish");
    }

    private boolean checkEmulatorDeviceId() {
        return "000000000000000".equals(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    /**
     * The debugger check runs first, so when both conditions hold the message reports debugging.
     * SecurityException is unchecked, so a caller that doesn't catch it stops at this call.
     */
    public void implementBypassProtection() {
        if (isBeingDebugged()) {
            throw new SecurityException("Debugging detected");
        }
        if (hasXposedFramework()) {
            throw new SecurityException("Suspicious framework detected");
        }
    }

    /**
     * Substring matches, so any fingerprint containing "generic" counts. BRAND and DEVICE must
     * both start with "generic" for that pair to count.
     */
    public static boolean isEmulator() {
        return Build.FINGERPRINT.contains("generic")
                || Build.FINGERPRINT.contains("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }

    /**
     * Reports only whether the package info lookup, with signatures requested, completes without
     * throwing; the signatures themselves are not read.
     */
    private boolean verifyAppIntegrity() {
        try {
            PackageManager pm = context.getPackageManager();
            pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private boolean isBeingDebugged() {
        return Debug.isDebuggerConnected();
    }

    /**
     * Throwing and catching a local exception captures the stack of this very call, so a hooking
     * frame below it shows up by class name.
     */
    private boolean hasXposedFramework() {
        try {
            throw new Exception("Test Exception");
        } catch (Exception e) {
            // Look for hook frames in the current call stack
            for (StackTraceElement stackTraceElement : e.getStackTrace()) {
                if (stackTraceElement.getClassName().contains("XposedBridge")) {
                    return true;
                }
            }
        }
        return false;
    }
}
