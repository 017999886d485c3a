/* Stand-in for the AddApptr ad SDK: a VAST ad's data, named by AATKit.Delegate only. */
package com.intentsoftware.addapptr.ad;

public class VASTAdData {}
