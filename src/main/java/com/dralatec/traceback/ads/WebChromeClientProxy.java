/*
 * Wraps an Android WebChromeClient so that each callback this class overrides goes first to a
 * second, delegate client and then to the wrapped client, or to the framework default when no
 * wrapped client was given. Every override follows the same order: it calls the delegate inside a
 * try block, logs any throwable through ErrorReporter.logTrace with two strings decoded from a
 * shared char table, and then forwards the same arguments. Return values come only from the
 * wrapped client or the superclass, and whatever the delegate returns is dropped. The char table
 * is filled once in the static initializer and read only by decodeString, which the log calls and
 * callMethod use to build their text.
 */
package com.dralatec.traceback.ads;

import android.net.Uri;
import android.webkit.WebChromeClient;

import com.dralatec.traceback.WebChromeClientWrapper;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Final class with final overrides, so subclasses cannot change the forwarding order.
 * WebChromeClientWrapper exposes the wrapped client, and CallableObject lets callers fetch either
 * client by a name string.
 */
public final class WebChromeClientProxy extends WebChromeClient implements WebChromeClientWrapper, CallableObject {

    /**
     * Shared table of 1058 chars that decodeString reads in runs at fixed offsets. The runs follow
     * one another without gaps (0+31=31, 31+38=69, 69+36=105, and so on), and the last run, 1038
     * plus 20, ends exactly at 1058.
     */
    private static char[] encodedChars;
    /**
     * Mixed into every decoded char, multiplied by that char's index within its run. It is set
     * once, together with the table.
     */
    private static long charKey;

    /**
     * Client whose results this proxy returns. It may be null, and then each callback falls back
     * to the WebChromeClient default through super.
     */
    private WebChromeClient wrappedClient;
    /**
     * Client that sees each callback first. No method checks it for null, so its calls always run
     * inside the try blocks, which catch Throwable.
     */
    private WebChromeClient delegate;

