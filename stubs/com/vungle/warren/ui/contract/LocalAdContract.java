// Stand-in for the Vungle SDK's LocalAdContract (the SDK is not served here): only what the library calls.
package com.vungle.warren.ui.contract;

import com.vungle.warren.ui.state.OptionsState;

public interface LocalAdContract {

    interface LocalView extends AdContract.AdView {
    }

    interface LocalPresenter {

        void attach(AdContract.AdView view, OptionsState state);

        void onProgressUpdate(int progress, float percentComplete);

        void onVideoStart(int videoLength, float progress);

        void onMute(boolean mute);

        void onDownload();

        boolean onMediaError(String description);

        void onPrivacy();

        void detach(boolean isFinishing);

        boolean handleExit(String uri);

        void start();

        void stop(boolean isChangingOrientation, boolean willFullScreenOpen);

        void generateSaveState(OptionsState state);

        void restoreFromSave(OptionsState state);

        void setEventListener(AdContract.AdvertisementPresenter.EventListener eventListener);

        void onViewConfigurationChanged();

        void onMraidAction(String action);
    }
}
