/*
 * Gives each constant a fixed int code from 1 to 9, read through getmStatus, so the codes do not
 * depend on declaration order.
 */
package io.bhex.app.enums;

public enum ACCESS_TYPE {
    TYPE_H5(1), TYPE_BB(2), TYPE_OPTION(3), TYPE_OTC(4), TYPE_FINANCE(5), TYPE_NOVICE(6), TYPE_customer(7), TYPE_INVITE(8), TYPE_GUILD(9);

    private final int mStatus;

    ACCESS_TYPE(int status) {
        mStatus = status;
    }

    public int getmStatus() {
        return mStatus;
    }
}
