/*
 * The int arguments are Android string resource ids, such as R.string.error_play_record from
 * RecordsPresenter.
 */
package views;

/**
 * What every recorder screen shows for its presenter: messages, errors and a busy indicator.
 */
public interface ToastMessenger {
    void showMessage(int resId);

    void showError(int resId);

    void showProgress();

    void hideProgress();
}
