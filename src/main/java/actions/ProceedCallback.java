/*
 * Lets a continuation be written as proceed() wherever a VoidCallback is expected.
 */
package actions;

import callbacks.VoidCallback;

/**
 * An ad continuation written as proceed(); the ad gate runs it through onConfirm().
 */
public interface ProceedCallback extends VoidCallback {
    void proceed();

    @Override
    default void onConfirm() {
        proceed();
    }
}
