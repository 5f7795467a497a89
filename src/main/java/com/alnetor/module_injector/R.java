package com.alnetor.module_injector;

public final class R {
  private R() {}
}
