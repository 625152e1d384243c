/*
 * Shows a settings dialog where the user sets a caffeine limit in mg with a ruler widget, switches
 * the display unit between fl oz and ml, and opens a consent form or the privacy policy page. Both
 * settings live in Pref: "maxValue" (default 400) and "showOzValue" (default false, meaning ml).
 * Each ruler change and each toggle tap is written straight to Pref, so there is no save step. A
 * tap on the privacy view asks the UMP library for consent status and shows its form when one is
 * available; in every other case the policy page opens instead. The shared Constants singleton
 * holds the ConsentInformation and ConsentForm it gets back. onCreate ends by laying the dialog
 * out for the no-ad state, and nativeShow/nativeDontShow move its guidelines between the two
 * layouts.
 */
package template.aplication.start.com.coffeinetracker.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.zjun.widget.RuleView;

import me.grantland.widget.AutofitTextView;

import template.aplication.start.com.coffeinetracker.R;
import template.aplication.start.com.coffeinetracker.UIApplication;
import template.aplication.start.com.coffeinetracker.helpers.Pref;
import template.aplication.start.com.coffeinetracker.utils.Constants;

public class SettingsDialog extends NativeDialog implements View.OnClickListener{

    private ImageView privacy;
    private ImageView beans;
    private ImageView bgdImg;
    private ImageView closeBtn;
    private AutofitTextView howManyText;
    private AutofitTextView totalLabelText;
    private TextView totalIntakeEditText;
    private TextView title;
    private View delimiter;
    private RuleView ruleView;

    private ConstraintLayout root;
    private Guideline guidelineLeft;
    private Guideline guidelineRight;
    private Guideline guidelineTop;
    private Guideline guidelineBottom;
    private Guideline guideline3;

    private ImageButton toggle;

    private RelativeLayout nativeContainer;

    /**
     * Must run after setContentView in onCreate so the lookups search the inflated dialog_settings
     * layout. Only the toggle is routed to this class's onClick; the close and privacy views get
     * their own listeners in onCreate.
     */
    private void findViews(){
        root = findViewById(R.id.root);
        guidelineLeft = findViewById(R.id.guidelineLeft);
        guidelineRight = findViewById(R.id.guidelineRight);
        guidelineTop = findViewById(R.id.guidelineTop);
        guidelineBottom = findViewById(R.id.guidelineBottom);
        bgdImg = findViewById(R.id.bgdImg);
        beans = findViewById(R.id.beans);
        closeBtn = findViewById(R.id.closeBtn);
        totalIntakeEditText = findViewById(R.id.totalIntakeEditText);
        title = findViewById(R.id.title);
        delimiter = findViewById(R.id.delimiter);
        howManyText = findViewById(R.id.howManyText);
        toggle = findViewById(R.id.toggle);
        totalLabelText = findViewById(R.id.totalLabelText);
        ruleView = findViewById(R.id.ruleView);
        // The view with id settings is the one that starts the consent and privacy policy flow.
        privacy = findViewById(R.id.settings);
        guideline3 = findViewById(R.id.guideline3);
        nativeContainer = findViewById(R.id.nativeContainer);

        toggle.setOnClickListener(this);
    }

    int currentCups = 1;
    /**
     * Kept as an Activity because the consent APIs take an Activity and because it is used to read
     * the app id string.
     */
    Activity mActivity;

    @Override
    public void onClick(View v) {
        // The stored flag is flipped and then read back to choose the icon, so the icon always
        // matches what was saved. For example, the first tap with nothing stored turns false into
        // true and shows the fl oz icon.
        if (v == toggle){
            Pref.setBooleanValue("showOzValue", !Pref.getBooleanValue("showOzValue", false));
            if (Pref.getBooleanValue("showOzValue", false))
            {
                toggle.setImageResource(R.drawable.unit_btn_floz_selected);
            } else
            {
                toggle.setImageResource(R.drawable.unit_btn_ml_selected);
            }
        }
    }

    public SettingsDialog(Activity context) {
        super(context);
        mActivity = context;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_settings);

        findViews();

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        title.setTypeface(UIApplication.typefaceBold);
        howManyText.setTypeface(UIApplication.typefaceBold);
        totalLabelText.setTypeface(UIApplication.typefaceBold);

        // Float.toString always prints a decimal, so the default limit shows as "400.0 mg".
        totalIntakeEditText.setText(Float.toString(Pref.getFloatValue("maxValue", 400.0f)) + " mg");

