/* Stand-in for the AddApptr ad SDK: the size of a placement. */
package com.intentsoftware.addapptr;

public enum PlacementSize { Fullscreen }
