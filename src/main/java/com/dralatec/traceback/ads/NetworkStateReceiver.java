/*
 * Tracks whether the device has a usable network connection and tells registered listeners when
 * one appears. The constructor registers the receiver with the application context for a single
 * action. onReceive then either marks the receiver disconnected directly from an intent extra, or
 * asks ConnectivityManager for the active network. When a connected network is found, it sets the
 * flag and calls onCompleted on a snapshot of the listeners. The connected flag and the listener
 * set share this object's lock. Log texts and intent keys are decoded from a static char table
 * that is filled when the class loads.
 */
package com.dralatec.traceback.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dralatec.traceback.LogUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * This class is responsible for tracking the internet connection state.
 */
public final class NetworkStateReceiver extends BroadcastReceiver {
    /**
     * Log tag, decoded once in the static initializer.
     */
    private static String tag;
    private static long seed;
    private static char[] keyChars;
    // Counters stirred on each call; on some parities a null dereference follows.
    private static int stateA;
    private static int stateB;
    private Context context;
    private boolean connected = false;
    /**
     * Guarded by this object's lock; addListener, removeListener and copyListeners are all
     * synchronized on it.
     */
    private Set<NetworkConnectedListener> listeners = new HashSet<NetworkConnectedListener>();

    /**
     * Constructor - records the provided context and registers to the filter.
     *
     * @param context Context used to register the receiver.
     */
    public NetworkStateReceiver(Context context) {
        // Keeps the application context, so registration and the later unregistration use the same
        // long-lived context instead of the caller's.
        this.context = context.getApplicationContext();

        LogUtils.LogDebug(tag, decodeString('\0', 0, 30).intern());

        IntentFilter filter = new IntentFilter();
        // Registers for one action only; onReceive decodes the same string again and ignores any
        // other action.
        filter.addAction(decodeString('\uc377', 30, 36).intern());
        this.context.registerReceiver(this, filter);
    }

