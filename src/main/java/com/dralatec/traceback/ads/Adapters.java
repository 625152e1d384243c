/*
 * Plugs two generations of the Vungle ad SDK into a ScriptBridge so a script can look up SDK
 * classes by name, call named MethodHandler entries and see SDK callbacks. Each concrete adapter
 * finds an identifier string by reflection through lookupName. getSource caches that string and
 * hands it to setSource, and computeSource reads it through getSource. Proxy classes wrap SDK
 * presenter, listener and callback interfaces. Each proxy callback first reports the event to
 * outer.dispatch with the proxy's CallContext, then forwards to the wrapped object when one
 * exists. VungleBaseAdapter holds the class names and handlers shared by both Vungle adapters;
 * subclasses add theirs through buildHandlers2 and apiClientClass.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.FieldDefinition;
import com.dralatec.traceback.IAgent;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.FlexViewAdActivity;
import com.vungle.publisher.MraidFullScreenAdActivity;
import com.vungle.publisher.VideoFullScreenAdActivity;
import com.vungle.publisher.VunglePub;
import com.vungle.warren.AdvertisementPresentationFactory;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleApiClient;
import com.vungle.warren.model.Advertisement;
import com.vungle.warren.model.Placement;
import com.vungle.warren.model.Report;
import com.vungle.warren.persistence.Repository;
import com.vungle.warren.presenter.AdvertisementPresenter;
import com.vungle.warren.presenter.WebAdPresenter;
import com.vungle.warren.ui.VungleActivity;
import com.vungle.warren.ui.VungleWebClient;
import com.vungle.warren.ui.VungleWebViewActivity;
import com.vungle.warren.ui.contract.AdContract;
import com.vungle.warren.ui.contract.LocalAdContract;
import com.vungle.warren.ui.state.OptionsState;
import com.vungle.warren.ui.view.LocalAdView;

import dagger.internal.Factory;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base for all adapters: it fixes the source-caching and handler-creation flow, and leaves the
 * name lookup and the handler table to subclasses.
 */
public abstract class Adapters extends ScriptBridge {

    /**
     * Holds the lookupName result once found. It stays null while the lookup fails, so a failed
     * lookup is tried again on each later getSource call.
     */
    private String cachedName = null;

    Adapters(String name, IAgent agent) {
        super(name, agent);
    }

    @Override
    public final String computeSource() {
        // Goes through getSource rather than the field, so the lookup also runs here when nothing
        // has asked for the source yet.
        String src = getSource();
        if (src != null) {
            // Keeps the second piece of the split. A source that does not contain the separator
            // splits into one piece, and index 1 then throws ArrayIndexOutOfBoundsException.
            return src.split(decodeString("").intern())[1];
        } else {
            return null;
        }
    }

    @Override
    public final String getSource() {
        // Runs lookupName and setSource only while nothing is cached. A non-null result is
        // therefore pushed to setSource once, while a null result repeats both calls next time.
        if (cachedName == null) {
            cachedName = lookupName();
            setSource(cachedName);
        }
        return cachedName;
    }

    /**
     * Final so every adapter builds its table only through buildHandlers; the Vungle adapters
     * extend that again through buildHandlers2.
     */
    @Override
    final Map<String, MethodHandler> createHandlers() {
        return buildHandlers();
    }

    /**
     * Returns the identifier string found in the SDK, or null when it cannot be found; getSource
     * treats null as not yet found.
     */
    abstract String lookupName();

    /**
     * Returns the map of handler names to MethodHandler objects that createHandlers hands to the
     * bridge.
     */
    abstract Map<String, MethodHandler> buildHandlers();

    /**
     * Adapter for the SDK whose client is com.vungle.warren.VungleApiClient. It adds nine names to
     * the shared class lookup and two handlers: loading a Placement from a Repository, and
     * wrapping a local presenter in a proxy.
     */
    public static final class VungleAdapter extends VungleBaseAdapter {
        /**
         * Table and key read only by this class's decodeString to rebuild the names below.
         */
        private static char[] table = {};
        private static long key = -1908700708366723418L;

        public VungleAdapter(String name, IAgent agent) {
            super(name, agent);
        }

