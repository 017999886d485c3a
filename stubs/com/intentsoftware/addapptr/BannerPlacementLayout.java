/* Stand-in for the AddApptr ad SDK: a banner's view, named by AATKit.Delegate only. */
package com.intentsoftware.addapptr;

public class BannerPlacementLayout {}
