package com.longtailvideo.jwplayer.licensing.keys;

import java.util.Arrays;
import java.util.List;

/**
 * The licence edition the web player reports (upper-cased; its "ads" edition is {@link #LEGACY_ADS}), with the
 * capabilities it grants.
 */
public enum KeyType {
    FREE,
    PREMIUM(Capability.SHARING, Capability.RELATED),
    PLATINUM(Capability.SHARING, Capability.RELATED, Capability.ADS),
    ENTERPRISE(Capability.SHARING, Capability.RELATED, Capability.ADS),
    LEGACY_ADS(Capability.SHARING, Capability.RELATED, Capability.ADS),
    INVALID;

    final List<Capability> capabilities;

    KeyType(Capability... capabilities) {
        this.capabilities = Arrays.asList(capabilities);
    }
}
