package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

final class InfoCallbackForwarder implements OnInfoWrapper.OnInfoCallback {
    private ListenerBridge bridge;
    private final AdsConnectorListener val$connector;
    final OnInfoWrapper.OnInfoCallback val$callback;

    InfoCallbackForwarder(ListenerBridge bridge, AdsConnectorListener connector, OnInfoWrapper.OnInfoCallback callback) {
        this.bridge = bridge;
        this.val$connector = connector;
        this.val$callback = callback;
    }

    @Override
    public boolean handleInfo(final OnInfoWrapper self, final MediaPlayer player, final int what, final int extra) {
        this.val$connector.runOnConnectorThread(new InfoCallbackTask(this, self, player, what, extra));
        return false;
    }
}