    // Loads the encoded string table read by decodeString
    static {
        // Any throwable here propagates through rethrow, so the class fails to initialize instead
        // of running with a half-filled table.
        try {
            char[] chars = new char[1058];
            // ISO-8859-1 turns each char of the literal into one byte, and asCharBuffer reads
            // those bytes in pairs, big-endian by default, so the 1058 chars take 2116 bytes.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1058);
            encodedChars = chars;
            charKey = -6209256687767943202L;
        } catch (Throwable thrown) {
            // Throwing the result of rethrow marks the block as ending here for the compiler, and
            // the original throwable escapes unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * Both references are stored as given, with no copy and no check.
     */
    public WebChromeClientProxy(WebChromeClient wrappedClient, WebChromeClient delegate) {
        this.wrappedClient = wrappedClient;
        this.delegate = delegate;
    }

    @Override
    public final WebChromeClient getWrappedWebChromeClient() {
        return wrappedClient;
    }

    /**
     * The delegate runs first and its failures are caught, so a throwing delegate never stops the
     * wrapped client or super from receiving the progress value.
     */
    @Override
    public final void onProgressChanged(android.webkit.WebView view, int newProgress) {
        try {
            delegate.onProgressChanged(view, newProgress);
        } catch (Throwable tr) {
            // Every logTrace call in this class uses the same first run, offset 0 with length 31.
            // The second run differs per callback, here chars 31 to 68, and the final false is
            // passed in every call.
            ErrorReporter.logTrace(decodeString('\u36b1', 0, 31).intern(), decodeString('\ua8b3', 31, 38).intern(), tr, false);
        }
        // Exceptions from the wrapped client or super are not caught here and reach the WebView's
        // caller.
        if (wrappedClient != null) {
            wrappedClient.onProgressChanged(view, newProgress);
        } else {
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public final void onReceivedTitle(android.webkit.WebView view, String title) {
        try {
            delegate.onReceivedTitle(view, title);
        } catch (Throwable tr) {
            // A zero key leaves only the index times charKey term to change each char of this run,
            // which starts at 69.
            ErrorReporter.logTrace(decodeString('\u36b1', 0, 31).intern(), decodeString('\0', 69, 36).intern(), tr, false);
        }
        if (wrappedClient != null) {
            wrappedClient.onReceivedTitle(view, title);
        }else {
            super.onReceivedTitle(view, title);
        }
    }

    @Override
    public final void onReceivedIcon(android.webkit.WebView view, android.graphics.Bitmap icon) {
        try {
            delegate.onReceivedIcon(view, icon);
        } catch (Throwable tr) {
            // The bitmap object goes unchanged to both clients, so anything the delegate does to
            // it is visible to the wrapped client.
            ErrorReporter.logTrace(decodeString('\u36b1', 0, 31).intern(), decodeString('\ue36d', 105, 35).intern(), tr, false);
        }
        if (wrappedClient != null) {
            wrappedClient.onReceivedIcon(view, icon);
        } else {
            super.onReceivedIcon(view, icon);
        }
    }

    @Override
    public final void onReceivedTouchIconUrl(android.webkit.WebView view, String url, boolean precomposed) {
        try {
            delegate.onReceivedTouchIconUrl(view, url, precomposed);
        } catch (Throwable tr) {
            ErrorReporter.logTrace(decodeString('\u36b1', 0, 31).intern(), decodeString('\ud95b', 140, 43).intern(), tr, false);
        }
        if (wrappedClient != null) {
            wrappedClient.onReceivedTouchIconUrl(view, url, precomposed);
        } else {
            super.onReceivedTouchIconUrl(view, url, precomposed);
        }
    }

    /**
     * This overload and the deprecated one both log with the run at offset 183, so their log
     * entries carry the same second string.
     */
    @Override
    public final void onShowCustomView(android.view.View view, android.webkit.WebChromeClient.CustomViewCallback callback) {
        try {
            // The same callback reaches both clients, so either one could call onCustomViewHidden
            // on it.
            delegate.onShowCustomView(view, callback);
        } catch (Throwable tr) {
            ErrorReporter.logTrace(decodeString('\u36b1', 0, 31).intern(), decodeString('\0', 183, 37).intern(), tr, false);
        }
        if (wrappedClient != null) {
            wrappedClient.onShowCustomView(view, callback);
        } else {
            super.onShowCustomView(view, callback);
        }
    }


    @Deprecated
    @Override
    public final void onShowCustomView(android.view.View view, int requestedOrientation, android.webkit.WebChromeClient.CustomViewCallback callback) {
        try {
            // The deprecated overload is forwarded to the deprecated overload of the wrapped
            // client or super, keeping requestedOrientation.
            delegate.onShowCustomView(view, requestedOrientation, callback);
        } catch (Throwable tr) {
            ErrorReporter.logTrace(decodeString('\u36b1', 0, 31).intern(), decodeString('\0', 183, 37).intern(), tr, false);
        }
        if (wrappedClient != null) {
            wrappedClient.onShowCustomView(view, requestedOrientation, callback);
        } else {
            super.onShowCustomView(view, requestedOrientation, callback);
        }
    }

    @Override
    public final void onHideCustomView() {
        try {
            delegate.onHideCustomView();
        } catch (Throwable tr) {
            ErrorReporter.logTrace(decodeString('\u36b1', 0, 31).intern(), decodeString('\u8ac1', 220, 37).intern(), tr, false);
        }
        if (wrappedClient != null) {
            wrappedClient.onHideCustomView();
        } else {
            super.onHideCustomView();
        }
    }

    /**
     * The delegate's boolean is discarded. Only the wrapped client or super decides whether a
     * window is created and therefore whether resultMsg must be sent.
     */
    @Override
    public final boolean onCreateWindow(android.webkit.WebView view, boolean isDialog, boolean isUserGesture, android.os.Message resultMsg) {
        try {
            delegate.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        } catch (Throwable tr) {
            ErrorReporter.logTrace(decodeString('\u36b1', 0, 31).intern(), decodeString('\uc2d9', 257, 35).intern(), tr, false);
        }
        if (wrappedClient != null) {
            return wrappedClient.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        } else {
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }
    }

    @Override
    public final void onRequestFocus(android.webkit.WebView view) {
        try {
            delegate.onRequestFocus(view);
        } catch (Throwable tr) {
            ErrorReporter.logTrace(decodeString('\u36b1', 0, 31).intern(), decodeString('\0', 292, 35).intern(), tr, false);
        }
        if (wrappedClient != null) {
            wrappedClient.onRequestFocus(view);
        } else {
            super.onRequestFocus(view);
        }
    }

    @Override
    public final void onCloseWindow(android.webkit.WebView view) {
        try {
            delegate.onCloseWindow(view);
        } catch (Throwable tr) {
            ErrorReporter.logTrace(decodeString('\u36b1', 0, 31).intern(), decodeString('\0', 327, 34).intern(), tr, false);
        }
        if (wrappedClient != null) {
            wrappedClient.onCloseWindow(view);
        } else {
            super.onCloseWindow(view);
        }
    }

    /**
     * The delegate sees the alert, but the boolean returned to the WebView comes only from the
     * wrapped client or super. Both clients receive the same JsResult.
     */
    @Override
    public final boolean onJsAlert(android.webkit.WebView view, String url, String message, android.webkit.JsResult result) {
        try {
            delegate.onJsAlert(view, url, message, result);
        } catch (Throwable tr) {
            ErrorReporter.logTrace(decodeString('\u36b1', 0, 31).intern(), decodeString('\0', 361, 30).intern(), tr, false);
        }
        if (wrappedClient != null) {
            return wrappedClient.onJsAlert(view, url, message, result);

        } else {
            return super.onJsAlert(view, url, message, result);
        }
    }

    @Override
    public final boolean onJsConfirm(android.webkit.WebView view, String url, String message, android.webkit.JsResult result) {
        try {
            // As with onJsAlert, the delegate's answer has no effect on whether the confirm dialog
            // is reported as handled.
            delegate.onJsConfirm(view, url, message, result);
        } catch (Throwable tr) {
            ErrorReporter.logTrace(decodeString('\u36b1', 0, 31).intern(), decodeString('\0', 391, 32).intern(), tr, false);
        }
        if (wrappedClient != null) {
            return wrappedClient.onJsConfirm(view, url, message, result);

        } else {
            return super.onJsConfirm(view, url, message, result);
        }
    }

    @Override
    public final boolean onJsPrompt(android.webkit.WebView view, String url, String message, String defaultValue, android.webkit.JsPromptResult result) {
        try {
            // The prompt's defaultValue and result object go unchanged to both clients. The result
            // of this call is ignored.
            delegate.onJsPrompt(view, url, message, defaultValue, result);
        } catch (Throwable tr) {
            ErrorReporter.logTrace(decodeString('\u36b1', 0, 31).intern(), decodeString('\u0fbc', 423, 31).intern(), tr, false);
        }
        if (wrappedClient != null) {
            return wrappedClient.onJsPrompt(view, url, message, defaultValue, result);

        } else {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
    }

    @Override
    public final boolean onJsBeforeUnload(android.webkit.WebView view, String url, String message, android.webkit.JsResult result) {
        try {
            // The delegate's decision is dropped, and the unload prompt is handled as the wrapped
            // client or super says.
            delegate.onJsBeforeUnload(view, url, message, result);
        } catch (Throwable tr) {
            ErrorReporter.logTrace(decodeString('\u36b1', 0, 31).intern(), decodeString('\0', 454, 37).intern(), tr, false);
        }
        if (wrappedClient != null) {
            return wrappedClient.onJsBeforeUnload(view, url, message, result);

        } else {
            return super.onJsBeforeUnload(view, url, message, result);
        }
    }

    @Deprecated
    @Override
    public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, android.webkit.WebStorage.QuotaUpdater quotaUpdater) {
        try {
            delegate.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);
        } catch (Throwable tr) {
            ErrorReporter.logTrace(decodeString('\u36b1', 0, 31).intern(), decodeString('\0', 491, 44).intern(), tr, false);
        }
        if (wrappedClient != null) {
            wrappedClient.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);
        } else {
            super.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);
        }
    }

    @Deprecated
    @Override
    public final void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, android.webkit.WebStorage.QuotaUpdater quotaUpdater) {
        try {
            delegate.onReachedMaxAppCacheSize(spaceNeeded, totalUsedQuota, quotaUpdater);
        } catch (Throwable tr) {
            ErrorReporter.logTrace(decodeString('\u36b1', 0, 31).intern(), decodeString('\u21c6', 535, 45).intern(), tr, false);
        }

        if (wrappedClient != null) {
            wrappedClient.onReachedMaxAppCacheSize(spaceNeeded, totalUsedQuota, quotaUpdater);
        } else {
            super.onReachedMaxAppCacheSize(spaceNeeded, totalUsedQuota, quotaUpdater);
        }
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, android.webkit.GeolocationPermissions.Callback callback) {
        try {
            // Both clients get the same permissions callback, so a call to invoke from either one
            // settles the prompt.
            delegate.onGeolocationPermissionsShowPrompt(origin, callback);
        } catch (Throwable tr) {
            ErrorReporter.logTrace(decodeString('\u36b1', 0, 31).intern(), decodeString('\0', 580, 55).intern(), tr, false);
        }
        if (wrappedClient != null) {
            wrappedClient.onGeolocationPermissionsShowPrompt(origin, callback);
        } else {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    @Override
    public final void onGeolocationPermissionsHidePrompt() {
        try {
            delegate.onGeolocationPermissionsHidePrompt();
        } catch (Throwable tr) {
            ErrorReporter.logTrace(decodeString('\u36b1', 0, 31).intern(), decodeString('\0', 635, 55).intern(), tr, false);
        }
        if (wrappedClient != null) {
            wrappedClient.onGeolocationPermissionsHidePrompt();
        } else {
            super.onGeolocationPermissionsHidePrompt();
        }
    }

    /**
     * Both clients get the same PermissionRequest object, so grant or deny from either one applies
     * to that request.
     */
    @Override
    public final void onPermissionRequest(android.webkit.PermissionRequest request) {
        try {
            delegate.onPermissionRequest(request);
        } catch (Throwable tr) {
            ErrorReporter.logTrace(decodeString('\u36b1', 0, 31).intern(), decodeString('\ud3f2', 690, 40).intern(), tr, false);
        }
        if (wrappedClient != null) {
            wrappedClient.onPermissionRequest(request);
        } else {
            super.onPermissionRequest(request);
        }
    }

    @Override
    public final void onPermissionRequestCanceled(android.webkit.PermissionRequest request) {
        try {
            delegate.onPermissionRequestCanceled(request);
        } catch (Throwable tr) {
            ErrorReporter.logTrace(decodeString('\u36b1', 0, 31).intern(), decodeString('\ua775', 730, 48).intern(), tr, false);
        }
        // The test is written the other way round, but the branches are swapped as well, so the
        // behaviour matches the other overrides.
        if (wrappedClient == null) {
            super.onPermissionRequestCanceled(request);
        } else {
            wrappedClient.onPermissionRequestCanceled(request);
        }
    }

    @Deprecated
    @Override
    public final boolean onJsTimeout() {
        try {
            // The delegate's timeout answer is discarded, and only the wrapped client or super
            // decides whether JavaScript keeps running.
            delegate.onJsTimeout();
        } catch (Throwable tr) {
            ErrorReporter.logTrace(decodeString('\u36b1', 0, 31).intern(), decodeString('\0', 778, 32).intern(), tr, false);
        }
        if (wrappedClient != null) {
            return wrappedClient.onJsTimeout();

        } else {
            return super.onJsTimeout();
        }
    }

    @Deprecated
    @Override
    public final void onConsoleMessage(String message, int lineNumber, String sourceID) {
        try {
            delegate.onConsoleMessage(message, lineNumber, sourceID);
        } catch (Throwable tr) {
            // The deprecated and the current onConsoleMessage both log with the run at offset 810.
            ErrorReporter.logTrace(decodeString('\u36b1', 0, 31).intern(), decodeString('\0', 810, 37).intern(), tr, false);
        }
        if (wrappedClient != null) {
            wrappedClient.onConsoleMessage(message, lineNumber, sourceID);
        } else {
            super.onConsoleMessage(message, lineNumber, sourceID);
        }
    }

    @Override
    public final boolean onConsoleMessage(android.webkit.ConsoleMessage consoleMessage) {
        try {
            // The delegate sees each console message, and the returned flag comes from the wrapped
            // client or super.
            delegate.onConsoleMessage(consoleMessage);
        } catch (Throwable tr) {
            ErrorReporter.logTrace(decodeString('\u36b1', 0, 31).intern(), decodeString('\0', 810, 37).intern(), tr, false);
        }
        if (wrappedClient != null) {
            return wrappedClient.onConsoleMessage(consoleMessage);
        } else {
            return super.onConsoleMessage(consoleMessage);
        }
    }

    @Override
    public final android.graphics.Bitmap getDefaultVideoPoster() {
        try {
            // The delegate's bitmap is computed and dropped, and only the wrapped client's or
            // super's poster reaches the WebView.
            delegate.getDefaultVideoPoster();
        } catch (Throwable tr) {
            ErrorReporter.logTrace(decodeString('\u36b1', 0, 31).intern(), decodeString('\0', 847, 42).intern(), tr, false);
        }
        if (wrappedClient != null) {
            return wrappedClient.getDefaultVideoPoster();
        } else {
            return super.getDefaultVideoPoster();
        }
    }

    @Override
    public final android.view.View getVideoLoadingProgressView() {
        try {
            // As with the poster, only the wrapped client's or super's view is returned, and the
            // delegate's view is discarded.
            delegate.getVideoLoadingProgressView();
        } catch (Throwable tr) {
            ErrorReporter.logTrace(decodeString('\u36b1', 0, 31).intern(), decodeString('\0', 889, 48).intern(), tr, false);
        }
        if (wrappedClient != null) {
            return wrappedClient.getVideoLoadingProgressView();
        } else {
            return super.getVideoLoadingProgressView();
        }
    }

    @Override
    public final void getVisitedHistory(android.webkit.ValueCallback<String[]> callback) {
        try {
            // Both clients receive the same ValueCallback, so either one may deliver the history
            // array.
            delegate.getVisitedHistory(callback);
        } catch (Throwable tr) {
            ErrorReporter.logTrace(decodeString('\u36b1', 0, 31).intern(), decodeString('\0', 937, 38).intern(), tr, false);
        }
        if (wrappedClient != null) {
            wrappedClient.getVisitedHistory(callback);
        } else {
            super.getVisitedHistory(callback);
        }
    }

    /**
     * The file chooser request reaches the delegate with the same filePathCallback, but whether
     * the chooser counts as handled depends only on the wrapped client or super.
     */
    @Override
    public final boolean onShowFileChooser(android.webkit.WebView webView, android.webkit.ValueCallback<Uri[]> filePathCallback, android.webkit.WebChromeClient.FileChooserParams fileChooserParams) {
        try {
            delegate.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        } catch (Throwable tr) {
            ErrorReporter.logTrace(decodeString('\u36b1', 0, 31).intern(), decodeString('\u60f0', 975, 38).intern(), tr, false);
        }
        if (wrappedClient != null) {
            return wrappedClient.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        } else {
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
    }

    /**
     * Resolves a name to one of the two clients held here. It compares the precomputed hashCode
     * first, so decodeString and equals run only when the hash matches, and then the exact text is
     * checked. Any other name, including one whose hash matches but whose text differs, returns
     * null. args, context and scope do not affect the result.
     */
    @Override
    public final Object callMethod(String name, List<Object> args, CallContext context, Scope scope) {
        int hashCode = name.hashCode();
        // The first name is the run from 1013 to 1037, and on a match the method returns the
        // wrapped client, which may be null.
        if (hashCode == 1442029578 && name.equals(decodeString('\0', 1013, 25).intern())) {
            return getWrappedWebChromeClient();
        }
        // The second name is the last run, 1038 to 1057, and on a match the method returns the
        // delegate itself.
        if (hashCode == 1395849045 && name.equals(decodeString('\0', 1038, 20).intern())) {
            return delegate;
        }

        return null;
    }

    // Decodes a run of the encoded string table with the given key
    private static String decodeString(char key, int offset, int length) {
        // Builds a fresh array of exactly length chars. offset plus length must stay within the
        // 1058-char table, or the loop throws ArrayIndexOutOfBoundsException.
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            // The XOR is done in long arithmetic because charKey is a long, and the casts keep
            // only the low 16 bits. At index 0 the product is 0, so the char is just
            // encodedChars[offset] ^ key, and with key zero it is the table char unchanged.
            chars[index] = (char) (int) (encodedChars[offset + index] ^ index * charKey ^ key);
        }
        // The new String is not interned, so each call allocates again, which is why callers
        // intern it.
        return new String(chars);
    }

    // Throws a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site and the cast is erased at runtime,
        // so the original throwable, checked or not, is thrown as it is. The method never returns
        // normally, and the RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