        // The ruler starts from the same stored limit as the text above, so the two agree when the
        // dialog opens.
        ruleView.setValue(5.0f, 1000.0f, Pref.getFloatValue("maxValue", 400.0f), 1.0f, 5);
        ruleView.setOnValueChangedListener(new RuleView.OnValueChangedListener() {
            @Override
            public void onValueChanged(float value) {
                // Each value reported by the ruler is saved and shown at once, so closing the
                // dialog keeps whatever value was reported last.
                Pref.setFloatValue("maxValue", value);
                totalIntakeEditText.setText(Float.toString(value) + " mg");
            }
        });

        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is not tagged as under the age of consent, and the AdMob app id
                // comes from string resources.
                ConsentRequestParameters params = new ConsentRequestParameters
                        .Builder()
                        .setTagForUnderAgeOfConsent(false)
                        .setAdMobAppId(mActivity.getString(R.string.app_id))
                        .build();
                // The status object is stored on the shared singleton so the success callback
                // below reads the same instance that made the request.
                Constants.getInstance().consentInformation = UserMessagingPlatform.getConsentInformation(mActivity);
                Constants.getInstance().consentInformation.requestConsentInfoUpdate(
                        mActivity,
                        params,
                        new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                            @Override
                            public void onConsentInfoUpdateSuccess() {
                                // When the update succeeds but no form is available, and also when
                                // the update fails, the tap falls back to the policy page, so it
                                // always leads somewhere.
                                if (Constants.getInstance().consentInformation.isConsentFormAvailable()) {
                                    loadForm();
                                } else {
                                    showPrivacyPolicy();
                                }
                            }
                        },
                        new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                            @Override
                            public void onConsentInfoUpdateFailure(FormError formError) {
                                showPrivacyPolicy();
                            }
                        });
            }
        });

        // Uses the same choice as onClick, so the icon shows the saved unit when the dialog first
        // appears.
        if (Pref.getBooleanValue("showOzValue", false))
        {
            toggle.setImageResource(R.drawable.unit_btn_floz_selected);
        } else
        {
            toggle.setImageResource(R.drawable.unit_btn_ml_selected);
        }

        // The dialog starts in the layout meant for no native ad.
        nativeDontShow();
    }

    /**
     * Loads the consent form, stores it on the shared singleton and shows it immediately. The
     * policy page opens if loading fails or if the form closes with an error. A normal dismissal
     * with a null error does nothing more.
     */
    public void loadForm() {
        UserMessagingPlatform.loadConsentForm(
                mActivity,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                        Constants.getInstance().consentForm = consentForm;
                        Constants.getInstance()
                                .consentForm
                                .show(mActivity, new ConsentForm.OnConsentFormDismissedListener() {
                                    @Override
                                    public void onConsentFormDismissed(FormError formError) {
                                        if (formError != null) {
                                            showPrivacyPolicy();
                                        }
                                    }
                                });
                    }
                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {
                        showPrivacyPolicy();
                    }
                }
        );
    }

    /**
     * Opens the policy URL with ACTION_VIEW. It casts the inherited mContext to Activity so it can
     * call startActivityForResult.
     */
    private void showPrivacyPolicy(){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        browserIntent.setData(Uri.parse("https://appmaker.example/privacy-policy"));
        ((Activity) mContext).startActivityForResult(browserIntent, 1234);
    }

    /**
     * Clones the current constraints so only the two guideline percentages change. The top moves
     * to 5%, and the bottom moves to 75% when UIApplication.WIDTH is under 500 and to 65%
     * otherwise.
     */
    protected void nativeShow(){
        super.nativeShow();

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(root);
        constraintSet.setGuidelinePercent(R.id.guidelineTop, 0.05f);
        if (UIApplication.WIDTH < 500){
            constraintSet.setGuidelinePercent(R.id.guidelineBottom, 0.75f);
        } else
        {
            constraintSet.setGuidelinePercent(R.id.guidelineBottom, 0.65f);
        }
        constraintSet.applyTo(root);

    }

    /**
     * Uses the same clone-and-apply steps as nativeShow, but pushes the top guideline down to 25%.
     * The bottom goes to 85% on narrow widths (under 500) and to 75% otherwise.
     */
    protected void nativeDontShow(){
        super.nativeDontShow();

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(root);
        constraintSet.setGuidelinePercent(R.id.guidelineTop, 0.25f);
        if (UIApplication.WIDTH < 500){
            constraintSet.setGuidelinePercent(R.id.guidelineBottom, 0.85f);
        } else
        {
            constraintSet.setGuidelinePercent(R.id.guidelineBottom, 0.75f);
        }
        constraintSet.applyTo(root);
    }
}
