package com.dralatec.traceback.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dralatec.keeva.Base64;
import com.dralatec.traceback.ObjectField;
import com.dralatec.traceback.ObjectFieldChecker;

import java.lang.reflect.Field;
import java.util.List;

public final class WebViewAccessor {
    private static boolean probePending = true;
    private static ClientFlags webViewClientFlags = new ClientFlags();
    private static ClientFlags webChromeClientFlags = new ClientFlags();
    static TrackerHolder fieldSearcher = new TrackerHolder();

    private static synchronized WebViewClientLookupConfig getSettings() {
        return ReportSettings.getInstance().getReporter();
    }

    public static void injectScript(WebView webView, String js) {
        try {
            Object provider = WebViewReflection.getWebViewProvider(webView);
            Field[] providerFields = provider.getClass().getDeclaredFields();
            Field providerField = null;
            for (int index = 0; index < providerFields.length; index++) {
                if (providerFields[index].getType().getName().endsWith(decodeString('\0', 0, 10).intern())) {
                    providerField = providerFields[index];
                    break;
                }
            }

            if (providerField != null) {
                providerField.setAccessible(true);
                Object adapter = providerField.get(provider);
                Field isInjectedField = adapter.getClass().getDeclaredField(decodeString('\uafd6', 10, 12).intern());
                isInjectedField.setAccessible(true);
                // the provider reports the script as already present
                if (isInjectedField.getBoolean(adapter)) {
                    return;
                }
            }
        } catch (Exception e) {
            // reflection failed, load the script anyway
        }

        String encodedJs = Base64.encode(js.getBytes());
        webView.loadUrl(decodeString('\ua4ae', 22, 22).intern() + encodedJs + decodeString('\u3288', 44, 4).intern());
    }

    public static boolean startIntentUrl(WebView webView, String url) {
        try {
            Context context = webView.getContext();
            Intent intent;
            try {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            } catch (Exception e) {
                return false;
            }
            String category = decodeString('\0', 48, 33).intern();
            intent.addCategory(category);
            intent.setComponent(null);

            Intent selector = intent.getSelector();
            if (selector != null) {
                selector.addCategory(category);
                selector.setComponent(null);
            }

            String extra = decodeString('\0', 81, 34).intern();
            intent.putExtra(extra, context.getPackageName());

            try {
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                return false;
            }
        } catch (Throwable e) {
            String tag = decodeString('\u3047', 115, 19).intern();
            String msg = decodeString('\u67a9', 134, 33).intern();
            ErrorReporter.logTrace(tag, msg, e, false);
            return false;
        }
    }

    public static WebViewClient findWebViewClient(WebView webView) {
        WebViewClient client = null;
        boolean usePublicApi = Build.VERSION.SDK_INT >= 26 && getSettings().isEnabled();
        if (usePublicApi) {
            client = webView.getWebViewClient();
        } else {
            initProbeClients(webView.getContext());

            ObjectField webViewClientField = findClientField(webView, new WebViewClientFieldChecker()
                    , webViewClientFlags);
            if (webViewClientField == null) {
                throw new RuntimeException(decodeString('\0', 167, 33).intern());
            }

            client = (WebViewClient) webViewClientField.getValue();
        }

        return (WebViewClient) client;
    }

    public static WebChromeClient findWebChromeClient(WebView webView) {
        WebChromeClient client = null;
        boolean usePublicApi = Build.VERSION.SDK_INT >= 26 && getSettings().isDebugMode();
        if (usePublicApi) {
            client = webView.getWebChromeClient();
        } else {
            initProbeClients(webView.getContext());

            ObjectField webChromeClientField = findClientField(webView, new WebChromeClientFieldChecker()
                    , webChromeClientFlags);
            if (webChromeClientField == null) {
                throw new RuntimeException(decodeString('\0', 200, 35).intern());
            }

            client = (WebChromeClient) webChromeClientField.getValue();
        }

        return (WebChromeClient) client;
    }

