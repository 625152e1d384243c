/*
 * Tracks ad WebViews and turns what happens in them into ad events passed to the
 * ForwardingAdListener callbacks. trackView gives each view a WebViewObserver and an anonymous
 * WebViewListener, which turns JS commands, page changes, URL loads and navigations into display,
 * click, custom and Chrome-client events. Page changes, layout changes and one command call
 * refreshView, which injects JS only after initialize has enabled it. The first tracked view's
 * observer becomes webViewHolder, the source for getWebView and click reports, until release
 * detaches everything. Subclasses supply resolveData to map a view to its ad data.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.WebViewClientWrapper;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdWebViewTracker<T> extends ForwardingAdListener implements View.OnLayoutChangeListener{

	// context fields
	private Map<WebView,WebViewObserver> handlersByView = new WeakHashMap<WebView,WebViewObserver>();
	/**
	 * Observer of the first view given to trackView; later views never replace it, and only
	 * release resets it to null.
	 */
	WebViewObserver webViewHolder;
	private JsInjector jsInjector;
	/**
	 * Every listener trackView created, kept so release can remove each one from each observer.
	 */
	private List<WebViewListener> listeners = new ArrayList<WebViewListener>();

	/**
	 * Set from trackNavigations; when false, onNavigate reports no clicks.
	 */
	boolean trackingEnabled;
	/**
	 * Optional allowlist: when it is non-null and non-empty, only navigations whose URL starts
	 * with one of these prefixes count as clicks.
	 */
	List<String> urlPrefixes;
	/**
	 * Set from autoTrack; refreshView injects JS only while this is true.
	 */
	private boolean ready;
	private boolean useCache;
	private String placementId;

	@Override
	@SuppressWarnings("unchecked")
	public void onAdDisplayed(JSONObject obj, Object wv, Object data) {
		// Goes through notifyAdDisplayed so the window-attachment flag is added before the
		// superclass sees the event.
		notifyAdDisplayed(obj, (WebView) wv, (T) data);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onAdDisplayedExtra(JSONObject obj, Object wv, Object data) {
		WebView view = (WebView) wv;
		// Removes the origin key from the caller's object itself, not from a copy, before
		// forwarding.
		obj.remove(StringDecoder.KEY_ORIGIN);
		super.onAdDisplayedExtra(obj, view, (T) data);
	}

	// ************** initialize *************
	final void initialize(String askEndPoint, List<String> urlPrefixes, boolean autoTrack, boolean useCache, boolean trackNavigations){

		this.ready = autoTrack;
		this.useCache = useCache;
		// The injector exists only after initialize, and ready stays false until then, so
		// refreshView cannot inject earlier.
		this.jsInjector = new JsInjector(askEndPoint);
		this.trackingEnabled = trackNavigations;
		this.urlPrefixes = urlPrefixes;
	}

	// *************** release ***********
	public final void release(){
		
		// The weak map holds only views that have not been collected. For each one, this tracker
		// stops listening to its layout and removes every stored listener from its observer.
		Set<WebView> keys = handlersByView.keySet();
		for (Iterator<WebView> i = keys.iterator(); i.hasNext();){
			
			WebView view = i.next(); //key
			view.removeOnLayoutChangeListener(this);
			WebViewObserver viewHandler = handlersByView.get(view);
			for (Iterator<WebViewListener> ii = listeners.iterator(); ii.hasNext();){
				viewHandler.removeListener(ii.next());
			}
		}
		listeners.clear();
		webViewHolder = null;
		handlersByView.clear();
	}
	
    // ************* getWebView ***************
	public final WebView getWebView(){		
		if (webViewHolder == null) return null;
		return webViewHolder.getWebView();		
	}

	private WebViewClientWrapper getWebViewClientWrapper(){
		if (webViewHolder == null) return null;
		return webViewHolder.getClientWrapper();
	}
	
	public final void trackView(WebView view){
				
		// A null or already-tracked view is ignored, so a view never gets a second listener.
		if (view==null || handlersByView.containsKey(view)) return;

		final WebViewObserver viewHandler;

		// get a WebViewObserver
		viewHandler = WebViewObserver.getInstance(view, decodeString("").intern(), useCache);
		if (webViewHolder == null) webViewHolder = viewHandler;

		handlersByView.put(view, viewHandler);

		// add listener to capture location change
		WebViewListener listener = new WebViewListener() {

			@Override
			public void onCommand(WebView wv, String url, String command) {

				// Splits at the first '?': for "abc?def", the name is "abc" and the query is
				// "def".
				String functionName = command.substring(0, command.indexOf('?'));
				String query = command.substring(command.indexOf('?') + 1);

				// Each branch handles one command name: refresh, ad displayed, click from JS,
				// custom event and error detail; other names are ignored.
				if (functionName.equals(decodeListenerString(6, '\0', 0).intern())){
					refreshView(wv);

				} else if (functionName.equals(decodeListenerString(6, '\u80b8', 6).intern())){
										
					JSONObject params = parseParams(query);					
					notifyAdDisplayed(params, wv, resolveData(wv));

				} else if (functionName.equals(decodeListenerString(6, '\0', 12).intern())) {

					JSONObject params = parseParams(query);															
					onAdClickedFromJs(params, wv, getWebViewClientWrapper(), resolveData(wv));

				} else if (functionName.equals(decodeListenerString(6, '\0', 18).intern())){
					
					JSONObject params = parseParams(query);
					params.remove(StringDecoder.KEY_ORIGIN);
					onCustomEvent(params, wv, resolveData(wv));

				} else if (functionName.equals(decodeListenerString(6, '\0', 24).intern())){
					JSONObject params = parseParams(query);
					// Four fields are read with optString, so a missing key gives an empty string.
					ErrorReporter.logDetail(
							params.optString(decodeListenerString(6, '\u8294', 30).intern())
							,params.optString(decodeListenerString(6, '\0', 36).intern())
							,params.optString(decodeListenerString(6, '\0', 42).intern())
							,params.optString(decodeListenerString(6, '\0', 48).intern())
							);
				}			
			}

			@Override
			public void onPageChanged(WebView wv) {
				refreshView(wv);
			}

			@Override
			public void onUrlLoading(WebView wv, String url) {
				try {
					// Builds an object with the URL and its source, nests it under the nav-params
					// key, and passes this listener as the event source.
					JSONObject obj = new JSONObject();
					obj.put(StringDecoder.KEY_NEW_URL, url);
					obj.put(StringDecoder.KEY_NEW_URL_SOURCE, StringDecoder.KEY_REQUEST_URL_SOURCE);
					JSONObject navParams = new JSONObject();
					navParams.put(StringDecoder.KEY_NAV_PARAMS, obj);
					onWebChromeClientEvent(navParams, wv, this, resolveData(wv));
					
				} catch (Exception e) {
					// Any failure is logged through ErrorReporter and not rethrown, so loading
					// goes on.
					ErrorReporter.logTrace(decodeListenerString(23, '\0', 57).intern(), decodeListenerString(29, '\0', 107).intern(), e, false);
				}
			}

			@Override
			public void onNavigate(WebView view, String url, boolean forFocus) {
				if (trackingEnabled) {

					boolean doClickAnalysis = true;
				
					if (urlPrefixes != null && !urlPrefixes.isEmpty()){
						
						boolean matchFound = false; 
						// The loop stops at the first prefix that matches.
						for (Iterator<String> i = urlPrefixes.iterator(); !matchFound && i.hasNext();){
							final String urlPrefix = i.next();
							matchFound = url.startsWith(urlPrefix);
						}
						
						if (!matchFound){
							doClickAnalysis = false;
						}
					}
					
					if (doClickAnalysis){
						notifyClicked(view, url, forFocus);
					}
				}
			}

			private void notifyClicked(WebView view, String url,boolean forFocus) {

				JSONObject obj = new JSONObject();
				try {
					obj.put(StringDecoder.KEY_URL, url);
					obj.put(StringDecoder.KEY_SOURCE, decodeListenerString(3, '\0', 54).intern());
					// The view's original URL is recorded as the ad request URL; the new-tab flag
					// is added only when forFocus is true.
					obj.put(StringDecoder.KEY_AD_REQUEST_URL, view.getOriginalUrl());
					if (forFocus) obj.put(StringDecoder.KEY_NEW_TAB, true);
				} catch (JSONException e) {
					// A JSON failure is only logged, and the click below still fires with whatever
					// fields were already set.
					LogUtils.LogError(decodeListenerString(23, '\0', 57).intern(), decodeListenerString(27, '\0', 80).intern()+e.getLocalizedMessage());
				}
				// begin firing adClicked method
				onAdClicked(obj, view, getWebViewClientWrapper(),resolveData(view));
			}

		};

		// Stored so release can detach it later.
		this.listeners.add(listener);
		
		// start observing
		viewHandler.addListener(listener);

		// inject js into this view if needed
		refreshView(view);
		
		// set to listen to layout changes in order to inject into this view again if needed
		view.addOnLayoutChangeListener(this);
	}

	/**
	 * Re-injects only into tracked views, and catches every Throwable so an error cannot escape
	 * into the layout pass.
	 */
	@Override
	public void onLayoutChange(
			View v, int left, int top, int right,
			int bottom, int oldLeft, int oldTop, int oldRight,
			int oldBottom) {
		try{
			if (v instanceof WebView){
				WebView view = (WebView) v;
				if (handlersByView.containsKey(view)){
					refreshView(view);
				}
			}
		} catch (Throwable t){
			ErrorReporter.logTrace(decodeString("").intern(), decodeString("").intern(),
					t, false);
		}
	}
	
	/**
	 * A null list is ignored; each element goes through trackView, which skips null and duplicate
	 * views.
	 */
	public final void trackViews(List<WebView> views){

		if (views!=null){
			for (Iterator<WebView> i = views.iterator(); i.hasNext();){
				trackView(i.next());
			}
		}
	}

	private void refreshView(WebView wv) {
		// Called on page, layout and refresh events, so it may run many times; injection depends
		// on the ready flag and on the observer's own readiness each time.
		WebViewObserver viewHandler = handlersByView.get(wv);
		// inject only when enabled and the observer is ready
		if(ready && viewHandler.isReady()){
			jsInjector.injectJS(wv);
		}
	}
	
	/**
	 * Never returns null. A missing prefix, empty decoded text or a parse failure gives an empty
	 * JSONObject; otherwise the query minus its first character is URL-decoded and parsed.
	 */
	private static JSONObject parseParams(String query) {
		JSONObject params = null;

		try {
			if (query.startsWith(decodeString("").intern())) {
				String jsonString = URLDecoder.decode(query.substring(1), decodeString("").intern());
				if (!TextUtils.isEmpty(jsonString)) {
					params = new JSONObject(jsonString);
				}
			}
		} catch (Exception e) {
			LogUtils.LogError(decodeString("").intern(), decodeString("").intern(),e);
		}

		if (params == null){
			params = new JSONObject();
		}
		return params;
	}
	
	private static char keyA = 0xE770;
	private static char keyB = 0x7973;
	private static char keyC = 0xF809;
	private static char keyD = 0x748B;
	/**
	 * Runs the input in pairs of chars through CharMixer.mix with the four keys. The first output
	 * char is the length of the result, which starts at index 1.
	 */
	private static String decodeString(String s){
		char[] chars = (s!=null? s.toCharArray(): (char[]) null);
		char[] out = new char[ chars.length ];
		char block[] = new char[2];
		for (int i=0; i<chars.length;){
			block[0] = chars[i];
			block[1] = chars[++i];
			CharMixer.mix(block, keyD, keyC, keyA, keyB);
			out[i-1] = block[0];
			out[i] = block[1];
			++i;
		}
		return new String( out, 1, (int) out[0] );
	}

	// data and mask for the strings used by the view listener
	private static char[] listenerChars = {};
	private static long listenerMask = 1841282176338106467L;
	/**
	 * Each output char is the stored char at offset+i, XORed with i times the mask, cut down to a
	 * char, and then with key.
	 */
	private static String decodeListenerString(int length, char key, int offset){
		char[] chars = new char[length];
		for (int i=0; i<length; i++){
			chars[i] = (char) (listenerChars[offset + i] ^ i * listenerMask ^ key);
		}
		return new String(chars);
	}
	
	public final void setPlacementId(String placementId) {
		this.placementId = placementId;
	}
	
	@Override
	protected final String describeItem(Object data) {
		// Ignores data and returns the last id set, or null if none was set.
		return this.placementId;
	}

	/**
	 * Called on each event to attach the subclass's ad data for that view.
	 */
	abstract T resolveData(WebView wv);

	public final void notifyAdDisplayed(JSONObject obj, WebView wv, T data) {		
		if (wv!=null){
			try {
				// Records whether the view has a window token, that is, whether it is attached to
				// a window; a JSON failure is ignored, and a null view skips the flag.
				obj.put( StringDecoder.KEY_HAS_WINDOW, wv.getWindowToken()!=null );
			} catch (JSONException e){} // ignored
		}
		super.onAdDisplayed(obj, wv, data);
	}


}
