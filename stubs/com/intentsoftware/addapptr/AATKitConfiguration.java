/* Stand-in for the AddApptr ad SDK: the settings given to AATKit.init. */
package com.intentsoftware.addapptr;

import android.app.Application;

/**
 * Holds the delegate, debug-shake and test-account settings; this stub's constructor ignores its
 * Application argument.
 */
public class AATKitConfiguration extends AATKitRuntimeConfiguration {
    AATKit.Delegate delegate;
    boolean useDebugShake;
    int testModeAccountId;

    public AATKitConfiguration(Application application) {}

    public void setDelegate(AATKit.Delegate delegate) { this.delegate = delegate; }
    public void setUseDebugShake(boolean useDebugShake) { this.useDebugShake = useDebugShake; }
    public void setTestModeAccountId(int testModeAccountId) { this.testModeAccountId = testModeAccountId; }
}
