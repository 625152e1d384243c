/*
 * Runs the main caffeine screen. onCreate deletes stored IABTCF preference keys, starts the
 * loading screen and asks the User Messaging Platform for consent info. Every outcome of that
 * request ends in init: no form, a status other than REQUIRED or UNKNOWN, or any failure. Only
 * init binds the views, creates the MainPresenter and wires the listeners, so view fields are null
 * before it runs. The list, add button and settings icon open dialogs whose dismiss listeners log
 * an event, hand any result to the presenter and show an interstitial. updateProgress animates the
 * wave cup toward a percentage.
 */
package template.aplication.start.com.coffeinetracker;

import ads.AdsController;
import ads.events.FA;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.transition.TransitionManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.race604.drawable.wave.WaveDrawable;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import template.aplication.start.com.coffeinetracker.adapters.AdapterWithNative;
import template.aplication.start.com.coffeinetracker.customComponents.CustomTextView;
import template.aplication.start.com.coffeinetracker.dialogs.ConsumeDialog;
import template.aplication.start.com.coffeinetracker.dialogs.CreateCaffeDialog;
import template.aplication.start.com.coffeinetracker.dialogs.SettingsDialog;
import template.aplication.start.com.coffeinetracker.helpers.LoadingManagerNEW;
import template.aplication.start.com.coffeinetracker.helpers.Pref;
import template.aplication.start.com.coffeinetracker.helpers.Utils;
import template.aplication.start.com.coffeinetracker.models.Coffee;
import template.aplication.start.com.coffeinetracker.presenters.MainPresenter;
import template.aplication.start.com.coffeinetracker.utils.Constants;

public class MainActivity extends MasterActivity implements AdapterWithNative.IAdapterListener, LoadingManagerNEW.ILoadingManagerCallback {

    public RecyclerView list;
    ImageView settings;
    ConstraintLayout root;
    EditText searchAutoComplete;
    Button floatingActionButton;
    ImageView progressImage, overlayImage;
    /**
     * Shared by the add button and onItemClick, so a tap on either one blocks both for one second;
     * starting at 0 lets the first tap through.
     */
    private long mLastClickTime = 0;


    /**
     * Called only from init, after setContentView in onCreate; until then every view field here is
     * still null.
     */
    private void findView() {
        root = (ConstraintLayout) findViewById(R.id.root);
        searchAutoComplete = findViewById(R.id.searchAutoComplete);
        list = findViewById(R.id.list);
        settings = findViewById(R.id.settings);
        floatingActionButton = findViewById(R.id.floatingActionButton);
        progressImage = findViewById(R.id.progressImage);
        overlayImage = findViewById(R.id.overlayImage);
        clearBtn = findViewById(R.id.clearBtn);
        progressTextView = (CustomTextView) findViewById(R.id.progressTextView);
        guideline5 = (Guideline) findViewById(R.id.guideline5);

    }

    CreateCaffeDialog createCaffe;
    ConsumeDialog dialog;

    @Override
    public void onPause() {
        // Dialog.dismiss also fires each dialog's OnDismissListener. Pausing with a dialog open
        // therefore runs the same logging, presenter update and interstitial path as a dismissal
        // by the user, using whatever result the dialog held at that moment.
        super.onPause();
        if (createCaffe != null && createCaffe.isShowing()) {
            createCaffe.dismiss();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (settingsDialog != null && settingsDialog.isShowing()) {
            settingsDialog.dismiss();
        }
    }

    WaveDrawable drawable;

    MainPresenter mMainPresenter;
    Guideline guideline5;
    CustomTextView progressTextView;
    ImageView clearBtn;
    SettingsDialog settingsDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AdsController.restart();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);


        LoadingManagerNEW.getInstance().setListener(this).cmsStarted(this, true, getString(R.string.start));
        // Runs before the consent request, so the update starts with no IABTCF keys left in the
        // default SharedPreferences.
        clearTcfData(this);

        final ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .setAdMobAppId(getString(R.string.app_id))
                .build();
        Constants.getInstance().consentInformation = UserMessagingPlatform.getConsentInformation(this);

