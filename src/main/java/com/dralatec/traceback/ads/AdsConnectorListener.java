package com.dralatec.traceback.ads;

import android.text.TextUtils;

import com.dralatec.traceback.ConnectorAdListener;
import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;
import com.dralatec.traceback.DralatecConnector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** Lifecycle handler for an ad-network integration. */
public final class AdsConnectorListener extends ConnectorAdListener {

    private CategoryConfig config;
    Scope adRegistry;
    private ScriptFunctionDispatcher connectorHost;
    private ScriptBridge webViewProvider;
    private CallContext callbackListener;
    private ActivityLifecycleListener adHandler        = null;
    
    protected AdsConnectorListener(DralatecConnector dralatecConnector, ScriptFunctionDispatcher actionHost, ScriptBridge webViewProvider, CategoryConfig config, Scope parent) {
        super(dralatecConnector);
        this.config = config;
        this.adRegistry = new Scope(new HashMap(), parent, true);
        this.adRegistry.addNames(this.config.getAliases());
        this.adRegistry.define(decodeString('\u02a0', 0, 12).intern(), webViewProvider);
        this.connectorHost = actionHost;
        this.webViewProvider = webViewProvider;
        this.callbackListener = new ConnectorEventListener(this);
        this.dispatchEvent(decodeString('\ub8b5', 12, 27).intern(), false, false, new ArrayList());
    }

    public final CategoryConfig getConfig() {
        return this.config;
    }

    public final ScriptBridge getWebViewProvider() {
        return this.webViewProvider;
    }

    public final ScriptFunctionDispatcher getActionHost() {
        return this.connectorHost;
    }

    public final CallContext getCallbackListener() {
        return this.callbackListener;
    }

    public final String getTag() {
        return getConnector().getConnectorDisplayName() + decodeString('\0', 39, 1).intern() + this.config.getName();
    }

    public final ServiceCall findAdHandler(String name) {
        if (name != null) {
            return this.config.getVariants().get(name);
        }
        return null;
    }

