/*
 * Supplies CourseDetailsMapper to Dagger without dependencies. create() returns one shared
 * factory, and each get() builds a new mapper through newInstance().
 */
package com.alnetor.ewaapp.courses.classic.details.mapper;

import dagger.internal.Factory;

public final class CourseDetailsMapper_Factory implements Factory<CourseDetailsMapper> {
  @Override
  public CourseDetailsMapper get() {
    return newInstance();
  }

  public static CourseDetailsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CourseDetailsMapper newInstance() {
    return new CourseDetailsMapper();
  }

  /**
   * The holder class defers creating the shared factory until create() first reads INSTANCE, and
   * JVM class initialization builds it only once.
   */
  private static final class InstanceHolder {
    private static final CourseDetailsMapper_Factory INSTANCE = new CourseDetailsMapper_Factory();
  }
}
