/*
 * Holds two StormcrowNoauthVariant constants, CONTROL and ON, for one feature name that each
 * constructor call repeats. toString returns fixed text.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowLoginViaMagicLink {
    @JniGen
    public static final StormcrowNoauthVariant VCONTROL = new StormcrowNoauthVariant(
            "login_via_magic_link",
            "CONTROL");
    @JniGen
    public static final StormcrowNoauthVariant VON = new StormcrowNoauthVariant(
            "login_via_magic_link",
            "ON");

    @Override
    public String toString() {
        return "StormcrowLoginViaMagicLink{}";
    }
}