        @Override
        final Class lookupClass(String name) {
            // Stays -1 unless a name matches, which sends the lookup to the base class in the
            // second switch.
            int index = -1;
            // The hash switch only narrows the choice. The equals check inside each case guards
            // against a different string that has the same hashCode, which would otherwise get the
            // wrong class.
            switch (name.hashCode()) {
                case -1740904301:
                    if (name.equals(decodeString('\0', 35, 11).intern())) {
                        index = 3;
                    }
                    break;
                case -747599243:
                    if (name.equals(decodeString('\0', 10, 10).intern())) {
                        index = 1;
                    }
                    break;
                case -350701718:
                    if (name.equals(decodeString('\0', 0, 10).intern())) {
                        index = 0;
                    }
                    break;
                case 746354589:
                    if (name.equals(decodeString('\ue2c3', 55, 14).intern())) {
                        index = 5;
                    }
                    break;
                case 798818448:
                    if (name.equals(decodeString('\0', 46, 9).intern())) {
                        index = 4;
                    }
                    break;
                case 1461477995:
                    if (name.equals(decodeString('\0', 102, 32).intern())) {
                        index = 7;
                    }
                    break;
                case 1525328267:
                    if (name.equals(decodeString('\u1ac2', 134, 16).intern())) {
                        index = 8;
                    }
                    break;
                case 1731532800:
                    if (name.equals(decodeString('\0', 20, 15).intern())) {
                        index = 2;
                    }
                    break;
                case 1861686093:
                    if (name.equals(decodeString('\0', 69, 33).intern())) {
                        index = 6;
                    }
                    break;
                default:
                    break;
            }
            // Maps the matched index to a class. The numbers are arbitrary but must agree with the
            // index set in the first switch.
            switch (index) {
                case 0:
                    return Repository.class;
                case 1:
                    return AdContract.class;
                case 2:
                    return LocalAdContract.class;
                case 3:
                    return LocalAdView.class;
                case 4:
                    return LocalAdContract.LocalView.class;
                case 5:
                    return LocalAdContract.LocalPresenter.class;
                case 6:
                    return AdContract.AdvertisementPresenter.class;
                case 7:
                    return AdvertisementPresentationFactory.class;
                case 8:
                    // Gives the script the proxy class itself, so it can refer to the type that
                    // the second handler in buildHandlers2 creates.
                    return LocalPresenterProxy.class;
                default:
                    // Unmatched names go on to VungleBaseAdapter.lookupClass, which knows the
                    // classes both Vungle adapters share and returns null for the rest.
                    return super.lookupClass(name);
            }
        }

        /**
         * Stands in for a LocalAdContract.LocalPresenter. Each call is reported to the bridge
         * first and then passed to the wrapped presenter. When the wrapped presenter is null, the
         * proxy still reports every call, and the two boolean methods return false.
         */
        class LocalPresenterProxy implements ListenerProvider, LocalAdContract.LocalPresenter {
            private static char[] table = {};
            private static long key = -5757334353449687611L;
            /**
             * Captured explicitly so each callback can reach dispatch on the adapter that created
             * this proxy.
             */
            private VungleAdapter outer = VungleAdapter.this;
            /**
             * The real presenter, which may be null; getListener hands it back.
             */
            private LocalAdContract.LocalPresenter presenter;
            private CallContext cg;

            @Override
            public void attach(AdContract.AdView view, OptionsState state) {
                // Casts before dispatching. A view that is not a LocalView throws
                // ClassCastException, and nothing is reported or forwarded.
                LocalAdContract.LocalView localView = (LocalAdContract.LocalView) view;
                outer.dispatch(this, cg, decodeString('\ub47f', 155, 21).intern(), localView, state);
                if (presenter != null) {
                    presenter.attach(localView, state);
                }
            }

            LocalPresenterProxy(LocalAdContract.LocalPresenter presenter, CallContext cg) {
                this.presenter = presenter;
                this.cg = cg;
            }

            @Override
            public void onProgressUpdate(int progress, float percentComplete) {
                // Boxes the float as a Double, so the bridge sees a double value; for example
                // 0.25f arrives as 0.25.
                outer.dispatch(this, cg, decodeString('\ue90e', 0, 31).intern(), new Object[]{Integer.valueOf(progress), Double.valueOf(percentComplete)});
                if(presenter != null) {
                    presenter.onProgressUpdate(progress, percentComplete);
                }
            }

            @Override
            public void onVideoStart(int adid, float progress) {
                // Here too the float progress is widened and boxed as a Double before it is
                // reported.
                outer.dispatch(this, cg, decodeString('\0', 31, 27).intern(), Integer.valueOf(adid), Double.valueOf(progress));
                if (presenter != null) {
                    presenter.onVideoStart(adid, progress);
                }
            }

            @Override
            public void onMute(boolean mute) {
                outer.dispatch(this, cg, decodeString('\u6ab0', 58, 21).intern(), mute);
                if (presenter != null) {
                    presenter.onMute(mute);
                }
            }

