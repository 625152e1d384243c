/*
 * Checks that SystemInfo.hasPermission and DeviceMonitor.isInstalled take their answers from the
 * Android system. Robolectric's shadows grant a permission and install a package in the middle of
 * the test, and each answer flips only after that change.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceInfoTest {

    @Test
    public void permissionsAndInstalledPackagesAreAskedOfTheSystem() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(SystemInfo.hasPermission(app, Manifest.permission.CAMERA));
        // Granting CAMERA changes only that permission; READ_CONTACTS stays denied.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(SystemInfo.hasPermission(app, Manifest.permission.CAMERA));
        assertFalse(SystemInfo.hasPermission(app, Manifest.permission.READ_CONTACTS));

        DeviceMonitor monitor = new DeviceMonitor(app);
        assertFalse(monitor.isInstalled("com.example.other"));
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        shadowOf(app.getPackageManager()).installPackage(other);
        assertTrue(monitor.isInstalled("com.example.other"));
        // The app's own package counts as installed without ever being added.
        assertTrue(monitor.isInstalled(app.getPackageName()));
        assertFalse(monitor.isInstalled("com.example.unknown"));
    }
}
