/*
 * Base activity that ties ad callbacks and runtime permission requests into a shared flow for
 * subclasses. Banner callbacks from the superclass move the delivered AdView into one of two
 * holder layouts, chosen by a stored preference. Back press first tries an interstitial and only
 * finishes the activity once that ad closes. For permissions, checkPermision stores the
 * permission, request code, dialog texts and optional listener in fields.
 * onRequestPermissionsResult, the dialog buttons and onActivityResult then read those fields, so
 * only the most recent request is tracked at a time. Subclasses plug in through onFirstInit,
 * onRequestedPermission and onDeniedPermission.
 */
package template.aplication.start.com.coffeinetracker;

import ads.AdsController;
import ads.CMSMasterActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import template.aplication.start.com.coffeinetracker.helpers.LoadingManagerNEW;
import template.aplication.start.com.coffeinetracker.helpers.Pref;

public class MasterActivity extends CMSMasterActivity {

    /**
     * Holder picked by initBanner; it stays null until initBanner runs, so banner callbacks before
     * that do nothing.
     */
    FrameLayout adViewHolder;
    boolean firstInit = true;
    /**
     * Listener for the current request; the three-argument checkPermision sets it to null.
     */
    IPermissionInterface instance;
    String backActionId;

    /**
     * Used by the five-argument checkPermision: permissionAllowed fires when access is granted at
     * once, after the dialog, or on return from settings; permissionDenied fires when the user
     * declines a dialog or still lacks access after settings.
     */
    public interface IPermissionInterface {
        void permissionAllowed();

        void permissionDenied();
    }

