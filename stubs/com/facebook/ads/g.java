/* Stand-in for the Audience Network SDK's cache flags. */
package com.facebook.ads;

import java.util.EnumSet;

public enum g {
    ALL;

    public static final EnumSet<g> e = EnumSet.of(ALL);
}
