/*
 * Callbacks from the presenter to the screen: setters for toggles and selections, bitrate
 * visibility, and start and finish notices for loading, saving, resetting and loading preferences.
 */
package core;

/**
 * The audio settings screen as its presenter (presenters.AudioSettingsPresenter) drives it.
 */
public interface AudioSettingsView {
    void setRecordInStereo(boolean isChecked);

    void setKeepScreenOn(boolean isChecked);

    void setAskToRename(boolean isChecked);

    void selectNamingFormat(int position);

    void selectFormat(int position);

    void selectSampleRate(int position);

    void selectBitrate(int position);

    /**
     * AudioSettingsPresenter.setFormatMode calls hideBitrate for format 1 and showBitrate
     * otherwise.
     */
    void showBitrate();

    void hideBitrate();

    void onLoadStarted();

    void onLoadFinished();

    void onSaveStarted();

    void onSaveFinished();

    void onReset();

    void onPrefsLoading();
}
