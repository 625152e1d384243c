/*
 * Tracks when an ad object of type T is shown, finds the WebViews that render it, and forwards
 * display and close events to ForwardingAdListener. Subclasses supply how to collect web views,
 * the host view, the listener and new resolvers. Each trackAdDisplayed call gets or lazily creates
 * an AdWebViewTracker resolver, either one shared or one per ad key depending on Options.perView,
 * then resets it with the current options and reports the display. When web views are not yet
 * present, a layout listener on the host view waits for them and reports again once they appear.
 * Options flags are read on every call, so changes affect later calls only.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.dralatec.traceback.IAdListener;
import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

public abstract class WebViewAdTracker<T> extends ForwardingAdListener {
    private AdWebViewTracker defaultResolver; // the default resolver used for perView == false
    private Map<T, AdWebViewTracker> resolversByKey = new WeakHashMap<>(); // resolvers by key used for perView == true
    /**
     * Read on each call rather than copied, so a setter called on this object, or setOptions,
     * changes what later calls do.
     */
    WebViewAdTracker<T>.Options options = new Options();

    public WebViewAdTracker() {
    }

    /**
     * Adds the web views currently rendering the given ad to list; the first one added is the one
     * reported with the display.
     */
    abstract void collectWebViews(T t, List<WebView> list);

    abstract IAdListener<WebView, T> createListener();

    abstract AdWebViewTracker createResolver();

    /**
     * Returns the view hosting the ad, which is watched for layout changes while web views are
     * missing; a null result skips the watch.
     */
    abstract View findView(T t);

    @Override
    protected final String describeItem(Object obj) {
        // Uses the same resolver lookup as trackAdDisplayed, so a display must already have been
        // tracked for obj.
        return (this.options.perView ? this.resolversByKey.get(obj) : this.defaultResolver).describeItem(obj);
    }

    @Override
    public void onAdDisplayed(JSONObject data, Object webView, Object item) {
        // The WebView cast throws ClassCastException for other types, while the cast to T is
        // unchecked and does not fail here.
        super.onAdDisplayedExtra(data, (WebView) webView, (T) item);
    }

    /**
     * Setters return this so flags can be chained. Every flag starts false, and the key list and
     * tag start null.
     */
    public class Options {
        private boolean attachListener;
        private boolean cacheResult;
        private boolean closeOnClick;
        private boolean includeHash;
        private boolean perView;
        /**
         * Package-visible, unlike the other flags. When set, host layouts are still watched even
         * if web views were already found.
         */
        boolean recycle;
        private boolean requireContent;
        private boolean trackWebViews;
        private List<String> keys;
        private String tag;

        public Options() {
            super();
        }


        public final WebViewAdTracker<T>.Options setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public final WebViewAdTracker<T>.Options setKeys(List<String> keys) {
            this.keys = keys;
            return this;
        }

        public final WebViewAdTracker<T>.Options setIncludeHash(boolean includeHash) {
            this.includeHash = includeHash;
            return this;
        }

        public final WebViewAdTracker<T>.Options setCacheResult(boolean cacheResult) {
            this.cacheResult = cacheResult;
            return this;
        }

        public final WebViewAdTracker<T>.Options setRequireContent(boolean requireContent) {
            this.requireContent = requireContent;
            return this;
        }

        public final WebViewAdTracker<T>.Options setRecycle(boolean recycle) {
            this.recycle = recycle;
            return this;
        }

        public final WebViewAdTracker<T>.Options setTrackWebViews(boolean trackWebViews) {
            this.trackWebViews = trackWebViews;
            return this;
        }

        public final WebViewAdTracker<T>.Options setAttachListener(boolean attachListener) {
            this.attachListener = attachListener;
            return this;
        }

        public final WebViewAdTracker<T>.Options setPerView(boolean perView) {
            this.perView = perView;
            return this;
        }

        public final WebViewAdTracker<T>.Options setCloseOnClick(boolean closeOnClick) {
            this.closeOnClick = closeOnClick;
            return this;
        }
    }

    /**
     * Swaps the whole options object. Existing resolvers stay in place and get the new flags on
     * their next trackAdDisplayed.
     */
    final void setOptions(WebViewAdTracker<T>.Options newOptions) {
        this.options = newOptions;
    }

    void trackAd(T t, String str) {
        // Reports a display with an empty data object; str becomes the placement id.
        trackAdDisplayed(new JSONObject(), t, str);
    }

    final void trackAdDisplayed(JSONObject data, final T t, String str) {
        // Content is required only when a non-empty tag is set. With requireContent on but no tag,
        // the resolver is initialized without the requirement.
        boolean z = this.options.requireContent && !TextUtils.isEmpty(this.options.tag);
        AdWebViewTracker adWebViewTracker = this.options.perView ? this.resolversByKey.get(t) : this.defaultResolver;
        // The listener is attached only when a resolver is first created, so createListener runs
        // once per resolver.
        if (adWebViewTracker == null) {
            adWebViewTracker = createResolver();
            if (this.options.perView) {
                this.resolversByKey.put(t, adWebViewTracker);
            } else {
                this.defaultResolver = adWebViewTracker;
            }
            adWebViewTracker.setListener(createListener());
        }
        // A reused resolver is released and re-initialized on every display, so state from an
        // earlier display does not carry over.
        adWebViewTracker.release();
        adWebViewTracker.initialize(this.options.tag, this.options.keys, z, this.options.cacheResult, this.options.attachListener);
        adWebViewTracker.setPlacementId(str);
        // With web view tracking off, the display is reported at once with a null web view and no
        // views are recorded.
        if (!this.options.trackWebViews) {
            super.onAdDisplayed(data, null, t);
            return;
        }
        final List<WebView> arrayList = new ArrayList<>();
        collectWebViews(t, arrayList);
        // When none are found yet, or when recycle is on, a layout listener waits for web views to
        // appear under the host view.
        if (arrayList.size() == 0 || this.options.recycle) {
            View findView = findView(t);
            if (findView != null) {
                findView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        final List<WebView> webViews = new ArrayList<>();
                        WebViewAdTracker.this.collectWebViews(t, webViews);
                        // Each layout pass re-collects. The first pass that finds any web view
                        // unregisters the listener, so recording and the follow-up report happen
                        // once.
                        if (webViews.size() != 0) {
                            view.removeOnLayoutChangeListener(this);
                            WebViewAdTracker.this.recordWebViews(t, webViews);
                            // The report is posted rather than made inside the layout callback, so
                            // it runs after the layout pass; data is null on this path.
                            UiThread.getMainHandler().post(new SafeRunnable() {
                                @Override
                                public final void safeRun() {
                                    WebViewAdTracker.super.onAdDisplayed(null, (WebView) webViews.get(0), t);
                                }
                            });
                        }
                    }
                });
            }
            // With nothing to record yet, the display is reported now with a null web view; if a
            // host view exists, the listener may report it again later.
            if (arrayList.size() == 0) {
                super.onAdDisplayed(data, null, t);
                return;
            }
        }
        // With closeOnClick set, recording and the report are queued on the main handler instead
        // of running inline, so they happen after this call returns.
        if (this.options.closeOnClick) {
            UiThread.getMainHandler().post(new SafeRunnable() {
                @Override
                public final void safeRun() {
                    WebViewAdTracker.this.recordWebViews(t, arrayList);
                    WebViewAdTracker.super.onAdDisplayed(data, (WebView) arrayList.get(0), t);
                }
            });
            return;
        }
        recordWebViews(t, arrayList);
        super.onAdDisplayed(data, arrayList.get(0), t);
    }

    void trackAdClosed(T t) {
        // Closes with whichever web view the resolver holds; a display must have been tracked for
        // t so that a resolver exists.
        onAdClosed(new JSONObject(), (this.options.perView ? this.resolversByKey.get(t) : this.defaultResolver).getWebView(), t);
    }

    /**
     * Every caller passes a non-empty list, which list.get(0) below relies on.
     */
    final void recordWebViews(T t, List<WebView> list) {
        AdWebViewTracker adWebViewTracker = this.options.perView ? this.resolversByKey.get(t) : this.defaultResolver;
        adWebViewTracker.trackViews(list);
        if (this.options.includeHash) {
            // Replaces the placement id set in trackAdDisplayed with the first web view's hash
            // code in hex; for example, a hash of 255 gives ff.
            adWebViewTracker.setPlacementId(Integer.toHexString(list.get(0).hashCode()));
        }
    }
}
