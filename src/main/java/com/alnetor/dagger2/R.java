package com.alnetor.dagger2;

public final class R {

    private R() {
    }

}
