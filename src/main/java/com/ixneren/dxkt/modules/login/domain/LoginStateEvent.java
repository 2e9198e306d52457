/*
 * Carries a single boolean, fixed at construction and never changed.
 */
package com.ixneren.dxkt.modules.login.domain;

public class LoginStateEvent {
    private boolean status;

    public LoginStateEvent(boolean status) {
        this.status = status;
    }


    public boolean isStatus() {
        return status;
    }

    /**
     * Reads the same field as isStatus.
     */
    public boolean isLogin() {
        return status;
    }
}
