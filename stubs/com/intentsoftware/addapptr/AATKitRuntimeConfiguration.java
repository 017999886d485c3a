/* Stand-in for the AddApptr ad SDK: the consent settings that can change after init. */
package com.intentsoftware.addapptr;

public class AATKitRuntimeConfiguration {
    boolean consentRequired;
    AATKit.Consent consent;

    public void setConsentRequired(boolean consentRequired) { this.consentRequired = consentRequired; }
    public void setSimpleConsent(AATKit.Consent consent) { this.consent = consent; }
}