    /**
     * State of the latest request; a later checkPermision overwrites it, so a result carrying an
     * earlier code no longer matches.
     */
    private String permission;
    private int permissionCode;
    /**
     * message is shown in the rationale dialog, message2 in the go-to-settings dialog.
     */
    private String message, message2;
    /**
     * Set when a back press started an interstitial, so interstitialClosed knows it must finish
     * the activity.
     */
    boolean onBackPressed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus can change many times; the flag makes onFirstInit run only on the first change.
        // The flag is cleared after the call, so isFirstInit still returns true inside
        // onFirstInit.
        if (this.firstInit) {
            this.onFirstInit();
            this.firstInit = false;
        }
    }

    public boolean isFirstInit() {
        return firstInit;
    }

    /**
     * Empty hook for subclasses, called once from onWindowFocusChanged.
     */
    protected void onFirstInit() {
    }

    @Override
    public void onBackPressed() {
        // If the superclass shows no interstitial for id 2, finish at once; otherwise finishing
        // waits for interstitialClosed.
        if (!this.showInterstitial(2)) {
            finish();
        } else {
            onBackPressed = true;
        }
    }

    @Override
    public void interstitialClosed(InterstitialAd mInterstitial) {
        super.interstitialClosed(mInterstitial);
        // Only an interstitial started by a back press finishes the activity; the flag is reset
        // first so later closes leave it open.
        if (onBackPressed) {
            onBackPressed = false;
            this.finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LoadingManagerNEW.getInstance().onPause(this);
    }


    /**
     * The "bunnerUpValue" preference (true when absent) picks the top holder if true and the
     * bottom one if false. The current layout must contain the chosen id, or setVisibility is
     * called on null.
     */
    protected void initBanner() {
        if (Pref.getBooleanValue("bunnerUpValue", true)) {
            this.adViewHolder = findViewById(R.id.adViewHolder);
        } else {
            this.adViewHolder = findViewById(R.id.adViewHolderBottom);
        }
        this.adViewHolder.setVisibility(View.VISIBLE);
    }

    @Override
    public void bannerAvailable(AdView adView) {
        super.bannerAvailable(adView);
        if (adViewHolder != null && adView != null) {


            // A view can have only one parent, and addView throws IllegalStateException otherwise,
            // so the banner is detached from whatever group holds it first.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            // Clears any earlier banner so the holder shows just this one.
            adViewHolder.removeAllViews();
            this.adViewHolder.addView(adView);
            this.adViewHolder.setVisibility(View.VISIBLE);
            this.adViewHolder.invalidate();
        }
    }

    @Override
    public void bannerUnavailable() {
        super.bannerUnavailable();
        if (this.adViewHolder != null) {
            // Empties the holder but leaves it visible.
            this.adViewHolder.removeAllViews();
        }
    }

    @Override
    public void startinterstitialAvailable() {
        super.startinterstitialAvailable();

        LoadingManagerNEW.getInstance().startInterstitialAvaiableForActionID(this, AdsController.getInstance().startInterstitial);
    }

    @Override
    public void startinterstitialUnAvailable() {
        super.startinterstitialUnAvailable();
        LoadingManagerNEW.getInstance().startInterstitialUnavaiableForActionID(this);
    }

    /**
     * The listener is cleared, so results reach only the onRequestedPermission and
     * onDeniedPermission hooks. message must be non-null because equals is called on it, and an
     * empty one becomes the storage-permission text; message2 is not touched here.
     */
    public void checkPermision(String permision, int permisionCode, String message) {
        this.instance = null;
        this.permission = permision;
        this.permissionCode = permisionCode;
        this.message = message;

        if (this.message.equals("")) {
            this.message = getString(R.string.permission_storage);
        }

        // Check Permissions Now
        if (ContextCompat.checkSelfPermission(this, this.permission) != PackageManager.PERMISSION_GRANTED) {
            // ask for permission
            ActivityCompat.requestPermissions(this, new String[] { this.permission }, this.permissionCode);
        } else {
            // Already granted: no system dialog, and the hook runs immediately.
            this.onRequestedPermission(this.permission, this.permissionCode);
        }
    }

    /**
     * Same as the three-argument form, but it also sets the settings-dialog text and a listener
     * that may be null. Both strings must be non-null, and empty ones are replaced with default
     * texts.
     */
    public void checkPermision(String permision, int permisionCode, String message, String messageSettings,
                               IPermissionInterface instance) {
        this.instance = instance;
        this.permission = permision;
        this.permissionCode = permisionCode;
        this.message = message;
        this.message2 = messageSettings;

        if (this.message.equals("")) {
            this.message = getString(R.string.permission_storage);
        }

        if (this.message2.equals("")) {
            this.message2 = getString(R.string.permission_storage_save_settings);
        }

        // Check Permissions Now
        if (ContextCompat.checkSelfPermission(this, this.permission) != PackageManager.PERMISSION_GRANTED) {
            // ask for permission
            ActivityCompat.requestPermissions(this, new String[] { this.permission }, this.permissionCode);
        } else {
            // Hook first, then listener, the same order used by the asynchronous paths below.
            this.onRequestedPermission(this.permission, this.permissionCode);
            if (this.instance != null) {
                this.instance.permissionAllowed();
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array is ignored, so no callback fires in that case.
        if (grantResults.length > 0) {
            // Only the first result is read, which matches the one-element permission arrays built
            // in this class.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // permission was granted
                if (requestCode == this.permissionCode) {
                    this.onRequestedPermission(this.permission, this.permissionCode);
                    if (this.instance != null) {
                        this.instance.permissionAllowed();
                    }
                }
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // permission denied
                if (requestCode == this.permissionCode) {
                    // If the system still allows a rationale, ask again; otherwise a new request
                    // would not show a dialog, so the else branch offers the app's settings page
                    // instead.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, this.permission)) {
                        // Show an explanation to the user and offer to request the permission again.
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                        alertDialog.setTitle(getString(R.string.permission_denied));
                        alertDialog.setMessage(this.message);
                        alertDialog.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Re-requests the same permission and code, so the answer comes
                                // back through this method again.
                                ActivityCompat.requestPermissions(MasterActivity.this,
                                        new String[] { MasterActivity.this.permission },
                                        MasterActivity.this.permissionCode);

                            }
                        });

                        alertDialog.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Declining reports the denial to the hook and then to the
                                // listener.
                                onDeniedPermission(MasterActivity.this.permission, MasterActivity.this.permissionCode);

                                if (MasterActivity.this.instance != null) {
                                    MasterActivity.this.instance.permissionDenied();
                                }
                            }
                        });

                        alertDialog.show();

                    } else {
                        // request rejected
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                        alertDialog.setTitle(getString(R.string.permission_denied));
                        alertDialog.setMessage(this.message2);
                        alertDialog.setPositiveButton(getString(R.string.goToSettings),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Opens the system details screen for this package. It is
                                        // started for a result with permissionCode so
                                        // onActivityResult rechecks access when the user returns.
                                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        startActivityForResult(intent, MasterActivity.this.permissionCode);

                                    }
                                });

                        alertDialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancel reports the denial just like the rationale dialog's No
                                // button.
                                onDeniedPermission(MasterActivity.this.permission, MasterActivity.this.permissionCode);

                                if (MasterActivity.this.instance != null) {
                                    MasterActivity.this.instance.permissionDenied();
                                }
                            }
                        });

                        alertDialog.show();
                    }
                }

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The settings screen returns no answer about the permission, so the grant state is
        // checked again here. If granted, the hook and listener run; if not, only the listener
        // gets permissionDenied, and onDeniedPermission is not called.
        if (requestCode == this.permissionCode) {
            if (ContextCompat.checkSelfPermission(this, this.permission) == PackageManager.PERMISSION_GRANTED) {
                this.onRequestedPermission(this.permission, this.permissionCode);
                if (this.instance != null) {
                    this.instance.permissionAllowed();
                }
            } else {
                if (this.instance != null) {
                    this.instance.permissionDenied();
                }
            }
        }
    }

    /**
     * Empty hook, called whenever the tracked permission is found granted.
     */
    protected void onRequestedPermission(String permission, int requestCode) {

    }

    /**
     * Empty hook, called when the user declines in either dialog.
     */
    protected void onDeniedPermission(String permission, int requestCode) {

    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        // check if no view has focus:
        View currentFocusedView = activity.getCurrentFocus();
        // With nothing focused, a new View stands in so getWindowToken has an object to be called
        // on.
        if (currentFocusedView == null) {
            currentFocusedView = new View(activity);
        }
        inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
    }
}
