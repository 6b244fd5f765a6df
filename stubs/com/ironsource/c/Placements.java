/* Stand-in for the ironSource SDK's placements of one ad unit: h the default, a(name) by name. */
package com.ironsource.c;

import java.util.HashMap;
import java.util.Map;

public final class Placements<T> {
    public T h = null;
    private final Map<String, T> byName = new HashMap<String, T>();

    void add(String name, T placement) {
        h = placement;
        byName.put(name, placement);
    }

    public T a(String name) {
        return byName.get(name);
    }
}
