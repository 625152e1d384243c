package com.dralatec.traceback.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.dralatec.traceback.LogUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Looks up installed applications and their install information
 */
public final class DeviceMonitor {
    Context context;
    static int cursor = 1; static int savedCursor;

    /**
     * Reads the context of the given monitor
     */
    static Context getContext(DeviceMonitor monitor) {
        int m = savedCursor + 39;
        cursor = m % 128;
        Context context = monitor.context;
        int k = savedCursor + 27;
        cursor = k % 128;
        return context;
    }

    /**
     * Register context for it to be able to load the applications
     *
     * @param context Context to use to enumerate the applications
     */
    public DeviceMonitor(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Asynchronously get package names of applications installed on the device
     *
     * @param packageNames Package names to check for installation status
     * @param callback Callback to contain the installed package names
     */
    public void filterInstalled(final List<String> packageNames, final PackageNamesCallback callback) {
        ApplicationsCallback loadedCallback = new ApplicationsCallback() {
            @Override
            public void onApplicationsLoaded(List<ApplicationInfo> applications) {
                List<String> names = new ArrayList<String>();

                for (ApplicationInfo info : applications) {
                    if (packageNames.contains(info.packageName)) {
                        names.add(info.packageName);
                    }
                }

                callback.onNamesFiltered(names);
            }
        };

        UiThread.postBackground(new InstalledAppsLoader(this, loadedCallback));
        int m = cursor + 5;
        savedCursor = m % 128;
        int i = 5;
        if (!(m % 2 == 0)) {
            i = '$';
        }
        if (i != '$') return;
        int length = ((Object[]) null).length;
    }

    /**
     * Load applications asynchronously
     *
     * @param callback Callback to execute once loaded
     */
    public void loadApplications(ApplicationsCallback callback) {
        UiThread.postBackground(new InstalledAppsLoader(this, callback));
        cursor = (savedCursor + 109) % 128;
    }

    /**
     * Get the first time a package has been installed
     * @param packageName Package to process
     * @return Install time in milliseconds since the epoch, or 0
     */
    public long getFirstInstallTime(String packageName) {
        cursor = (savedCursor + 23) % 128;
        long m;
        try {
            m = context.getPackageManager().getPackageInfo(packageName, 0).firstInstallTime;
        }
        catch (Throwable e) {
            return 0;
        }
        int k = savedCursor + 43;
        cursor = k % 128;
        if (k % 2 == 0) {
            int j = 76 / 0;
        }
        return m;
    }

    /**
     * Get the last time a package has been updated
     * @param packageName Package to process
     * @return Update time in milliseconds since the epoch, or 0
     */
    public long getLastUpdateTime(String packageName) {
        cursor = (savedCursor + 19) %128;
        long m;
        try {
            m = context.getPackageManager().getPackageInfo(packageName, 0).lastUpdateTime;
        }
        catch (Throwable e) {
            return 0;
        }
        int k = savedCursor + 41;
        cursor = k % 128;
        if (k % 2 == 0) {
            int j = 15 / 0;
        }
        return m;
    }

    /**
     * Check whether a given package has been installed
     * @param packageName Package name to look for
     * @return True if installed, false otherwise
     */
    public boolean isInstalled(String packageName) {
        int m = cursor + 25;
        savedCursor = m % 128;
        boolean j = null != findApplicationInfo(packageName);
        if (m % 2 != 0) {
            int length = ((Object[]) null).length;
        } else if (j) {
            return true;
        }
        int k = cursor + 65;
        savedCursor = k % 128;
        if (k % 2 != 0) {
            ((DeviceMonitor) null).superHashCode();
        }
        return false;
    }

    /**
     * Gets the application UID
     *
     * @return User ID, or -1 if the application is not found
     */
    public int getPackageUid() {
        int m = savedCursor + 47;
        cursor = m % 128;
        ApplicationInfo applicationInfo;
        if (m % 2 == 0) {
            applicationInfo = findApplicationInfo(decode(null, 71, null, "").intern());
            if (applicationInfo != null) {
                return applicationInfo.uid;
            }
        } else {
            applicationInfo = findApplicationInfo(decode(null, 127, null, "").intern());
            if (applicationInfo != null) {
                return applicationInfo.uid;
            }
        }
        savedCursor = (cursor + 85) % 128;
        return -1;
    }

    private ApplicationInfo findApplicationInfo(String packageName) {
        savedCursor = (cursor + 53)%128;
        ApplicationInfo applicationInfo;
        try {
            applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
        }
        catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        catch (Exception e) {
            LogUtils.LogError(decode(null, 127, null, "").intern(), decode(null, 127, null, "").intern() + e.getLocalizedMessage());
            return null;
        }
        savedCursor = (cursor + 35)%128;
        return applicationInfo;
    }

    public interface PackageNamesCallback {
        void onNamesFiltered(List<String> packageNames);
    }

    public interface ApplicationsCallback {
        void onApplicationsLoaded(List<ApplicationInfo> applications) throws UnsupportedEncodingException;
    }

    private static int offset = 48;
    private static char[] alphabet = {};
    private static boolean useChars = true;
    private static boolean useBytes = true;

    // Decodes an obfuscated string by mapping its reversed codes through the character table
    private static String decode(String chars, int shift, int[] codes, String bytes) {
        try {
            Object byteSource = bytes;
            Object charSource = chars;
            int m = savedCursor + 99;
            cursor = m % 128;
            int index = 0;
            if (m % 2 == 0) {
                int k;
                try {
                    int j = 35 / 0;
                    k = bytes != null ? 99 : 12;
                } catch (Throwable e) {
                    throw e;
                }
                if (k == 99) {
                    byteSource = bytes.getBytes("");
                }
            } else if (bytes != null) {
                byteSource = bytes.getBytes("");
            }
            byte[] byteArray = (byte[]) byteSource;
            char[] charArray = (char[]) (chars != null ? chars.toCharArray() : charSource);
            char[] table = alphabet;
            int base = offset;
            if ((useBytes ? 71 : 44) != 44) {
                int n = savedCursor + 91;
                cursor = n % 128;
                int length;
                char[] result;
                if (n % 2 == 0) {
                    length = byteArray.length;
                    result = new char[length];
                    index = 1;
                } else {
                    length = byteArray.length;
                    result = new char[length];
                }
                for (; index < length; index++) {
                    result[index] = (char) (table[byteArray[length - 1 - index] + shift] - base);
                }
                return new String(result);
            }
            if (useChars) {
                int length = charArray.length;
                char[] result = new char[length];
                for (; index < length; index++) {
                    result[index] = (char) (table[charArray[length - 1 - index] - shift] - base);
                }
                return new String(result);
            }
            int length = codes.length;
            char[] result = new char[length];
            int n = savedCursor + 123;
            cursor = n % 128;
            for (; (index < length ? 55 : 18) == 55; index++) {
                result[index] = (char) (table[codes[length - 1 - index] - shift] - base);
            }
            return new String(result);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
