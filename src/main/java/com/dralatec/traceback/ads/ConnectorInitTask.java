/*
 * Checks one connector and, depending on the result, skips it, schedules its initialization, or
 * records a version mismatch, reporting the outcome through eventTypes. safeRun first records
 * connectorValue and the connector's JSON in two manager collections under the connector name. It
 * then takes exactly one branch: a fixed SDK version string, a skipList match, a failed
 * access$8500 check, a failed access$8600 check, or both checks passing. Only the last branch
 * posts an inner SafeRunnable that calls initialize. Anything thrown from safeRun reaches
 * onThrowableCaught, which reports CHECK_FAILED. The static counters are shared by all instances
 * and are updated on every decode call.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.IConnector;
import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A class that is running the process of checking if a {@link com.dralatec.traceback.IConnector}
 * will be initialized.
 */
final class ConnectorInitTask extends SafeRunnable {
    // Counters that drive the opaque branches of this class
    private static int flowSeed = 1;
    private static int flowState;
    // Encoded character table and key used by decode()
    private static char[] encodedChars = {};
    private static long xorKey = -5603325457687629358L;

    final AdConnectorManager manager;
    final IConnector connector;
    /**
     * Stored in the manager under the connector name, and used as the prefix of the mismatch error
     * messages.
     */
    private String connectorValue;
    final AdEventTypes eventTypes;
    /**
     * Holds connector names; it is matched against getConnectorName(), not the display name.
     */
    private List skipList;
    private Context context;
    /**
     * Used only in the CHECK_FAILED error message.
     */
    private String taskName;

    ConnectorInitTask(AdConnectorManager manager, IConnector connector, String value, AdEventTypes eventTypes, List skipList, Context context, String taskName) {
        this.manager = manager;
        this.connector = connector;
        this.connectorValue = value;
        this.eventTypes = eventTypes;
        this.skipList = skipList;
        this.context = context;
        this.taskName = taskName;
    }

