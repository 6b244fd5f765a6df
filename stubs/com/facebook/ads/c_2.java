/* Stand-in for the Audience Network SDK's ad listener: a(error), a() loaded, b() clicked,
 * c() impression. */
package com.facebook.ads;

public interface c_2 {
    void a(b_2 adError);

    void a();

    void b();

    void c();
}
