package com.ogury;

public final class R {
}