            @Override
            public void onDownload() {
                outer.dispatch(this, cg, decodeString('\0', 79, 25).intern());
                if (presenter != null) {
                    presenter.onDownload();
                }
            }

            @Override
            public boolean onMediaError(String description) {
                // Whatever dispatch returns is ignored; only the wrapped presenter decides the
                // result.
                outer.dispatch(this, cg, decodeString('\u320f', 104, 27).intern(), description);
                if (presenter != null) {
                    return presenter.onMediaError(description);
                }
                // With no wrapped presenter, the media error is reported as not handled.
                return false;
            }

            @Override
            public void onPrivacy() {
                outer.dispatch(this, cg, decodeString('\0', 131, 24).intern());
                if (presenter != null) {
                    presenter.onPrivacy();
                }
            }

            @Override
            public void detach(boolean didClose) {
                outer.dispatch(this, cg, decodeString('\0', 176, 21).intern(), didClose);
                if (presenter != null) {
                    presenter.detach(didClose);
                }
            }

            @Override
            public boolean handleExit(String uriString) {
                outer.dispatch(this, cg, decodeString('\0', 197, 25).intern(), uriString);
                if (presenter != null) {
                    return presenter.handleExit(uriString);
                }
                // Like onMediaError, the exit counts as not handled when there is no wrapped
                // presenter.
                return false;

            }

            @Override
            public void start() {
                outer.dispatch(this, cg, decodeString('\u7e67', 222, 20).intern(), new Object[] {});
                if (presenter != null) {
                    presenter.start();
                }
            }

            @Override
            public void stop(boolean isChangingOrientation, boolean willFullScreenOpen) {
                outer.dispatch(this, cg, decodeString('\u1699', 242, 19).intern(), isChangingOrientation, willFullScreenOpen);
                if (presenter != null) {
                    presenter.stop(isChangingOrientation, willFullScreenOpen);
                }
            }

            @Override
            public void generateSaveState(OptionsState state) {
                outer.dispatch(this, cg, decodeString('\u04fd', 261, 32).intern(), state);
                if (presenter != null) {
                    presenter.generateSaveState(state);
                }
            }

            @Override
            public void restoreFromSave(OptionsState state) {
                outer.dispatch(this, cg, decodeString('\0', 293, 30).intern(), state);
                if (presenter != null) {
                    presenter.restoreFromSave(state);
                }
            }

            @Override
            public void setEventListener(AdContract.AdvertisementPresenter.EventListener eventListener) {
                outer.dispatch(this, cg, decodeString('\0', 323, 31).intern(), eventListener);
                if (presenter != null) {
                    presenter.setEventListener(eventListener);
                }
            }

            @Override
            public void onViewConfigurationChanged() {
                outer.dispatch(this, cg, decodeString('\0', 354, 41).intern());
                if (presenter != null) {
                    presenter.onViewConfigurationChanged();
                }
            }

            @Override
            public void onMraidAction(String action) {
                outer.dispatch(this, cg, decodeString('\0', 395, 28).intern(), action);
                if (presenter != null) {
                    presenter.onMraidAction(action);
                }
            }

            @Override
            public final Object getListener() {
                // Lets callers reach the wrapped presenter through ListenerProvider. It is null
                // when the proxy was built without one.
                return presenter;
            }

            // Decodes an obfuscated string from the table.
            private static String decodeString(char mask, int offset, int length) {
                // Builds each output char from table[offset + i] XOR (i * key) XOR mask, keeping
                // the low 16 bits through the char cast. offset + length must not go past the end
                // of table, or the loop throws ArrayIndexOutOfBoundsException.
                char[] decoded = new char[length];
                for (int i = 0; i < length; ++i) {
                    decoded[i] = (char) (int) (table[offset + i] ^ i * key ^ mask);
                }
                return new String(decoded);
            }
        }

        /**
         * Supplies this adapter's own handlers. VungleBaseAdapter.buildHandlers then adds the
         * shared ones to the same map, so a shared key would replace an entry put here.
         */
        @Override
        final Map<String, MethodHandler> buildHandlers2() {
            // Named reference to this adapter; the anonymous handler below uses it to create an
            // inner LocalPresenterProxy.
            final VungleAdapter outer = this;
            Map<String, MethodHandler> handlers = new HashMap<>();

            handlers.put(decodeString('\u6b6f', 150, 12).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CallContext cg1) {
                    // Arguments are positional: index 0 is the Repository and index 1 the
                    // placement id. A wrong type throws ClassCastException, and a short list
                    // throws IndexOutOfBoundsException.
                    Repository repository = (Repository) args.get(0);
                    String id = (String) args.get(1);

                    if (repository != null) {
                        // Loads the Placement stored under the id and unwraps the result with
                        // get(). A null repository gives null instead.
                        return repository.load(id, Placement.class).get();
                    }

                    return null;
                }
            });

