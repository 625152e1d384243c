/*
 * Draws a full-screen loading overlay on top of an activity's layout and carries it from
 * appearance to removal through one shared instance. showLoading builds the overlay (background
 * image, horizontal bar, title and progress text) with the bar and title hidden.
 * startAnimationOfProgress then fills the bar with a CountDownTimer, and hideLoading runs the bar
 * to its maximum before the overlay fades out and clearAll detaches it. The isShowing, isHiding
 * and isActivityPaused flags, together with the generated view ids, link these calls across
 * lifecycle callbacks. Sizes and positions come from numeric string resources mapped to fractions
 * of the screen.
 */
package template.aplication.start.com.coffeinetracker.helpers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

import template.aplication.start.com.coffeinetracker.R;

/**
 * All state lives in instance fields of the single object returned by getInstance, so view ids and
 * flags set for one activity are still in place when another activity calls in; clearAll is what
 * resets the showing and hiding flags.
 */
public class LoadingManagerNEW {


    /**
     * Fired by showLoading when Utils.isNetworkAvailable returns false and no overlay is built,
     * and by hideLoading's non-ad path as the fade starts.
     */
    public interface ILoadingManagerCallback {
        void onLoadingHidden();

    }

    /**
     * Truncates dp times the system density: 20 dp at density 3.0 gives 60 px. convertDpToPixel
     * instead rounds from densityDpi.
     */
    static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
    private ILoadingManagerCallback listener;

    /**
     * Returns this so the call can be chained after getInstance().
     */
    public LoadingManagerNEW setListener(ILoadingManagerCallback listener) {
        this.listener = listener;
        return this;
    }

    private Bitmap bmp;
    private DisplayMetrics display;
    /**
     * Milliseconds counted by the loading timer, used directly as the bar's progress because the
     * bar max equals loadingDuration.
     */
    private int progressStatus = 0;
    /**
     * Ids from View.generateViewId, replaced each time an overlay is built; the views are always
     * looked up through activity.findViewById with them, so lookups give null once the overlay is
     * removed.
     */
    private int progressBarId = -1;
    private int loadingContainerId = -1;
    private int progressTextId = -1;
    /**
     * With 3000 ms counted, these produce "3000 of 10000" or "30 %".
     */
    private String formatProgress = "%1$d of %2$d";
    private String formatProgressPercent = "%1$d %%";
    private boolean showPercent = false;
    /**
     * Both the timer length and the bar maximum; at a 60 ms tick the timer runs about 166 ticks.
     */
    private int loadingDuration = 10000;
    private int loadingTick = 60;
    private int loadingHeight;
    private int loadingWidth;
    private int marginBottomInPixels;

    /**
     * Set when hideLoading starts its bar animation and cleared by clearAll; blocks a second hide
     * from starting.
     */
    private boolean isHiding = false;
    /**
     * Set when showLoading builds the overlay and cleared by clearAll; blocks a second overlay
     * from being built.
     */
    private boolean isShowing = false;
    /**
     * Set by onPause and cleared only by cmsStarted, so after a pause every hideLoading goes
     * straight to clearAll until cmsStarted runs again.
     */
    private boolean isActivityPaused = false;

    private static LoadingManagerNEW mLoadingManagerInstance = null;

    private CountDownTimer loadingTimer;
    AlertDialog alertDialog;
    TextView loadingTitle;


    /**
     * Creates the shared instance on the first call and returns that same one afterwards.
     */
    public static LoadingManagerNEW getInstance() {
        if (mLoadingManagerInstance == null) {
            mLoadingManagerInstance = new LoadingManagerNEW();
        }
        return mLoadingManagerInstance;


    }

    /**
     * Cancels the timer so its onFinish cannot call hideLoading on a paused screen, then removes
     * the overlay unless a hide animation is already running, whose end handler finishes the
     * removal.
     */
    public void onPause(final Activity activity) {
        if (loadingTimer != null) {
            loadingTimer.cancel();
        }
        if (!isHiding) {
            clearAll(activity, activity.findViewById(loadingContainerId));
        }
        isActivityPaused = true;
    }

