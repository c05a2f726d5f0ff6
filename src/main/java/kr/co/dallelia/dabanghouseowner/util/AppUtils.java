/*
 * Static helpers tied to an Android Context: ending the process, reading the installed version
 * code, resolving colors across API levels, and managing a "picture" folder under the cache
 * directory. getImageCacheFile and deleteImageCacheFile build the same folder path, so files made
 * by the first are the ones cleared by the second. sneakyThrow lets the file helper pass on a
 * checked IOException from a method with no throws clause.
 */
package kr.co.dallelia.dabanghouseowner.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class AppUtils {
    public static final void killApp() {
        // Kills the current process by its own pid, so nothing after this call in the caller runs.
        android.os.Process.killProcess(android.os.Process.myPid());
    }


    public static final int getAppVersion(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        int appVersion = 0;

        try {
            // Looks up this app's own package with no extra flags; a NameNotFoundException falls
            // to the catch and the method returns 0.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null) {
                // From API 28 the version is read with getLongVersionCode and cast to int; earlier
                // releases only offer the int versionCode field.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    PackageInfo versionInfo = context.getPackageManager().getPackageInfo(packageInfo.packageName, 0);
                    return (int)(versionInfo != null?versionInfo.getLongVersionCode():0L);
                }

                PackageInfo versionInfo = context.getPackageManager().getPackageInfo(packageInfo.packageName, 0);
                return versionInfo != null?versionInfo.versionCode:0;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return appVersion;
    }

    public static final File getImageCacheFile(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        File mediaStorageDir = new File(context.getCacheDir().getAbsolutePath(), "picture");
        if(!mediaStorageDir.isDirectory() && !mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }

        // The timestamp is only a name prefix: createTempFile appends its own random digits, so
        // two calls in the same second still get distinct files.
        String timeStamp = (new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.KOREA)).format(new Date());
        File imgCacheFile;
        try {
            imgCacheFile = File.createTempFile(timeStamp, ".jpg", mediaStorageDir);
        } catch (IOException e) {
            // the IOException is passed on without being declared
            throw AppUtils.<RuntimeException>sneakyThrow(e);
        }
        Intrinsics.checkExpressionValueIsNotNull(imgCacheFile, "File.createTempFile(time\u2026p,\".jpg\",mediaStorageDir)");
        return imgCacheFile;
    }

    public static final int getColorCompat(Context context, int colorId) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Below API 23 the older Resources.getColor call is used directly instead of
        // ContextCompat.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M?ContextCompat.getColor(context,colorId):context.getResources().getColor(colorId);
    }


    public static final void deleteImageCacheFile(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        File mediaStorageDir = new File(context.getCacheDir().getAbsolutePath(),"picture");
        if(mediaStorageDir.isDirectory() && mediaStorageDir.exists()) {
            // a directory can only be removed once it is empty
            File[] cachedFiles = mediaStorageDir.listFiles();
            if (cachedFiles != null) {
                for (File cachedFile : cachedFiles) {
                    cachedFile.delete();
                }
            }
            mediaStorageDir.delete();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
