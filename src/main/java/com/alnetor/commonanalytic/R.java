package com.alnetor.commonanalytic;

public final class R {
    private R() {
    }
}
