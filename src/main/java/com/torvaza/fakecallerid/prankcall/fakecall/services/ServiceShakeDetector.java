/*
 * Gives ShakeDetector a final, service-side type that passes the shake callback straight to the
 * superclass.
 */
package com.torvaza.fakecallerid.prankcall.fakecall.services;

import app.util.ShakeDetector;

public final class ServiceShakeDetector extends ShakeDetector {

    public ServiceShakeDetector(ShakeDetector.ShakeCallback callback) {
        super(callback);
    }
}