            handlers.put(decodeString('\0', 162, 22).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CallContext cg) {
                    // The proxy keeps the caller's CallContext, so its later callbacks dispatch
                    // into the same context that created it.
                    return outer.new LocalPresenterProxy((LocalAdContract.LocalPresenter) args.get(0), cg);
                }
            });

            return handlers;
        }

        @Override
        final Class apiClientClass() {
            // Tells VungleBaseAdapter.lookupName which client class to scan for the identifier
            // field.
            return VungleApiClient.class;
        }

        // Decodes an obfuscated string from the table.
        private static String decodeString(char mask, int offset, int length) {
            // Same scheme as the other mask, offset and length decoders, using this class's table
            // and key.
            char[] decoded = new char[length];
            for (int i = 0; i < length; ++i) {
                decoded[i] = (char) (int) (table[offset + i] ^ i * key ^ mask);
            }
            return new String(decoded);
        }
    }

    /**
     * Adapter for the SDK whose client is com.vungle.warren.network.VungleApiClient. It adds one
     * class name and no handlers of its own, so its handler table is only the shared set from
     * VungleBaseAdapter.
     */
    public static final class VungleWarrenAdapter extends VungleBaseAdapter {
        /**
         * Subtracted from every table entry by decodeString. useChars and useBytes choose which of
         * the three encoded inputs is read.
         */
        private static int shift = 228;
        private static char[] table = {};
        private static boolean useChars = true;
        private static boolean useBytes = true;

        public VungleWarrenAdapter(String name, IAgent agent) {
            super(name, agent);
        }

        @Override
        final Class lookupClass(String name) {
            // Checks the cheap hash first and the full string only on a match; any other name
            // falls through to the shared lookup.
            if (name.hashCode() == -1807437245
                    && name.equals(decodeString(null, 127, null, "").intern())) {
                return AdvertisementPresenter.class;
            }
            return super.lookupClass(name);
        }

        @Override
        final Class apiClientClass() {
            return com.vungle.warren.network.VungleApiClient.class;
        }

        @Override
        final Map<String, MethodHandler> buildHandlers2() {
            // Returns an empty but mutable map. VungleBaseAdapter.buildHandlers puts its entries
            // into this same object, so an immutable map would fail there.
            Map<String, MethodHandler> handlers = new HashMap<>();

            return handlers;
        }

        // Decodes an obfuscated string from the table, read backwards from bytes, chars or codes.
        private static String decodeString(String chars, int offset, int[] codes, String bytes) {
            // Reads the chosen input from its last element to its first, so output i comes from
            // input position length - 1 - i. The bytes path indexes table at byte + offset, while
            // the chars and codes paths use value - offset. With useBytes true the bytes path is
            // taken, and a null bytes argument would throw NullPointerException.
            try {
                byte[] encodedBytes = bytes != null ? bytes.getBytes("") : null;
                char[] encodedChars = chars != null ? chars.toCharArray() : null;
                if (!useBytes) {
                    if (useChars) {
                        int length = encodedChars.length;
                        char[] decoded = new char[length];
                        for (int i = 0; i < length; i++) {
                            decoded[i] = (char) (table[encodedChars[length - 1 - i] - offset] - shift);
                        }
                        return new String(decoded);
                    }
                    int length = codes.length;
                    char[] decoded = new char[length];
                    for (int i = 0; i < length; i++) {
                        decoded[i] = (char) (table[codes[length - 1 - i] - offset] - shift);
                    }
                    return new String(decoded);
                }
                int length = encodedBytes.length;
                char[] decoded = new char[length];
                for (int i = 0; i < length; i++) {
                    decoded[i] = (char) (table[encodedBytes[length - 1 - i] + offset] - shift);
                }
                return new String(decoded);
            } catch (Throwable thrown) {
                // Rethrows whatever failed, including checked exceptions such as
                // UnsupportedEncodingException from getBytes, without wrapping it. Writing it as a
                // throw lets the method end without a return statement.
                throw rethrow(thrown);
            }
        }

        /**
         * The cast to T is unchecked and erased at run time, so any Throwable passes through
         * unchanged while the caller's signature declares nothing.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Adapter for the older VunglePub SDK. It reads its identifier from a static field of
     * VunglePub and offers three handlers: fetch the VunglePub instance, create an
     * EventListenerProxy, and register that proxy with the instance.
     */
    public static final class VunglePubAdapter extends Adapters {
        private static char[] table = {};
        private static long key = -682317010084410394L;

        public VunglePubAdapter(String name, IAgent agent) {
            super(name, agent);
        }

        @Override
        final String lookupName() {
            try {
                // Reads the first String field that the agent finds on VunglePub, as a static
                // field through get(null). Any failure gives null: no field found, an instance
                // field (get(null) throws NullPointerException) or an access error.
                return (String) getAgent().getFirstFieldOfType(VunglePub.class, String.class).get(null);
            } catch (Throwable e) {
                return null;
            }
        }

        @Override
        final Map<String, MethodHandler> buildHandlers() {
            final VunglePubAdapter outer = this;
            Map<String, MethodHandler> handlers = new HashMap<>();
            handlers.put(decodeString('\0', 0, 20).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CallContext cg1) {
                    // Ignores its arguments and returns the VunglePub singleton, which the
                    // registration handler expects at index 0.
                    return VunglePub.getInstance();
                }
            });
            handlers.put(decodeString('\0', 20, 16).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CallContext cg1) {
                    // Index 1 must be a proxy made by the third handler; a plain EventListener
                    // there throws ClassCastException.
                    VunglePub pub = (VunglePub) args.get(0);
                    EventListenerProxy proxy = (EventListenerProxy) args.get(1);
                    // Registers the proxy itself rather than the listener it wraps, so the SDK's
                    // events pass through dispatch first.
                    pub.addEventListeners(new EventListener[]{proxy});
                    // Returns null because the registration has no result for the script.
                    return null;
                }
            });
            handlers.put(decodeString('\0', 36, 21).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CallContext cg) {
                    // Wraps the listener at index 0, which may be null, and binds it to the
                    // caller's CallContext.
                    return outer.new EventListenerProxy((EventListener) args.get(0), cg);
                }
            });

            return handlers;
        }

        @Override
        final Class lookupClass(String name) {
            // Same two-step match as in VungleAdapter. Because this class extends Adapters
            // directly, an unknown name returns null instead of going to a shared lookup.
            int index = -1;
            switch (name.hashCode()) {
                case -1586594172:
                    if (name.equals(decodeString('\0', 73, 25).intern())) {
                        index = 2;
                    }
                    break;
                case -1179092756:
                    if (name.equals(decodeString('\0', 64, 9).intern())) {
                        index = 1;
                    }
                    break;
                case -1172071544:
                    if (name.equals(decodeString('\0', 144, 25).intern())) {
                        index = 4;
                    }
                    break;
                case -994784974:
                    if (name.equals(decodeString('\u7351', 233, 39).intern())) {
                        index = 7;
                    }
                    break;
                case 236294478:
                    if (name.equals(decodeString('\u21cc', 272, 13).intern())) {
                        index = 8;
                    }
                    break;
                case 572770538:
                    if (name.equals(decodeString('\0', 57, 7).intern())) {
                        index = 0;
                    }
                    break;
                case 1555624034:
                    if (name.equals(decodeString('\0', 98, 46).intern())) {
                        index = 3;
                    }
                    break;
                case 1797258576:
                    if (name.equals(decodeString('\0', 215, 18).intern())) {
                        index = 6;
                    }
                    break;
                case 1970146662:
                    if (name.equals(decodeString('\u1036', 169, 46).intern())) {
                        index = 5;
                    }
                    break;
                default:
                    break;
            }
            switch (index) {
                case 0:
                    return Factory.class;
                case 1:
                    return VunglePub.class;
                case 2:
                // Two different names resolve to the same activity class. The same holds for the
                // video and flex-view pairs below.
                case 3:
                    return MraidFullScreenAdActivity.class;
                case 4:
                case 5:
                    return VideoFullScreenAdActivity.class;
                case 6:
                case 7:
                    return FlexViewAdActivity.class;
                case 8:
                    return EventListener.class;
                default:
                    return null;
            }
        }

        // Decodes an obfuscated string from the table.
        private static String decodeString(char mask, int offset, int length) {
            char[] decoded = new char[length];
            for (int i = 0; i < length; ++i) {
                decoded[i] = (char) (int) (table[offset + i] ^ i * key ^ mask);
            }
            return new String(decoded);
        }

        /**
         * Stands in for a VunglePub EventListener. It reports each of the five SDK callbacks to
         * the bridge, then forwards it to the wrapped listener when that is non-null.
         */
        final class EventListenerProxy implements ListenerProvider, EventListener {
            private static int shift = 157;
            private static char[] table = {};
            private static boolean useChars = true;
            private static boolean useBytes = true;
            /**
             * Explicit reference to the creating adapter, used to reach dispatch.
             */
            private VunglePubAdapter outer = VunglePubAdapter.this;
            private EventListener listener;
            private CallContext cg;

            EventListenerProxy(EventListener listener, CallContext cg) {
                this.listener = listener;
                this.cg = cg;
            }

            @Override
            public final void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked) {
                outer.dispatch(this, cg, decodeString(null, 127, null, "").intern(), wasSuccessfulView, wasCallToActionClicked);
                if (listener != null) {
                    listener.onAdEnd(wasSuccessfulView, wasCallToActionClicked);
                }

            }

            @Override
            public final void onAdStart() {
                outer.dispatch(this, cg, decodeString(null, 127, null, "").intern());
                if (listener != null) {
                    listener.onAdStart();
                }
            }

            @Override
            public final void onAdUnavailable(String s) {
                outer.dispatch(this, cg, decodeString(null, 127, null, "").intern(), s);
                if (listener != null) {
                    listener.onAdUnavailable(s);
                }
            }

            @Override
            public final void onAdPlayableChanged(boolean isAdPlayable) {
                outer.dispatch(this, cg, decodeString(null, 127, null, "").intern(), isAdPlayable);
                if (listener != null) {
                    listener.onAdPlayableChanged(isAdPlayable);
                }
            }

            @Override
            public final void onVideoView(boolean wasSuccessfulView, int vzAdWatchMillis, int mVideoDuration) {
                // All three view figures are reported as they are, autoboxed, before the wrapped
                // listener sees them.
                outer.dispatch(this, cg, decodeString(null, 127, null, "").intern(), wasSuccessfulView,vzAdWatchMillis,mVideoDuration);
                if (listener != null) {
                    listener.onVideoView(wasSuccessfulView, vzAdWatchMillis, mVideoDuration);
                }
            }

            @Override
            public final Object getListener() {
                // Returns the wrapped listener, or null when the proxy was created without one.
                return listener;
            }

            // Decodes an obfuscated string from the table, read backwards from bytes, chars or codes.
            private static String decodeString(String chars, int offset, int[] codes, String bytes) {
                // This variant tests useBytes first, while VungleWarrenAdapter tests !useBytes
                // first. With both flags true, both take the bytes path.
                try {
                    byte[] encodedBytes = bytes != null ? bytes.getBytes("") : null;
                    char[] encodedChars = chars != null ? chars.toCharArray() : null;
                    if (useBytes) {
                        int length = encodedBytes.length;
                        char[] decoded = new char[length];
                        for (int i = 0; i < length; i++) {
                            decoded[i] = (char) (table[encodedBytes[length - 1 - i] + offset] - shift);
                        }
                        return new String(decoded);
                    }
                    if (useChars) {
                        int length = encodedChars.length;
                        char[] decoded = new char[length];
                        for (int i = 0; i < length; i++) {
                            decoded[i] = (char) (table[encodedChars[length - 1 - i] - offset] - shift);
                        }
                        return new String(decoded);
                    }
                    int length = codes.length;
                    char[] decoded = new char[length];
                    for (int i = 0; i < length; i++) {
                        decoded[i] = (char) (table[codes[length - 1 - i] - offset] - shift);
                    }
                    return new String(decoded);
                } catch (Throwable thrown) {
                    // Passes any failure, checked or not, to the caller unchanged through the
                    // generic rethrow below.
                    throw rethrow(thrown);
                }
            }

            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Shared base for both Vungle adapters. It finds the identifier among the fields of the client
     * class named by apiClientClass. It resolves twelve common names to SDK classes and adds five
     * shared handlers to the map that buildHandlers2 returns.
     */
    abstract static class VungleBaseAdapter extends Adapters {
        private static char[] table = {};
        private static long key = -4123540890772876987L;

        VungleBaseAdapter(String name, IAgent agent) {
            super(name, agent);
        }

        /**
         * Final so both Vungle adapters use the same field scan and differ only in apiClientClass.
         */
        @Override
        final String lookupName() {
            Class clientClass = apiClientClass();
            // Selects String fields that are static but not final. Static is required because each
            // field is read with get(null) below.
            FieldDefinition def = getAgent().createFieldDefBuilder()
                    .setTypeToFind(String.class)
                    .addModifiersToInclude(Modifier.STATIC)
                    .addModifiersToExclude(Modifier.FINAL)
                    .build();

            List<Field> fs = getAgent().getFields(clientClass, def);
            try {
                for (Field f : fs) {
                    // Returns the first field whose value starts with either prefix. A null field
                    // value throws NullPointerException, and the catch then returns null for the
                    // whole lookup, even if a later field would have matched.
                    String val = (String) f.get(null);
                    if (val.startsWith(decodeString('\0', 0, 12).intern())
                            || val.startsWith(decodeString('\0', 12, 11).intern())) {
                        return val;
                    }
                }
            } catch (Exception e) {
                return null;
            }

            // No field matched, so getSource stays empty and will search again on its next call.
            return null;
        }

        @Override
        Class lookupClass(String name) {
            // Both Vungle subclasses fall back to this lookup, so a name added here becomes
            // visible through both of them.
            int index = -1;
            switch (name.hashCode()) {
                case -1850654380:
                    if (name.equals(decodeString('\0', 192, 6).intern())) {
                        index = 9;
                    }
                    break;
                case -1738296854:
                    if (name.equals(decodeString('\0', 212, 16).intern())) {
                        index = 11;
                    }
                    break;
                case -1721428911:
                    if (name.equals(decodeString('\0', 23, 6).intern())) {
                        index = 0;
                    }
                    break;
                case -899612152:
                    if (name.equals(decodeString('\u4952', 99, 42).intern())) {
                        index = 4;
                    }
                    break;
                case -498060603:
                    if (name.equals(decodeString('\u2e96', 154, 9).intern())) {
                        index = 6;
                    }
                    break;
                case 505165239:
                    if (name.equals(decodeString('\u86df', 78, 21).intern())) {
                        index = 3;
                    }
                    break;
                case 670892517:
                    if (name.equals(decodeString('\ue669', 141, 13).intern())) {
                        index = 5;
                    }
                    break;
                case 1033471823:
                    if (name.equals(decodeString('\0', 43, 35).intern())) {
                        index = 2;
                    }
                    break;
                case 1205766784:
                    if (name.equals(decodeString('\ua415', 29, 14).intern())) {
                        index = 1;
                    }
                    break;
                case 1208038126:
                    if (name.equals(decodeString('\u02c1', 163, 15).intern())) {
                        index = 7;
                    }
                    break;
                case 1230133745:
                    if (name.equals(decodeString('\0', 178, 14).intern())) {
                        index = 8;
                    }
                    break;
                case 1777696764:
                    if (name.equals(decodeString('\0', 198, 14).intern())) {
                        index = 10;
                    }
                    break;
                default:
                    break;
            }
            switch (index) {
                case 0:
                    return Vungle.class;
                // Two names each resolve to VungleActivity, and likewise two to
                // VungleWebViewActivity below.
                case 1:
                case 2:
                    return VungleActivity.class;
                case 3:
                case 4:
                    return VungleWebViewActivity.class;
                case 5:
                    return Advertisement.class;
                case 6:
                    return Placement.class;
                case 7:
                    return VungleWebClient.class;
                case 8:
                    return WebAdPresenter.class;
                case 9:
                    return Report.class;
                case 10:
                    return PlayAdCallback.class;
                case 11:
                    // Returns the proxy class, so a script can name the type that the last shared
                    // handler creates.
                    return PlayAdCallbackProxy.class;
                default:
                    // Names unknown here return null. This is the end of the lookup chain for both
                    // Vungle adapters.
                    return null;
            }
        }

        /**
         * Must return a new mutable map. buildHandlers puts the shared entries into it, and those
         * entries replace any subclass entries with the same key.
         */
        abstract Map<String, MethodHandler> buildHandlers2();

        @Override
        final Map<String, MethodHandler> buildHandlers() {
            // Starts from the subclass's map and adds the shared handlers to it, so the result
            // contains both sets.
            Map<String, MethodHandler> handlers = buildHandlers2();

            final VungleBaseAdapter outer = this;

            handlers.put(decodeString('\0', 228, 14).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CallContext cg1) {
                    Placement placement = (Placement) args.get(0);
                    if (placement != null) {
                        // Boxed to Boolean. A null placement gives false rather than an error.
                        return placement.isIncentivized();
                    }
                    return false;
                }
            });
            handlers.put(decodeString('\0', 242, 13).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CallContext cg1) {
                    Advertisement advertisement = (Advertisement) args.get(0);
                    if (advertisement != null) {
                        // A null advertisement gives null here, as in the next two handlers.
                        return advertisement.getAdMarketId();
                    }
                    return null;
                }
            });
            handlers.put(decodeString('\u4a2c', 255, 11).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CallContext cg1) {
                    Advertisement advertisement = (Advertisement) args.get(0);
                    if (advertisement != null) {
                        return advertisement.getCampaign();
                    }
                    return null;
                }
            });
            handlers.put(decodeString('\0', 266, 19).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CallContext cg1) {
                    Advertisement advertisement = (Advertisement) args.get(0);
                    if (advertisement != null) {
                        return advertisement.getDownloadableUrls();
                    }
                    return null;
                }
            });
            handlers.put(decodeString('\0', 285, 22).intern(), new MethodHandler() {
                @Override
                public final Object invoke(List<Object> args, CallContext cg1) {
                    // Wraps the callback at index 0 with this call's context. The proxy then
                    // reports onAdStart, onAdEnd and onError through this adapter.
                    return outer.new PlayAdCallbackProxy((PlayAdCallback) args.get(0), cg1);
                }
            });

            return handlers;
        }

        // Decodes an obfuscated string from the table.
        private static String decodeString(char mask, int offset, int length) {
            // Decodes the shared names with this class's own table and key, using the same XOR
            // scheme as the other mask, offset and length decoders.
            char[] decoded = new char[length];
            for (int i = 0; i < length; ++i) {
                decoded[i] = (char) (int) (table[offset + i] ^ i * key ^ mask);
            }
            return new String(decoded);
        }

        /**
         * Names the class whose static String fields lookupName scans; each Vungle subclass
         * returns its own VungleApiClient class.
         */
        abstract Class apiClientClass();

        /**
         * Stands in for a PlayAdCallback. It reports each of the three callbacks to the bridge,
         * then forwards it to the wrapped callback when that is non-null.
         */
        class PlayAdCallbackProxy implements ListenerProvider, PlayAdCallback {
            private static char[] table = {};
            private static long key = -2660334736589243424L;
            /**
             * Bound to the VungleBaseAdapter that created the proxy, so dispatch runs on the
             * concrete Vungle adapter.
             */
            private VungleBaseAdapter outer = VungleBaseAdapter.this;
            private PlayAdCallback callback;
            private CallContext cg;

            PlayAdCallbackProxy(PlayAdCallback callback, CallContext cg) {
                this.callback = callback;
                this.cg = cg;
            }

            @Override
            public void onAdStart(String placementId) {
                // The placement id is reported before the wrapped callback runs, so the bridge
                // sees the start even if that callback throws.
                outer.dispatch(this, cg, decodeString('\0', 0, 24).intern(), placementId);
                if (callback != null) {
                    callback.onAdStart(placementId);
                }
            }

            @Override
            public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
                outer.dispatch(this, cg, decodeString('\ub923', 24, 22).intern(), placementId, completed, isCTAClicked);
                if (callback != null) {
                    callback.onAdEnd(placementId, completed, isCTAClicked);
                }
            }

            @Override
            public void onError(String placementId, Throwable e) {
                // The Throwable itself is passed to the bridge, not only its message.
                outer.dispatch(this, cg, decodeString('\ufc9f', 46, 22).intern(), placementId, e);
                if (callback != null) {
                    callback.onError(placementId, e);
                }
            }

            @Override
            public final Object getListener() {
                // Returns the wrapped PlayAdCallback, or null when the proxy was built without
                // one.
                return callback;
            }

            // Decodes an obfuscated string from the table.
            private static String decodeString(char mask, int offset, int length) {
                // Same XOR scheme, with this proxy's own table and key.
                char[] decoded = new char[length];
                for (int i = 0; i < length; ++i) {
                    decoded[i] = (char) (int) (table[offset + i] ^ i * key ^ mask);
                }
                return new String(decoded);
            }
        }
    }

    /**
     * Key for the top-level decodeString. It is separate from the keys declared in the nested
     * classes, which hide this one inside them.
     */
    private static long key = 5750821093567841459L;

    // Decodes an obfuscated string whose first char is the mask.
    private static String decodeString(String x) {
        // Uses the first char as the seed and decodes only the chars after it, so the result is
        // one char shorter than the input.
        char[] c = x.toCharArray();
        char seed = c[0];
        char[] d = new char[c.length - 1];

        for (int i = 1; i < c.length; i++) {
            // Input position i, counted from 1, gives output position i - 1, computed as char XOR
            // (i * seed) XOR key and cut to 16 bits.
            d[i - 1] = (char) (int) (c[i] ^ i * seed ^ key);
        }
        return new String(d);
    }
}