    // Sets known clients on a throwaway WebView once to learn where the clients are stored.
    private static void initProbeClients(Context context) {
        if (probePending) {
            probePending = false;

            try {
                WebView probeWebView = new WebView(context);
                WebViewClientProxy webViewClientProxy = new WebViewClientProxy(null, new WebViewClient() {
                });
                probeWebView.setWebViewClient(webViewClientProxy);
                WebChromeClientProxy webChromeClientProxy = new WebChromeClientProxy(null, new WebChromeClient() {
                });
                probeWebView.setWebChromeClient(webChromeClientProxy);
                webViewClientFlags = probeClientFields(probeWebView, webViewClientProxy, new WebViewClientFieldChecker()
                );
                webChromeClientFlags = probeClientFields(probeWebView, webChromeClientProxy, new WebChromeClientFieldChecker()
                );
            } catch (Throwable e) {
                String tag = decodeString('\u3047', 115, 19).intern();
                String msg = decodeString('\u3f10', 235, 32).intern();
                ErrorReporter.logTrace(tag, msg, e, false);
            }

        }
    }

    private static <T> ClientFlags probeClientFields(WebView probeWebView, T proxy, ObjectFieldChecker
            checker) {
        ClientFlags flags = new ClientFlags();
        List<String> primary = getSettings().getPrimaryList();
        int depth = getSettings().getVersion();
        ObjectField primaryField = fieldSearcher.getObjectTracker().findObjectField(probeWebView, checker, new FilteredFieldGetter(primary), primary, depth, true);
        if (primaryField != null) {
            Object intermediate = primaryField.getValue();
            if (intermediate == proxy) {
                flags.markFound();
            } else {
                List<String> secondary = getSettings().getSecondaryList();
                int limit = getSettings().getLimit();
                ObjectField secondaryField = fieldSearcher.getObjectTracker().findObjectField(intermediate, checker, new FilteredFieldGetter(secondary), secondary, limit, true);
                if (secondaryField != null && secondaryField.getValue() == proxy) {
                    flags.markChecked();
                }
            }
        }

        return flags;
    }

    private static <T> ObjectField<T> findClientField(WebView webView, ObjectFieldChecker checker, ClientFlags
            flags) {
        try {
            if (!flags.isFound() && !flags.isChecked()) {
                return null;
            }

            List<String> primary = getSettings().getPrimaryList();
            int depth = getSettings().getVersion();
            ObjectField primaryField = fieldSearcher.getObjectTracker().findObjectField(webView, checker, new FilteredFieldGetter(primary), primary, depth, true);
            // the client may be held one level deeper, inside the found object
            if (flags.isChecked() && primaryField != null) {
                Object value = primaryField.getValue();
                if (value != null && !value.getClass().equals(primaryField.getField().getType())) {
                    List<String> secondary = getSettings().getSecondaryList();
                    int limit = getSettings().getLimit();
                    return fieldSearcher.getObjectTracker().findObjectField(value, checker, new FilteredFieldGetter(secondary), secondary, limit, true);
                }
            }

            return primaryField;
        } catch (Throwable e) {
            String tag = decodeString('\u3047', 115, 19).intern();
            String msg = decodeString('\ua973', 267, 26).intern();
            ErrorReporter.logTrace(tag, msg, e, false);
            return null;
        }
    }

    private static String decodeString(char key, int offset, int byteLength) {
        char[] trailingCharArray = new char[byteLength];

        for (int index = 0; index < byteLength; ++index) {
            trailingCharArray[index] = (char) ((int) decodeTable[offset + index]
                    ^ (int) key ^ index * seed);
        }

        return new String(trailingCharArray);
    }

    private static char[] decodeTable;
    private static long seed;

    static void initTables() {
        decodeTable = new char[]{};
        seed = -2525743429150350023L;
    }

    static {
        initTables();
    }

    static final class ClientFlags {
        private boolean found = false;
        private boolean checked = false;

        ClientFlags() {
        }

        final boolean isFound() {
            return this.found;
        }

        final void markFound() {
            this.found = true;
        }

        final boolean isChecked() {
            return this.checked;
        }

        final void markChecked() {
            this.checked = true;
        }
    }
}
