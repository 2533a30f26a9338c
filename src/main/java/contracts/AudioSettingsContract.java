/*
 * Three calls the screen's listeners make: store the naming format, store the format mode, then
 * reload the cached settings.
 */
package contracts;

/**
 * What the audio settings screen's listeners ask of its presenter
 * (presenters.AudioSettingsPresenter).
 */
public interface AudioSettingsContract {
    void setNamingFormat(int namingFormat);

    void setFormatMode(int format);

    void applySettings();
}
