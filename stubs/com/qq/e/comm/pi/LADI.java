// Stand-in for Tencent GDT (Youlianghui) ad SDK, which is not on Maven Central: not the real SDK. Only the
// members the app calls.
package com.qq.e.comm.pi;

/** A GDT ad that can tell whether it is still valid to show. */
public interface LADI {
    boolean isValid();

    int getECPM();
}
