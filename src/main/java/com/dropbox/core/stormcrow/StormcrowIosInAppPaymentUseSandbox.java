/*
 * Holds one variant constant, ON, for its feature name. With no instance state, toString returns
 * fixed text.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowIosInAppPaymentUseSandbox {
    @JniGen
    public static final StormcrowVariant VON = new StormcrowVariant(
            "ios_in_app_payment_use_sandbox",
            "ON");

    @Override
    public String toString() {
        return "StormcrowIosInAppPaymentUseSandbox{}";
    }
}
