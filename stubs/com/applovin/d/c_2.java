/* Stand-in for the AppLovin SDK's display listener: a_ hidden, b displayed. */
package com.applovin.d;

public interface c_2 {
    void a_(a_2 ad);

    void b(a_2 ad);
}