        Constants.getInstance().consentInformation.requestConsentInfoUpdate(
                this,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        // With no form to show, the screen is built at once; otherwise init waits
                        // until loadForm finishes.
                        if (Constants.getInstance().consentInformation.isConsentFormAvailable()) {
                            loadForm();
                        } else {
                            init();
                        }
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                        init();
                    }
                });

    }

    public void loadForm() {
        UserMessagingPlatform.loadConsentForm(
                MainActivity.this,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                        Constants.getInstance().consentForm = consentForm;
                        // While the status is REQUIRED or UNKNOWN the form is shown, and its
                        // dismissal calls loadForm again. The form keeps returning until the
                        // status changes or loading fails, and only then does init run.
                        if (Constants.getInstance().consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED ||
                                Constants.getInstance().consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.UNKNOWN) {
                            consentForm.show(
                                    MainActivity.this,
                                    new ConsentForm.OnConsentFormDismissedListener() {
                                        @Override
                                        public void onConsentFormDismissed(@Nullable FormError formError) {
                                            loadForm();
                                        }
                                    }
                            );
                        } else {
                            init();
                        }
                    }
                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {
                        // A load failure still builds the screen, so the app never stays on the
                        // loading state.
                        init();
                    }
                }
        );
    }

    @Override
    protected void userGavePermissions() {
        FA.getInstance().init(this);
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", new AppsFlyerConversionListener() {
            @Override
            public void onInstallConversionDataLoaded(Map<String, String> map) {

            }

            @Override
            public void onInstallConversionFailure(String s) {

            }

            @Override
            public void onAppOpenAttribution(Map<String, String> map) {

            }

            @Override
            public void onAttributionFailure(String s) {

            }
        }, getApplicationContext());
        AppsFlyerLib.getInstance().startTracking(getApplication());
        super.userGavePermissions();
    }

    private void init() {
        LoadingManagerNEW.getInstance().startAnimationOfProgress(this);
        userGavePermissions();

        Constants.getInstance().consentInformation.reset();
        findView();
        mMainPresenter = new MainPresenter(this);
        drawable = new WaveDrawable(this, R.drawable.caffe_inside);
        progressImage.setImageDrawable(drawable);
        searchAutoComplete.addTextChangedListener(mMainPresenter.getTextWatcher());
        mMainPresenter.loadList(list);
        floatingActionButton.setTypeface(UIApplication.typefaceBold);
        // Scrolling down (dy > 0) hides the add button and scrolling up shows it again; each
        // branch checks visibility first, so repeated scroll events don't reset it.
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0 && floatingActionButton.getVisibility() == View.VISIBLE) {
                    floatingActionButton.setVisibility(View.INVISIBLE);
                } else if (dy < 0 && floatingActionButton.getVisibility() != View.VISIBLE) {
                    floatingActionButton.setVisibility(View.VISIBLE);
                }
            }
        });
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within 1000 ms of the last accepted tap are ignored, so a double tap opens
                // only one dialog.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                createCaffe = new CreateCaffeDialog(MainActivity.this);
                Bitmap screenshot = MainPresenter.takeScreenShot(MainActivity.this);
                if (screenshot != null) {
                    // The screenshot is shrunk to a fifth per side before blurring. For example,
                    // 1080×1920 becomes 216×384, and that copy is blurred with radius 10 to become
                    // the dialog background.
                    Bitmap blurred = mMainPresenter.fastblur(Bitmap.createScaledBitmap(screenshot, screenshot.getWidth() / 5, screenshot.getHeight() / 5, true), 10);
                    final BitmapDrawable bm = new BitmapDrawable(getResources(), blurred);
                    if (createCaffe.getWindow() != null) {
                        createCaffe.getWindow().setBackgroundDrawable(bm);
                    }
                    // Only the full-size screenshot is recycled; the blurred copy stays in use as
                    // the window background.
                    screenshot.recycle();
                }
                createCaffe.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // A null coffee means the dialog closed without creating a drink, which
                        // leads to the else branch with interstitial argument 1.
                        Coffee coffee = ((CreateCaffeDialog) dialogInterface).coffee;
                        if (coffee != null) {
                            FA.log("create", coffee.getType(), coffee.getName());
                            mMainPresenter.addNewCaffe(coffee);
                            hideKeyboard(MainActivity.this);
                            showInterstitial(0);
                        } else {
                            FA.log("create", "dismiss", "");
                            showInterstitial(1);
                        }
                    }
                });
                createCaffe.show();
            }
        });
        mMainPresenter.loadAllCaffes();


        // On narrow screens (WIDTH under 500) the guideline moves to 45%, and the search margin
        // below uses 25% of height instead of 20%.
        if (UIApplication.WIDTH < 500) {
            guideline5.setGuidelinePercent(0.45f);
        }
        list.requestFocus();
        searchAutoComplete.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ConstraintSet set = new ConstraintSet();

                // The constraints are cloned from the live layout on every focus change, so each
                // switch starts from the current state.
                set.clone(root);
                if (hasFocus) {
                    FA.log("search", "click", "");


                    // With the bottom link cleared, only the top margin places the search box.
                    // With HEIGHT 2000 that margin is 500 px on narrow screens and 400 px
                    // otherwise.
                    set.clear(searchAutoComplete.getId(), ConstraintSet.BOTTOM);
                    if (UIApplication.WIDTH < 500) {
                        set.setMargin(searchAutoComplete.getId(), ConstraintSet.TOP, (int) (UIApplication.HEIGHT * 0.25F));
                    } else {
                        set.setMargin(searchAutoComplete.getId(), ConstraintSet.TOP, (int) (UIApplication.HEIGHT * 0.2F));
                    }
                } else {
                    // On focus loss the box is tied back to guideline5, which restores its resting
                    // position.
                    set.connect(searchAutoComplete.getId(), ConstraintSet.BOTTOM, R.id.guideline5, ConstraintSet.BOTTOM);
                }
                TransitionManager.beginDelayedTransition(root);
                set.applyTo(root);
            }
        });
        searchAutoComplete.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only hides the keyboard; filtering already follows each text
                // change through the presenter's TextWatcher.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(MainActivity.this);
                    return true;
                }
                return false;
            }
        });
        clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // That same TextWatcher sees this empty text.
                searchAutoComplete.setText("");
            }
        });
        mMainPresenter.updateCurrentPercents();
        settings.setColorFilter(getResources().getColor(R.color.color_brown_2));
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingsDialog = new SettingsDialog(MainActivity.this);
                settingsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // Settings may change the value behind the progress, so it is re-read from
                        // Constants before animating.
                        updateProgress(Constants.getCurrentProgress(MainActivity.this));
                        FA.log("setting", "dismiss", "");
                        showInterstitial(1);
                    }
                });
                settingsDialog.show();
            }
        });


        // A determinate wave lets the drawable's level set the fill height; the empty-cup image is
        // drawn over it.
        drawable.setIndeterminate(false);
        drawable.setWaveAmplitude(5);
        overlayImage.setImageResource(R.drawable.empty_cup);

        initBanner();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        // Counts calls to onFirstInit. The rating prompt opens only when the stored count is
        // exactly 10 before the increment, which is the eleventh call, and never again because the
        // count keeps growing.
        int numberOfOpens = Pref.getIntValue("numberOfOpensValue", 0);
        if (numberOfOpens == 10) {
            Utils.onRateClick(this);
        }
        numberOfOpens += 1;
        Pref.setIntValue("numberOfOpensValue", numberOfOpens);
    }

    @Override
    public void onItemClick(final Object item) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        // Moving focus to the list removes it from the search box, which collapses the search
        // layout through its focus listener.
        list.requestFocus();
        dialog = new ConsumeDialog(MainActivity.this, (Coffee) item);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // The consume flag set inside ConsumeDialog decides whether the drink is recorded;
                // any other dismissal only logs and shows interstitial 1.
                if (((ConsumeDialog) dialogInterface).consume) {
                    FA.log("consume", ((Coffee) item).getType(), ((Coffee) item).getName());
                    mMainPresenter.updateCaffe((Coffee) item);
                    hideKeyboard(MainActivity.this);
                    // Clearing the search after consuming resets the list filter for the next
                    // pick.
                    searchAutoComplete.setText("");
                    showInterstitial(0);

                } else {
                    FA.log("consume", "dismiss", "");
                    showInterstitial(1);
                }
            }
        });
        dialog.show();
    }


    @Override
    public void onBackPressed() {
        // While the search box has focus, Back only moves focus to the list, which collapses the
        // search layout; a second Back leaves as usual. The null check covers Back pressed before
        // init.
        if (searchAutoComplete != null && searchAutoComplete.hasFocus()) {
            list.requestFocus();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onLoadingHidden() {
    }

    public void updateProgress(int progress) {
        // Drawable levels run from 0 to 10000, so a percentage is scaled by 100; for example, 45
        // becomes level 4500. The animation starts from the current level, so a new call continues
        // from where the last one stopped.
        ValueAnimator animator = ValueAnimator.ofInt(drawable.getLevel(), progress * 100);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                drawable.setLevel((int) animation.getAnimatedValue());
                // The text shows the stored progress string from Constants, not the animated
                // value, so it reads the target while the wave is still moving.
                progressTextView.setText(Constants.getCurrentProgressString(MainActivity.this));
            }
        });
        // The wave rises over 5000 ms and slows near the end because of the
        // DecelerateInterpolator.
        animator.setDuration(5000);
        animator.start();
    }


    private void clearTcfData(Context context) {
        SharedPreferences manager = PreferenceManager.getDefaultSharedPreferences(context);
        Set<String> keys = manager.getAll().keySet();
        ArrayList<String> tcfKeys = new ArrayList<>();
        // Matching keys are gathered first and removed in a second loop, rather than editing
        // preferences while iterating over the key set.
        if (keys != null) {
            for (String key : keys) {
                if (key != null && key.startsWith("IABTCF")) {
                    tcfKeys.add(key);
                }
            }

            for (String key : tcfKeys) {
                // Each key is removed with its own editor and an asynchronous apply.
                manager.edit().remove(key).apply();
            }

        }
    }

}