    @Override
    public final void setupListeners() {
        final AdsConnectorListener self = this;
        postOnConnectorThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                for (ItemConfig itemConfig : self.getConfig().getEntries()) {
                    String title = itemConfig.getTitle();
                    // Match the handler type by its title.
                    int kind = -1;
                    switch (title.hashCode()) {
                        case -1825565413:
                            if (title.equals(decodeString('\0', 106, 17).intern())) {
                                kind = 3;
                            }
                            break;
                        case -1655966961:
                            if (title.equals(decodeString('\ue5ab', 88, 8).intern())) {
                                kind = 0;
                            }
                            break;
                        case -787751952:
                            if (title.equals(decodeString('\0', 100, 6).intern())) {
                                kind = 2;
                            }
                            break;
                        case 3619493:
                            if (title.equals(decodeString('\0', 96, 4).intern())) {
                                kind = 1;
                            }
                            break;
                        default:
                            break;
                    }
                    switch (kind) {
                        case 0: {
                            JSONObject metaWithJs = self.injectJs(itemConfig.getMeta());
                            if (metaWithJs != null) {
                                self.setupActivityAdHandler(metaWithJs, new ActivityAdScriptForwarder(self, false), new ActivityAdScriptForwarder(self, true));
                            }
                            break;
                        }
                        case 1: {
                            JSONObject metaWithJs = self.injectJs(itemConfig.getMeta());
                            if (metaWithJs != null) {
                                String subtitle = itemConfig.getSubtitle();
                                ViewAdScriptForwarder primaryForwarder = new ViewAdScriptForwarder(self, true);
                                ViewAdScriptForwarder forwarder = new ViewAdScriptForwarder(self, false);
                                if (!TextUtils.isEmpty(subtitle)) {
                                    ServiceCall findAdHandler = self.findAdHandler(subtitle);
                                    if (findAdHandler != null) {
                                        self.setupViewAdsHandler(metaWithJs, forwarder, primaryForwarder, new ViewKeepFilter(self, findAdHandler));
                                    } else {
                                        String tag = self.getTag();
                                        StringBuilder stringBuilder = new StringBuilder();
                                        stringBuilder.append(decodeString('\0', 123, 22).intern());
                                        stringBuilder.append(subtitle);
                                        stringBuilder.append(decodeString('\u0cfd', 145, 10).intern());
                                        ScriptLog.error(tag, stringBuilder.toString(), null);
                                    }
                                } else {
                                    self.setupViewAdsHandler(metaWithJs, forwarder, primaryForwarder);
                                }
                            }
                            break;
                        }
                        case 2: {
                            JSONObject metaWithJs = self.injectJs(itemConfig.getMeta());
                            if (metaWithJs != null) {
                                self.setupWindowViewAdHandler(metaWithJs, new WindowViewAdScriptForwarder(self, false), new WindowViewAdScriptForwarder(self, true));
                            }
                            break;
                        }
                        case 3:
                            if (self.adHandler == null) {
                                List<String> names = self.resolveNames(itemConfig.getClassNames());
                                self.adHandler = new ActivityLifecycleTracker(self, names);
                                ActivityAdManager.getInstance().register(self.adHandler);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    @Override
    public final JSONObject prepareEventData(JSONObject json) {
        JSONObject dispatcherReceivedEvent = super.prepareEventData(json);
        try {
            dispatcherReceivedEvent.put(EVENT_KEY_RV, dispatcherReceivedEvent.remove(EVENT_KEY_IV));
        } catch (JSONException e) {
            LogUtils.LogError(decodeString('\ud551', 40, 23).intern(), decodeString('\u50b4', 63, 25).intern(), e);
        }
        return dispatcherReceivedEvent;
    }

    @Override
    public final void destroy() {
        clearActivityAdHandlers();
        clearViewAdsHandlers();
        clearWindowViewAdHandlers();
        if (this.adHandler != null) {
            ActivityAdManager.getInstance().unregister(this.adHandler);
            this.adHandler = null;
        }
    }

    private JSONObject injectJs(JSONObject args) {
        JSONObject meta = args;
        String js = meta.optString(decodeString('\0', 155, 8).intern());
        meta.remove(decodeString('\0', 155, 8).intern());
        if (meta.optBoolean(decodeString('\u8872', 163, 8).intern()) && !TextUtils.isEmpty(getWebViewJs())) {
            meta.remove(decodeString('\u8872', 163, 8).intern());
            try {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(js);
                stringBuilder.append(getWebViewJs());
                meta.put(decodeString('\ue3f3', 171, 10).intern(), stringBuilder.toString());
            } catch (JSONException e) {
            }
        }
        Iterator keys = meta.keys();
        while (keys.hasNext()) {
            if (!resolveEntry(meta, (String) keys.next())) {
                return null;
            }
        }
        return meta;
    }

    private boolean resolveEntry(JSONObject builder, String key) {
        JSONObject meta = builder;
        String name = meta.optString(key);
        if (name.endsWith(decodeString('\u969c', 223, 6).intern())) {
            String resolved = findClassName(name);
            if (resolved != null) {
                try {
                    meta.put(key, resolved);
                } catch (JSONException e) {
                }
            } else {
                String tag = getTag();
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(decodeString('\0', 181, 6).intern());
                stringBuilder.append(name);
                stringBuilder.append(decodeString('\0', 187, 36).intern());
                ScriptLog.info(tag, stringBuilder.toString());
                return false;
            }
        }
        return true;
    }

    private List<String> resolveNames(List<String> names) {
        List<String> resolvedNames = new ArrayList<>();
        for (String name : names) {
            if (name.endsWith(decodeString('\u969c', 223, 6).intern())) {
                String resolved = findClassName(name);
                if (resolved != null) {
                    resolvedNames.add(resolved);
                }
            } else {
                resolvedNames.add(name);
            }
        }
        return resolvedNames;
    }

    private String findClassName(String str) {
        Class loadClass = this.webViewProvider.loadClass(Strings.trimSuffix(str, decodeString('\u969c', 223, 6).intern()));
        if (loadClass == null) {
            return null;
        }
        return loadClass.getName();
    }

    final void dispatchEvent(String eventName, boolean enabled, boolean visible, List<Object> list) {
        try {
            FlagSetting findVariable = this.config.getFlags().get(eventName);
            if (findVariable != null) {
                ServiceCall findFunction = this.config.getVariants().get(findVariable.getValue());
                
                if (findFunction != null) {
                    if (enabled != findVariable.isEnabled()) {
                        return;
                    }
                    if (visible == findVariable.isVisible()) {
                        if (TracebackController.getInstance().isActive()) {
                            ScriptLog.info(getTag(), eventName);
                        }
                        findFunction.execute(this.adRegistry, this, list);
                    }
                } else {
                    String tag = getTag();
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(decodeString('\0', 123, 22).intern());
                    stringBuilder.append(findVariable.getValue());
                    stringBuilder.append(decodeString('\u0cfd', 145, 10).intern());
                    ScriptLog.error(tag, stringBuilder.toString(), null);
                }
            }
        } catch (Throwable th) {
            String tag = getTag();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(decodeString('\0', 229, 21).intern());
            stringBuilder.append(eventName);
            ScriptLog.error(tag, stringBuilder.toString(), th);
        }
    }

    private static String decodeString(char key, int offset, int length) {
        char[] strArray = new char[length];
        for (int i = 0; i < length; i++) {
            strArray[i] = (char) (int) (charTable[offset + i] ^ i * keySeed ^ key);
        }
        return new String(strArray);
    }

    @Override
    public final void register() {
        // Nothing to register for this listener.
    }

    private static long keySeed = 1248848382193051045L;
    private static char[] charTable = new char[0];

}
