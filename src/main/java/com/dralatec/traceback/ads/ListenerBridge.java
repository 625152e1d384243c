/*
 * Turns script callback registrations into Android listener objects. Each bind method reads a
 * ServiceCall with resolveMethod and a list of extra arguments, then returns a listener whose
 * callback runs that service with callParams output under the given scope and connector. The
 * gesture, attach, layout and broadcast variants also read an optional sync flag and pass it to a
 * separate listener class. LayoutChangeListener shows that class calling the service directly when
 * the flag is set, and otherwise handing a LayoutChangeTask to runOnConnectorThread. The two set
 * methods install a caller-supplied callback on a MediaPlayer through the connector's agent. A
 * failing bind is logged and yields null rather than throwing.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ListenerBridge extends BridgeBase {
    @SuppressWarnings("unchecked")
    public final Object bindSeekListener(final AdsConnectorListener connector, final List<Object> bindArgs, final Scope scope) {
        try {
            final ServiceCall service = resolveMethod(connector, bindArgs, 0);
            final List extraArgs = getListArgument(bindArgs, 1);

            return new OnSeekCompleteWrapper.OnSeekCompleteCallback() {
                @Override
                public void handleSeekComplete(OnSeekCompleteWrapper self, MediaPlayer mediaPlayer) {
                    service.execute(scope, connector, callParams(extraArgs, new Object[]{this, self, mediaPlayer}));
                }
            };
        } catch (Exception e) {
            // Any exception from resolving arguments is caught here, so callers must treat a null
            // return as a failed binding. Exceptions thrown later inside the callback are not
            // covered by this try block.
            ScriptLog.error(connector.getTag(), decodeString("").intern(), e);
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public final Object bindCompletionListener(final AdsConnectorListener connector, final List<Object> bindArgs, final Scope scope) {
        try {
            final ServiceCall service = resolveMethod(connector, bindArgs, 0);
            final List extraArgs = getListArgument(bindArgs, 1);

            return new OnPreparedWrapper.OnPreparedCallback() {
                @Override
                public void handlePrepared(OnPreparedWrapper self, MediaPlayer mediaPlayer) {
                    service.execute(scope, connector, callParams(extraArgs, new Object[]{this, self, mediaPlayer}));
                }
            };
        } catch (Exception e) {
            ScriptLog.error(connector.getTag(), decodeString("").intern(), e);
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public final Object bindErrorListener(final AdsConnectorListener connector, final List<Object> bindArgs, final Scope scope) {
        try {
            final ServiceCall service = resolveMethod(connector, bindArgs, 0);
            final List extraArgs = getListArgument(bindArgs, 1);

            return new OnInfoWrapper.OnInfoCallback() {
                @Override
                public boolean handleInfo(OnInfoWrapper self, MediaPlayer mediaPlayer, int what, int extra) {
                    final List arr = callParams(extraArgs, new Object[]{this, self, mediaPlayer, what, extra});
                    // The service result becomes the listener's return value, so the script must
                    // produce a Boolean. Unboxing a null result here would throw inside the media
                    // callback.
                    return service.execute(scope, connector, arr).booleanValue();
                }
            };
        } catch (Exception e) {
            ScriptLog.error(connector.getTag(), decodeString("").intern(), e);
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public final Object bindPreparedListener(final AdsConnectorListener connector, final List<Object> bindArgs, final Scope scope) {
        try {
            final ServiceCall service = resolveMethod(connector, bindArgs, 0);
            final List extraArgs = getListArgument(bindArgs, 1);

            return new CompletionListenerWrapper.CompletionCallback() {
                @Override
                public void onPlayerCompleted(CompletionListenerWrapper self, MediaPlayer mediaPlayer) {
                    service.execute(scope, connector, callParams(extraArgs, new Object[]{this, self, mediaPlayer}));
                }
            };

        } catch (Exception e) {
            ScriptLog.error(connector.getTag(), decodeString("").intern(), e);
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public final Object bindTouchListener(final AdsConnectorListener connector, final List<Object> bindArgs, final Scope scope) {
        try {

            final ServiceCall service = resolveMethod(connector, bindArgs, 0);
            final List extraArgs = getListArgument(bindArgs, 1);

            return new OnTouchWrapper.OnTouchCallback() {
                @Override
                public boolean handleTouch(OnTouchWrapper self, View view, MotionEvent motionEvent) {
                    final List arr = callParams(extraArgs, new Object[]{this, self, view, motionEvent});
                    // As with the info binding, the Boolean produced by the service is what
                    // handleTouch returns to its caller.
                    return service.execute(scope, connector, arr).booleanValue();
                }
            };
        } catch (Exception e) {
            ScriptLog.error(connector.getTag(), decodeString("").intern(), e);
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public final Object bindClickListener(final AdsConnectorListener connector, final List<Object> bindArgs, final Scope scope) {
        try {

            final ServiceCall service = resolveMethod(connector, bindArgs, 0);
            final List extraArgs = getListArgument(bindArgs, 1);

            return new OnClickWrapper.OnClickCallback() {
                @Override
                public void handleClick(OnClickWrapper self, View view) {
                    // The click callback returns nothing, so any result from the service is
                    // discarded.
                    service.execute(scope, connector, callParams(extraArgs, new Object[]{this, self, view}));
                }
            };
        } catch (Exception e) {
            ScriptLog.error(connector.getTag(), decodeString("").intern(), e);
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public final Object bindGestureListener(final AdsConnectorListener connector, final List<Object> bindArgs, final Scope scope) {
        try {

            final ServiceCall service = resolveMethod(connector, bindArgs, 0);
            final List extraArgs = getListArgument(bindArgs, 1);

            // The short-circuit makes the sync flag optional. A two-element list gives false
            // without reading index 2; only when a third element exists is it fetched and unboxed.
            final boolean isSync = (bindArgs.size() > 2) && getArgument(bindArgs, 2, Boolean.class);

            // SingleTapListener receives this bridge and the sync flag along with the service,
            // scope and connector.
            return new SingleTapListener(this, extraArgs, isSync, service, scope, connector);
        } catch (Exception e) {
            ScriptLog.error(connector.getTag(), decodeString("").intern(), e);
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public final Object bindAttachListener(final AdsConnectorListener connector, final List<Object> bindArgs, final Scope scope) {
        try {

            // Two services are resolved, from index 0 and index 1. This moves the extras to index
            // 2 and the optional sync flag to index 3, so a three-element list leaves isSync
            // false.
            final ServiceCall attachService = resolveMethod(connector, bindArgs, 0);
            final ServiceCall detachService = resolveMethod(connector, bindArgs, 1);
            final List extraArgs = getListArgument(bindArgs, 2);

            final boolean isSync = (bindArgs.size() > 3) && getArgument(bindArgs, 3, Boolean.class);

            return new AttachStateListener(this, attachService, detachService, extraArgs, isSync, scope, connector);
        } catch (Exception e) {
            ScriptLog.error(connector.getTag(), decodeString("").intern(), e);
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public final Object bindLayoutListener(final AdsConnectorListener connector, final List<Object> bindArgs, final Scope scope) {
        try {

            final ServiceCall service = resolveMethod(connector, bindArgs, 0);
            final List extraArgs = getListArgument(bindArgs, 1);
            final boolean isSync = (bindArgs.size() > 2) && getArgument(bindArgs, 2, Boolean.class);

            // On each layout change, LayoutChangeListener builds the parameters and, when isSync
            // is true, runs the service on the calling thread. Otherwise it posts a
            // LayoutChangeTask to the connector thread. Anything thrown is logged together with
            // the service endpoint.
            return new LayoutChangeListener(this, extraArgs, isSync, service, scope, connector);

        } catch (Exception e) {
            ScriptLog.error(connector.getTag(), decodeString("").intern(), e);
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public final Object bindBroadcastReceiver(final AdsConnectorListener connector, final List<Object> bindArgs, final Scope scope) {
        try {

            final ServiceCall service = resolveMethod(connector, bindArgs, 0);
            final List extraArgs = getListArgument(bindArgs, 1);
            final boolean isSync = (bindArgs.size() > 2) && getArgument(bindArgs, 2, Boolean.class);

            // This constructor takes extraArgs as its last parameter, after the connector, unlike
            // the other listener classes here.
            return new BoundBroadcastReceiver(this, isSync, service, scope, connector, extraArgs);
        } catch (Exception e) {
            ScriptLog.error(connector.getTag(), decodeString("").intern(), e);
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public final Object setErrorHandler(final AdsConnectorListener connector, final List<Object> bindArgs) {
        final MediaPlayer player = getArgument(bindArgs, 0, MediaPlayer.class);
        final OnInfoWrapper.OnInfoCallback callback = getArgument(bindArgs, 1, OnInfoWrapper.OnInfoCallback.class);
        final boolean isSync = (bindArgs.size() > 2) && getArgument(bindArgs, 2, Boolean.class);

        // A true flag installs the caller's callback unchanged. Otherwise the callback is wrapped
        // in an InfoCallbackForwarder built with this bridge and the connector.
        if (isSync) {
            connector.getAgent().setErrorHandler(player, callback);
        } else {
            connector.getAgent().setErrorHandler(player, new InfoCallbackForwarder(this, connector, callback));
        }

        return null;
    }

    @SuppressWarnings("unchecked")
    public final Object setPreparedHandler(final AdsConnectorListener connector, final List<Object> bindArgs) {
        final MediaPlayer player = getArgument(bindArgs, 0, MediaPlayer.class);
        final CompletionListenerWrapper.CompletionCallback callback = getArgument(bindArgs, 1, CompletionListenerWrapper.CompletionCallback.class);
        final boolean isSync = (bindArgs.size() > 2) && getArgument(bindArgs, 2, Boolean.class);

        if (isSync) {
            connector.getAgent().setPreparedHandler(player, callback);
        } else {
            connector.getAgent().setPreparedHandler(player, new CompletionCallbackForwarder(this, connector, callback));
        }

        return null;
    }

    // Callback arguments come first, followed by the extra arguments bound at registration.
    static List callParams(List extraArgs, Object[] args) {

        // Arrays.asList is fixed-size, so it is copied into an ArrayList before addAll. For args
        // [cb, view] and extras [a, b], the result is [cb, view, a, b]. Extras must be non-null,
        // since addAll iterates them.
        final List params = new ArrayList(Arrays.asList(args));
        params.addAll(extraArgs);

        return params;
    }

    private static int callIndex = 1;
    private static int callCount = 0;
    private static char keyB = '\u2b43';
    private static char keyC = '\ud8f0';
    private static char keyD = '\ue23f';
    private static char keyA = '\uaeaa';

    // Decodes an encoded string constant two chars at a time; the first decoded char holds the length.
    private static String decodeString(String str) {
        if (str != null) {
            callCount = (callIndex + 85) % 128;
        }
        // Each loop step reads a pair, so the input length must be even. The output buffer matches
        // the input length, but only a prefix of it is kept.
        final char[] envelope = (str != null) ? str.toCharArray() : ((char[]) null);
        final char[] publicPart = new char[envelope.length];

        final char[] secretPart = new char[2];

        for (int i = 0; i < envelope.length; i += 2) {
            callIndex = (callCount + 39) % 128;
            secretPart[0] = envelope[i];
            secretPart[1] = envelope[i + 1];
            // CharCipher.apply transforms the pair in place. The result is read back from
            // secretPart, which is reused across iterations.
            CharCipher.apply(secretPart, keyB, keyD, keyC, keyA);
            publicPart[i] = secretPart[0];
            publicPart[i + 1] = secretPart[1];
        }

        final char size = publicPart[0];
        // For a six-char input whose first result char is 3, the string is built from result chars
        // 1 to 3 and the last two are dropped. A length larger than the remaining chars makes the
        // String constructor throw.
        return new String(publicPart, 1, (int)size);
    }
}
