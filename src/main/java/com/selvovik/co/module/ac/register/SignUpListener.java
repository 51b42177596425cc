/*
 * Receives a sign-up click as a single int, clickId, for the implementer to branch on.
 */
package com.selvovik.co.module.ac.register;

public interface SignUpListener {
    void signUpClick(int clickId);
}
