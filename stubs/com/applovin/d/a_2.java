/* Stand-in for the AppLovin SDK's ad. */
package com.applovin.d;

public final class a_2 {
}