    @Override
    public final void safeRun () throws Exception {
        int seed = flowSeed + 121;
        flowState = seed % 128;
        // Decoded once and used as the log tag for every branch; onThrowableCaught decodes the
        // same range again because this variable is local.
        String tag = decode('\0', 10, 23).intern();
        String connectorName = this.connector.getConnectorName();

        // The value is recorded before any check, so it is kept even for skipped or mismatched
        // connectors.
        AdConnectorManager.access$7200(this.manager).put(connectorName, this.connectorValue);

        JSONObject connectorJSON = AdConnectorManager.access$7700(this.connector);
        // This key is true only while the checks run and is removed at the end of safeRun; if a
        // branch throws, the removal is skipped and the key stays.
        connectorJSON.put(decode('\u2abf', 0, 2).intern(), true);
        AdConnectorManager.access$7000(this.manager).put(this.connector.getConnectorName(), connectorJSON);

        String sdkVersion = this.connector.getSdkVersion();

        // equals is called on the constant, so a null sdkVersion does not throw here and falls
        // through to the later checks.
        if (decode('\u55c3', 2, 8).intern().equals(sdkVersion)) {
            LogUtils.LogDebug(tag, this.connector.getConnectorDisplayName() + decode('\0', 33, 22).intern());
            this.eventTypes.reportAction(AdEventTypes.ConnectorAction.SKIPPED);
        } else if (this.skipList.contains(connectorName)) {
            LogUtils.LogDebug(tag, this.connector.getConnectorDisplayName() + decode('\u031d', 55, 39).intern());
            this.eventTypes.reportAction(AdEventTypes.ConnectorAction.SKIPPED);
            connectorJSON.put(decode('\u033b', 94, 3).intern(), true);
        } else if (AdConnectorManager.access$8500(this.connector, sdkVersion)) {
            if (AdConnectorManager.access$8600(this.connector)) {
                final ConnectorInitTask task = this;
                // initialize runs later on the handler from getConnectorHandler, not on the thread
                // running safeRun, so INITIALIZED is reported only after it returns without
                // throwing.
                AdConnectorManager.access$7600(this.manager).getConnectorHandler().post(new SafeRunnable() {
                    private static int innerFlowState;
                    private static int innerFlowSeed = 1;
                    private static char[] innerEncoded = {};
                    private static long innerKey = -7987363180903042350L;

                    @Override
                    public final void safeRun () {
                        task.connector.initialize();
                        task.eventTypes.reportAction(AdEventTypes.ConnectorAction.INITIALIZED);
                        LogUtils.LogDebug(decodeInner('\0', 0, 23).intern(), task.connector.getConnectorDisplayName() + decodeInner('\0', 23, 35).intern());
                        int next = innerFlowSeed + 23;
                        innerFlowState = next % 128;
                        if (next % 2 != 0) {
                            int length = ((Object[]) null).length;
                        }
                    }

                    @Override
                    public final void onThrowableCaught (Throwable e)  {
                        // Reached when initialize or the reporting after it throws; the stored
                        // JSON entry gets a false flag and INIT_FAILED is reported.
                        int next = innerFlowState + 115;
                        innerFlowSeed = next % 128;
                        try {
                            ((JSONObject) AdConnectorManager.access$7000(task.manager).get(task.connector.getConnectorName()))
                                    .put(decodeInner('\u41b6', 58, 4).intern(), false);
                        } catch (JSONException e1) {
                            // A JSONException from the flag put is only logged, so INIT_FAILED and
                            // the error logs below still follow.
                            LogUtils.LogError(decodeInner('\0', 0, 23).intern(), decodeInner('\u08c1', 62, 44).intern(), e1);
                        }
                        task.eventTypes.reportState(AdEventTypes.ConnectorState.INIT_FAILED);
                        String message = decodeInner('\u4b9c', 106, 19).intern() + task.connector.getConnectorDisplayName() + decodeInner('\0', 125, 10).intern();
                        ErrorReporter.logWithLine(decodeInner('\0', 0, 23).intern(), message, e, true, true);
                        LogUtils.ExtLogError(decodeInner('\0', 0, 23).intern(), decodeInner('\0', 135, 44).intern() + task.connector.getConnectorDisplayName() + decodeInner('\0', 179, 11).intern());
                        int last = innerFlowState + 35;
                        innerFlowSeed = last % 128;
                    }

                    // Decodes a string from this runnable's encoded character table
                    private static String decodeInner(char key, int offset, int length) {
                        int next = innerFlowSeed + 99;
                        innerFlowState = next % 128;
                        // Each output char is the table char XORed with index times innerKey,
                        // truncated to 16 bits, and with key; offset plus length must stay within
                        // innerEncoded.
                        char[] chars = new char[length];
                        for (int index = 0; index < length; index++) {
                            int step = innerFlowSeed + 27;
                            innerFlowState = step % 128;
                            chars[index] = (char) (innerEncoded[offset + index] ^ index * innerKey ^ key);
                        }
                        return new String(chars);
                    }
                });
                // The connector is added right after posting, before the handler has run
                // initialize, so membership does not mean initialization succeeded.
                AdConnectorManager.access$7500(this.manager).add(this.connector);
                int next = flowSeed + 41;
                flowState = next % 128;
            } else {
                // Agent version mismatch: a key is set to false and AGENT_VERSION_MISMATCH is
                // reported, and the error text includes the connector version and the minimum
                // agent version.
                connectorJSON.put(decode('\0', 97, 3).intern(), false);
                this.eventTypes.reportState(AdEventTypes.ConnectorState.AGENT_VERSION_MISMATCH);
                decode('\0', 100, 12).intern();
                decode('\u0581', 112, 74).intern();
                AdConnectorManager.access$8800();
                ErrorReporter.logWithLine(tag, this.connectorValue + decode('\0', 186, 19).intern() + this.connector.getConnectorVersion() + decode('\0', 205, 34).intern() + this.connector.getMinAgentVersion() + decode('\udc1f', 239, 29).intern() + decode('\u83a4', 268, 6).intern() + decode('\ud8f3', 274, 1).intern(), null, true, true);
                LogUtils.ExtLogError(tag, decode('\u57ce', 275, 16).intern() + this.connectorValue + decode('\0', 291, 31).intern());
            }
        } else {
            // SDK version mismatch: a key is set to false and SDK_VERSION_MISMATCH is reported,
            // and the error text includes the SDK version, display name and connector version.
            connectorJSON.put(decode('\0', 322, 3).intern(), false);
            this.eventTypes.reportState(AdEventTypes.ConnectorState.SDK_VERSION_MISMATCH);
            decode('\uf552', 325, 5).intern();
            decode('\uc478', 330, 36).intern();
            decode('\u3097', 366, 40).intern();
            AdConnectorManager.access$8800();
            ErrorReporter.logWithLine(tag, this.connectorValue + decode('\u1fa4', 406, 13).intern() + this.connector.getSdkVersion() + decode('\0', 419, 28).intern() + this.connector.getConnectorDisplayName() + decode('\0', 186, 19).intern() + this.connector.getConnectorVersion(), null, true, true);
            LogUtils.ExtLogError(tag, decode('\u57ce', 275, 16).intern() + this.connectorValue + decode('\0', 291, 31).intern());
        }
        // Runs after whichever branch completed, which clears the key set before the checks.
        connectorJSON.remove(decode('\u2abf', 0, 2).intern());
        int next = flowState + 117;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void onThrowableCaught (Throwable t)  {
        // Any exception from safeRun lands here, including JSONException from the puts on
        // connectorJSON; the error message ends with taskName.
        this.eventTypes.reportState(AdEventTypes.ConnectorState.CHECK_FAILED);
        ErrorReporter.logWithLine(decode('\0', 10, 23).intern(), decode('\0', 447, 29).intern() + taskName, t, true, true);
        int next = flowSeed + 5;
        flowState = next % 128;
        if (next % 2 != 0) {
            int fault = 64 / 0;
        }
    }

    // Decodes a string from the encoded character table
    private static String decode(char key, int offset, int length) {
        int next = flowState + 43;
        flowSeed = next % 128;
        char[] chars = new char[length];
        // When next is even, decoding starts at index 1 and chars[0] keeps its default; for
        // example, flowState 1 gives next 44, which is even.
        int index = next % 2 == 0 ? 1 : 0;
        for (; index < length; index++) {
            int step = flowState + 83;
            flowSeed = step % 128;
            // The char is XORed with index times xorKey, cut to 16 bits by the cast, and with key;
            // offset plus length must not exceed the table length.
            chars[index] = (char) (encodedChars[offset + index] ^ index * xorKey ^ key);
        }
        String result = new String(chars);
        int last = flowState + 63;
        flowSeed = last % 128;
        if (last % 2 == 0) {
            int fault = 53 / 0;
        }
        return result;
    }
}