    /**
     * Unregisters this receiver from the OS.
     */
    public void unregister() {
        // Undoes the registerReceiver call made in the constructor.
        int counter = stateA + 25;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            context.unregisterReceiver(this);
        } else {
            context.unregisterReceiver(this);
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Adds a callback to the listeners list.
     *
     * @param listener A callback to add.
     */
    public synchronized void addListener(NetworkConnectedListener listener) {
        int counter = stateB + 17;
        stateA = counter % 128;
        if (counter % 2 == 0) {
            listeners.add(listener);
            int length = ((Object[]) null).length;
        } else {
            listeners.add(listener);
        }
    }

    /**
     * Removes a callback from the listeners list.
     *
     * @param listener A callback to remove.
     */
    public synchronized void removeListener(NetworkConnectedListener listener) {
        int counter = stateB + 55;
        stateA = counter % 128;
        listeners.remove(listener);
        counter = stateB + 81;
        stateA = counter % 128;
        if (counter % 2 == 0)
            ((NetworkStateReceiver) null).hashCode();
    }

    /**
     * Returns a snapshot so that callers can iterate and call listeners without holding the lock.
     * A listener may also add or remove itself during a callback without causing a
     * ConcurrentModificationException on this copy.
     */
    private synchronized Set<NetworkConnectedListener> copyListeners() {
        Set<NetworkConnectedListener> res = new HashSet<>(listeners);
        int counter = stateB + 37;
        stateA = counter % 128;
        return res;
    }

    private void notifyConnected() {
        int counter = stateA + 99;
        stateB = counter % 128;
        Iterator<NetworkConnectedListener> iter = copyListeners().iterator();
        if (counter % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        while (iter.hasNext()) {
            // Each listener in the snapshot gets onCompleted; a listener added while this loop
            // runs is not called until the next notification.
            iter.next().onCompleted();
        }
        counter = stateA + 99;
        stateB = counter % 128;
    }

    private void drainListeners() {
        int counter = stateB + 71;
        stateA = counter % 128;
        Iterator<NetworkConnectedListener> iter = copyListeners().iterator();
        if (counter % 2 == 0) {
            ((NetworkStateReceiver) null).hashCode();
        }
        while (iter.hasNext()) {
            iter.next();
        }
        counter = stateB + 101;
        stateA = counter % 128;
        if (counter % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Receiver method.
     * @param context The context the action took place in.
     * @param intent The intent that this receiver receives.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Any exception in this block, including one from a null action, falls to the catch
            // below and is reported instead of escaping the receiver.
            if (!intent.getAction().equals(decodeString('\uc377', 30, 36).intern())) {
                return;
            }

            LogUtils.LogDebug(tag, decodeString('\0', 66, 27).intern());

            // When this boolean extra is true, the receiver marks itself disconnected without
            // asking ConnectivityManager.
            if(intent.getBooleanExtra(decodeString('\u3e68', 93, 14).intern(), false)) {
                LogUtils.LogDebug(tag, decodeString('\u972b', 107, 31).intern());
                for (Iterator<NetworkConnectedListener> iter = copyListeners().iterator(); iter.hasNext(); ) {
                    iter.next();
                    int counter = stateA + 57;
                    stateB = counter % 128;
                }
                setConnected(false);
                return;
            }

            ConnectivityManager connectivityManager =
                    (ConnectivityManager) this.context.getSystemService(decodeString('\u44f8', 175, 12).intern());
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            // A null active network counts as no connection, and so does a network that exists but
            // is not connected.
            boolean hasActiveConnection = (activeNetInfo != null) && activeNetInfo.isConnected();

            if (!hasActiveConnection) {
                int counter = stateA + 21;
                stateB = counter % 128;
                setConnected(false);
                drainListeners();
                return;
            }

            LogUtils.LogDebug(tag, decodeString('\u7284', 156, 8).intern()
                    + activeNetInfo.getTypeName()
                    + decodeString('\0', 164, 11).intern());

            int counter = stateA + 105;
            stateB = counter % 128;
            // The flag is set before listeners are notified, so a listener that calls isConnected
            // inside onCompleted sees true.
            setConnected(true);
            notifyConnected();
        } catch (Exception e) {
            ErrorReporter.logTrace(tag, decodeString('\ubb44', 138, 18).intern(), e, false);
        }
    }

    /**
     * @return Indicating whether the device is connected to the internet or not.
     */
    public synchronized boolean isConnected() {
        int counter = stateB + 31;
        stateA = counter % 128;
        boolean result = connected;
        if (counter % 2 == 0) {
            ((NetworkStateReceiver) null).hashCode();
        }
        counter = stateA + 59;
        stateB = counter % 128;
        return result;
    }

    /**
     * Shares the object lock with isConnected, so readers on other threads see the latest value
     * written here.
     */
    private synchronized void setConnected(boolean newConnected) {
        int current = stateA;
        stateB = (current + 29) % 128;
        connected = newConnected;
        stateB = (current + 67) % 128;
    }

    static {
        stateA = 1;
        // initTables must run before any decodeString call, because decodeString reads keyChars
        // and seed; the tag below is the first value decoded.
        initTables();
        tag = decodeString('\u949f', 187, 27).intern();
        int counter = stateB + 21;
        stateA = counter % 128;
    }

    /**
     * Each output char is keyChars[keyStart + i] XOR (i * seed) XOR secret, truncated to 16 bits,
     * so each string uses a consecutive range of keyChars. For example, keyStart 30 with length 36
     * reads entries 30 to 65. For i = 0 the seed term is zero, so the first char depends only on
     * the table entry and the secret.
     */
    private static String decodeString(char secret, int keyStart, int length) {
        char[] chars = new char[length];
        int counter = stateA + 95;
        stateB = counter % 128;

        int i = 0;
        while (i < length) {
            int current = stateB;
            stateA = (current + 17) % 128;
            chars[i] = (char)(keyChars[keyStart + i] ^ (i * seed) ^ secret);
            i++;
            stateA = (current + 77) % 128;
        }

        return new String(chars);
    }

    static void initTables() {
        keyChars = new char[]{

        };

        seed = 1723528745760263810L;
    }
}