    /**
     * Ends loading through the ad branch: after the bar completes, the ad may be shown if
     * cmsStarted stored an action id.
     */
    public void startInterstitialAvaiableForActionID(final Activity activity, final InterstitialAd ad) {
        hideLoading(activity, true, ad);
    }

    /**
     * Ends loading without an ad: the bar completes, the overlay fades and the listener is told.
     */
    public void startInterstitialUnavaiableForActionID(final Activity activity) {
        hideLoading(activity, false, null);
    }

    /**
     * Nulled after one ad attempt, so only one ok hide per cmsStarted call takes the ad branch;
     * while null, an ok hide clears the overlay without a fade and without notifying the listener.
     */
    private String cmsStartInterstitialActionID;

    /**
     * The only caller that clears isActivityPaused, so it must run after an onPause before
     * hideLoading can animate again.
     */
    public void cmsStarted(final Activity activity, boolean showLoading, String cmsStartInterstitialActionID) {
        this.cmsStartInterstitialActionID = cmsStartInterstitialActionID;
        isActivityPaused = false;
        if (showLoading) {
            showLoading(activity);
        }
    }

    /**
     * The activity's content must already be set, because the overlay is attached to the first
     * child of android.R.id.content.
     */
    public void onCreate(final Activity activity) {
        showLoading(activity);
    }


    /**
     * Decodes the named drawable and scales it to cover the screen, keeping it in bmp so clearAll
     * can recycle it.
     */
    private void loadResourceToImageView(String assetRef, ImageView splashV, Activity activity) {
        bmp = BitmapFactory.decodeResource(activity.getResources(), activity.getResources().getIdentifier(assetRef, "drawable", activity.getPackageName()));
        if (bmp != null) {
            // The larger ratio makes the image fill both dimensions: on 1080x1920 a 540x800 bitmap
            // gives ratios 2.0 and 2.4, so it becomes 1296x1920; FIT_XY on the view then stretches
            // it to the view bounds.
            float ratio = Math.max((float) display.widthPixels / bmp.getWidth(),
                    (float) display.heightPixels / bmp.getHeight());
            if (bmp.getWidth() > 0 && bmp.getHeight() > 0) {
                bmp = Bitmap.createScaledBitmap(bmp, (int) (bmp.getWidth() * ratio), (int) (bmp.getHeight() * ratio), true);
                splashV.setImageBitmap(bmp);
            }
        }
    }

    /**
     * Sets progressBarId, loadingHeight, loadingWidth and marginBottomInPixels, which
     * createTextView later reads, so it must run first; display must already be set.
     */
    private ProgressBar createProgress(Activity activity) {
        ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBarId = View.generateViewId();
        progressBar.setId(progressBarId);

        // Values 1 to 6 map to 1.5% to 6% of screen height, so "3" on a 1920 px screen gives 57
        // px; any other number stays as a raw pixel count, and a non-numeric string throws
        // NumberFormatException.
        loadingHeight = Integer.valueOf(activity.getString(R.string.loading_height));
        switch (loadingHeight) {
            case 1:
                loadingHeight = (int) (display.heightPixels * 0.015);
                break;
            case 2:
                loadingHeight = (int) (display.heightPixels * 0.02);
                break;
            case 3:
                loadingHeight = (int) (display.heightPixels * 0.03);
                break;
            case 4:
                loadingHeight = (int) (display.heightPixels * 0.04);
                break;
            case 5:
                loadingHeight = (int) (display.heightPixels * 0.05);
                break;
            case 6:
                loadingHeight = (int) (display.heightPixels * 0.06);
                break;
        }

        // This is the side padding step, not the bar width: 1 gives 40% of screen width down to 9
        // giving 1%, so "2" on 1080 px gives 378; numbers outside 1 to 9 are used as pixels.
        loadingWidth = Integer.valueOf(activity.getString(R.string.loading_width));
        switch (loadingWidth) {
            case 1:
                loadingWidth = (int) (display.widthPixels * 0.40);
                break;
            case 2:
                loadingWidth = (int) (display.widthPixels * 0.35);
                break;
            case 3:
                loadingWidth = (int) (display.widthPixels * 0.30);
                break;
            case 4:
                loadingWidth = (int) (display.widthPixels * 0.25);
                break;
            case 5:
                loadingWidth = (int) (display.widthPixels * 0.20);
                break;
            case 6:
                loadingWidth = (int) (display.widthPixels * 0.15);
                break;
            case 7:
                loadingWidth = (int) (display.widthPixels * 0.10);
                break;
            case 8:
                loadingWidth = (int) (display.widthPixels * 0.05);
                break;
            case 9:
                loadingWidth = (int) (display.widthPixels * 0.01);
                break;
        }

        RelativeLayout.LayoutParams progressBarLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, loadingHeight);
        progressBarLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Distance of the bar from the bottom of the screen: 1 (97% of height) puts it near the
        // top and 7 (3%) near the bottom; "6" on 1920 px gives 172.
        marginBottomInPixels = Integer.valueOf(activity.getString(R.string.loading_vertical_position));
        switch (marginBottomInPixels) {
            case 1:
                marginBottomInPixels = (int) (display.heightPixels * 0.97);
                break;
            case 2:
                marginBottomInPixels = (int) (display.heightPixels * 0.89);
                break;
            case 3:
                marginBottomInPixels = (int) (display.heightPixels * 0.8);
                break;
            case 4:
                marginBottomInPixels = (int) (display.heightPixels * 0.5);
                break;
            case 5:
                marginBottomInPixels = (int) (display.heightPixels * 0.2);
                break;
            case 6:
                marginBottomInPixels = (int) (display.heightPixels * 0.09);
                break;
            case 7:
                marginBottomInPixels = (int) (display.heightPixels * 0.03);
                break;

        }

