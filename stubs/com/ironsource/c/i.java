/* Stand-in for the ironSource SDK's lifecycle holders: c the list, d resumed. */
package com.ironsource.c;

import java.util.ArrayList;
import java.util.List;

public final class i {
    public final List<j> c = new ArrayList<j>();
    public boolean d = false;
}