        progressBarLayoutParams.setMargins(0, 0, 0, marginBottomInPixels);

        progressBar.setLayoutParams(progressBarLayoutParams);
        // Padding narrows the drawn bar inside its full-width view: 1 pushes it left, 2 centres
        // it, 3 pushes it right. With loadingWidth 378 on 1080 px, case 2 leaves a centred 324 px
        // bar; other values leave it full width.
        switch (Integer.valueOf(activity.getString(R.string.loading_horizontal_position))) {
            case 1:
                progressBar.setPadding((int) convertDpToPixel(5), 0, loadingWidth * 2, 0);
                break;
            case 2:
                progressBar.setPadding(loadingWidth, 0, loadingWidth, 0);

                break;
            case 3:
                progressBar.setPadding(loadingWidth * 2, 0, (int) convertDpToPixel(5), 0);
                break;
        }

        progressBar.setIndeterminate(false);
        // With the max equal to loadingDuration, counted milliseconds map one to one onto
        // progress.
        progressBar.setMax(loadingDuration);
        progressBar.setProgress(0);
        Drawable draw = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.loading_style_horizontal, null);

        progressBar.setProgressDrawable(draw);
        // The empty listener makes the bar clickable so taps on it are consumed.
        progressBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Runs after layout, when the bar's height is known, and places its top so its bottom edge
        // sits marginBottomInPixels above the screen bottom: 1920 - 57 - 172 = 1691.
        progressBar.post(new Runnable() {
            @Override
            public void run() {
                progressBar.setY(display.heightPixels - progressBar.getHeight() - marginBottomInPixels);
            }
        });

        return progressBar;
    }

    /**
     * Prefers the loading_splash drawable, then android_v, and falls back to a black background;
     * the empty listener makes the image consume taps.
     */
    private ImageView createLoadingBgImage(final Activity activity) {
        ImageView splashV = new ImageView(activity);
        splashV.setId(View.generateViewId());
        splashV.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        splashV.setScaleType(ImageView.ScaleType.FIT_XY);

        splashV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        if (activity != null && activity.getResources().getIdentifier("loading_splash", "drawable", activity.getPackageName()) != 0) {
            loadResourceToImageView("loading_splash", splashV, activity);
        } else if (activity != null && activity.getResources().getIdentifier("android_v", "drawable", activity.getPackageName()) != 0) {
            loadResourceToImageView("android_v", splashV, activity);
        } else {
            splashV.setBackgroundColor(Color.parseColor("#000000"));
        }
        return splashV;
    }


    /**
     * Builds an overlay only when the network check passes and none is showing, so a repeat call
     * does nothing. Without network no overlay is built and the listener is called at once, so
     * callers still move on.
     */
    private void showLoading(final Activity activity) {


        if (Utils.isNetworkAvailable(activity) && !isShowing) {
            // Set before createLoadingBgImage and createProgress, which both read it.
            display = activity.getResources().getDisplayMetrics();
            isShowing = true;
            RelativeLayout loadingContainer = new RelativeLayout(activity);
            loadingContainerId = View.generateViewId();
            loadingContainer.setId(loadingContainerId);
            // MATCH_PARENT for both dimensions, so the container covers the whole screen.
            loadingContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // The empty listener makes the container clickable so touches on the overlay do not
            // reach the activity's views beneath it.
            loadingContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // creates the image view..
            ImageView splashV = createLoadingBgImage(activity);
            loadingContainer.addView(splashV);
            // Added before the text views because their layout rules refer to progressBarId.
            loadingContainer.addView(createProgress(activity));

            loadingTitle = new TextView(activity);
            loadingTitle.setTextColor(ContextCompat.getColor(activity, R.color.loading_loading_text));

            createTextView(activity, loadingTitle, Integer.valueOf(activity.getString(R.string.loading_loading_text_position)));
            loadingContainer.addView(loadingTitle);

            // Unlike the bar and title, this view stays visible; it shows the loading text from
            // createTextView until the first tick replaces it.
            TextView progress = new TextView(activity);
            progress.setTextColor(ContextCompat.getColor(activity, R.color.loading_progress_text));
            progressTextId = View.generateViewId();
            progress.setId(progressTextId);
            createTextView(activity, progress, Integer.valueOf(activity.getString(R.string.loading_progress_text_position)));

            // "1" selects the percent format and anything else keeps "x of y"; nothing sets
            // showPercent back to false, so the choice carries over to later overlays.
            if (activity.getString(R.string.loading_progress_text_style).equalsIgnoreCase("1")) {
                showPercent = true;
            }
            loadingContainer.addView(progress);

            ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).addView(loadingContainer);

            ((ProgressBar) activity.findViewById(progressBarId)).setVisibility(View.INVISIBLE);
            // The bar and title stay hidden until startAnimationOfProgress makes them visible.
            loadingTitle.setVisibility(View.INVISIBLE);
        } else if (!Utils.isNetworkAvailable(activity)) {
            if (this.listener != null) {
                this.listener.onLoadingHidden();
            }
        }
    }

    /**
     * The res value picks the vertical placement relative to the bar, and the horizontal padding
     * matches the bar's so the text centres over its visible part.
     */
    private void createTextView(Activity activity, TextView tv, int res) {
        tv.setMaxLines(1);
        tv.setTypeface(null, Typeface.BOLD);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv.setGravity(Gravity.CENTER);

        switch (res) {
            // Zero-size params leave the text with no space to draw in.
            case 0:
                layoutParams = new RelativeLayout.LayoutParams(0, 0);
                break;
            // Places the text directly above the bar.
            case 1:
                layoutParams.addRule(RelativeLayout.ABOVE, progressBarId);
                break;
            // Spans the bar's top to bottom so the centred text sits on the bar itself.
            case 2:
                layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, progressBarId);
                layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, progressBarId);
                break;
            // Aligns with the bar's top and shifts down by its height, so the text sits just below
            // the bar; any other value keeps only the horizontal alignment.
            case 3:
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, progressBarId);
                layoutParams.setMargins(0, loadingHeight, 0, 0);
                break;
        }

        switch (Integer.valueOf(activity.getString(R.string.loading_horizontal_position))) {
            case 1:
                tv.setPadding((int) convertDpToPixel(5), 0, loadingWidth * 2, 0);
                break;
            case 2:
                tv.setPadding(loadingWidth, 0, loadingWidth, 0);

                break;
            case 3:
                tv.setPadding(loadingWidth * 2, 0, (int) convertDpToPixel(5), 0);
                break;
        }

        layoutParams.addRule(RelativeLayout.ALIGN_LEFT, progressBarId);
        layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, progressBarId);
        tv.setLayoutParams(layoutParams);
        // Both views start with the loading text; the progress view's text is overwritten on each
        // tick.
        tv.setText(activity.getString(R.string.loading_loading_text));
        // Text size follows loading_height, from 8 sp for 1 to 20 sp for 6; other values keep the
        // default size.
        switch (Integer.valueOf(activity.getString(R.string.loading_height))) {

            case 1:
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
                break;
            case 2:
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                break;
            case 3:
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                break;
            case 4:
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                break;
            case 5:
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                break;
            case 6:
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                break;
        }
    }


    /**
     * Maneja con un CountDownTimer la barra de carga. Cuando llega al limite termina de cargar.
     */
    public void startAnimationOfProgress(final Activity activity) {

        // Makes the bar and title visible and restarts the fill from zero, cancelling any earlier
        // timer so only one drives the bar; nothing is timed when no bar is found, and onFinish
        // ends loading without an ad.
        final ProgressBar progressBar = activity.findViewById(progressBarId);
        final TextView progressText = activity.findViewById(progressTextId);

        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        if (loadingTitle != null) {
            loadingTitle.setVisibility(View.VISIBLE);
        }

        if (progressBar != null) {
            progressStatus = 0;
            if (loadingTimer != null) {
                loadingTimer.cancel();
            }
            loadingTimer = new CountDownTimer(loadingDuration, loadingTick) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The count grows by 60 per tick rather than by measured time; the bar stops
                    // updating past 10000 while the text keeps the raw count, and 6000 shows as
                    // 6000 * 100 / 10000 = "60 %".
                    progressStatus += loadingTick;
                    if (progressStatus <= loadingDuration) {
                        progressBar.setProgress(progressStatus);
                    }
                    if (progressText != null) {
                        if (showPercent) {
                            progressText.setText(String.format(Locale.US, formatProgressPercent, (progressStatus * 100 / loadingDuration)));
                        } else {
                            progressText.setText(String.format(Locale.US, formatProgress, progressStatus, loadingDuration));
                        }
                    }
                }

                @Override
                public void onFinish() {
                    hideLoading(activity, false, null);
                }
            }.start();
        }
    }

    /**
     * Animates only while an overlay is showing and not already hiding, the activity is not paused
     * and not finishing; otherwise the overlay is removed at once. The bar runs from its current
     * value to the max over one second before the ad or plain branch runs.
     */
    private void hideLoading(final Activity activity, final boolean ok, final InterstitialAd interstitialAd) {

        if (!isHiding && isShowing && !isActivityPaused && !activity.isFinishing()) {
            final ProgressBar progressBar = activity.findViewById(progressBarId);
            final TextView progressText = activity.findViewById(progressTextId);

            isHiding = true;
            if (loadingTimer != null) {
                loadingTimer.cancel();
            }
            // Falls back to 50 to 100 when no bar is found, so the animator still runs and its end
            // handler still fires.
            int initValue = progressBar != null ? progressBar.getProgress() : 50;
            int finalValue = progressBar != null ? progressBar.getMax() : 100;
            final ValueAnimator animator = ValueAnimator.ofInt(initValue, finalValue);
            animator.setDuration(1000);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Removing the listeners keeps this end handler from running more than once.
                    animator.removeAllListeners();
                    if (ok) {
                        // Pause and finishing are checked again because they can change during the
                        // one-second animation.
                        if (cmsStartInterstitialActionID != null && !isActivityPaused && !activity.isFinishing()) {
                            // The ad is skipped while Pref returns true for firstTimeValue, true
                            // being the default passed here; the key is then written false, so
                            // later passes show a non-null ad.
                            if (!Pref.getBooleanValue("firstTimeValue", true)) {
                                if (interstitialAd != null) {
                                    interstitialAd.show();
                                }
                            }
                            Pref.setBooleanValue("firstTimeValue", false);
                            cmsStartInterstitialActionID = null;
                            // The fade starts 500 ms after the ad is shown, and the listener is
                            // not called on this path.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    animateLoadingContainer(activity);
                                }
                            }, 500);
                        } else {
                            // Removes the overlay at once, with no fade and no listener call.
                            clearAll(activity, activity.findViewById(loadingContainerId));
                        }
                    } else {

                        // The listener is called as the fade starts, before the overlay is
                        // removed.
                        animateLoadingContainer(activity);
                        if (listener != null) {
                            listener.onLoadingHidden();
                        }
                    }
                }
            });

            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Mirrors the timer's tick output so the final second looks continuous.
                    if (progressBar != null) {
                        progressBar.setProgress((Integer) animation.getAnimatedValue());
                    }
                    if (progressText != null) {
                        if (showPercent) {
                            progressText.setText(String.format(Locale.US, formatProgressPercent, ((Integer) animation.getAnimatedValue() * 100 / loadingDuration)));
                        } else {
                            progressText.setText(String.format(Locale.US, formatProgress, (Integer) animation.getAnimatedValue(), loadingDuration));
                        }
                    }
                }
            });
            animator.start();
        } else {
            // si se pauso o cerro la app mientras estaba el loading en pantalla
            clearAll(activity, activity.findViewById(loadingContainerId));
        }
    }

    /**
     * Fades the overlay to transparent over 300 ms, then clearAll removes it; it does nothing if
     * the activity is finishing or the container is gone.
     */
    private void animateLoadingContainer(final Activity activity) {
        if (!activity.isFinishing()) {
            final RelativeLayout loadingContainerR = activity.findViewById(loadingContainerId);
            if (loadingContainerR != null) {

                loadingContainerR.animate()
                        .alpha(0f)
                        .setDuration(300)
                        .setInterpolator(new LinearInterpolator())
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // The view's animator keeps its listener for later animations, so
                                // it is cleared here to stop clearAll running again.
                                loadingContainerR.animate().setListener(null);
                                clearAll(activity, loadingContainerR);

                            }
                        });
                loadingContainerR.animate().start();
            }
        }
    }

    /**
     * Empties and detaches the overlay and recycles the splash bitmap; the flags are reset even
     * when the container is null, so a later showLoading can build a new overlay.
     */
    private void clearAll(Activity activity, RelativeLayout loadingContainerR) {
        if (loadingContainerR != null) {
            loadingContainerR.removeAllViews();
            if (bmp != null) {
                bmp.recycle();
                bmp = null;
            }
            loadingContainerR.setVisibility(View.GONE);
            ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).removeView(loadingContainerR);
        }
        isHiding = false;
        isShowing = false;
    }

    private float convertDpToPixel(float dp) {
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Rounds rather than truncates: 5 dp at 480 dpi gives 15 px, and at 420 dpi 13.125 rounds
        // to 13.
        float px = dp * (metrics.densityDpi / 160f);
        return Math.round(px);
    }

    /**
     * Shows the overlay behind the dialog and stops any running timer so the bar cannot finish and
     * hide the overlay while the dialog is up.
     */
    public void showConsent(final Activity activity, final String privacyPolicyUrl) {

        showLoading(activity);
        if (loadingTimer != null) {
            loadingTimer.cancel();
        }

        // The dialog is built once per activity and reused by later calls from that activity with
        // the same buttons and the same URL.
        if (alertDialog == null || alertDialog.getOwnerActivity() != activity) {
            alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(activity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar)).create();
            alertDialog.setOwnerActivity(activity);

            alertDialog.setTitle(activity.getString(R.string.ppTitle));
            TextView textView = new TextView(activity);
            textView.setPadding(dpToPx(20), 0, dpToPx(20), 0);
            textView.setTextColor(Color.BLACK);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setText(activity.getString(R.string.ppMesage));
            textView.setGravity(Gravity.CENTER_HORIZONTAL);

            alertDialog.setView(textView);

            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.ppAgreeBtn),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Rebuilds a fresh overlay with the bar hidden at zero;
                            // startAnimationOfProgress has to be called again to fill it.
                            clearAll(activity, activity.findViewById(loadingContainerId));
                            showLoading(activity);
                            alertDialog.dismiss();
                        }
                    });

            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, activity.getString(R.string.ppPolicyBtn),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // An empty URL does nothing, and any exception from starting the view
                            // intent, such as ActivityNotFoundException when no app can open it,
                            // is discarded.
                            if (privacyPolicyUrl.length() > 0) {
                                try {
                                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicyUrl));
                                    activity.startActivity(browserIntent);
                                } catch (Exception lException) {
                                }
                            }
                        }
                    });
            // Back presses and outside taps do not close the dialog; only its buttons do.
            alertDialog.setCancelable(false);

        }
        // Keeps a dialog that is already on screen from being shown a second time.
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }
}
