/*
 * Typed navigation arguments for the lesson container screen, holding one required string,
 * lesson_id, in a raw HashMap. fromBundle() reads and checks the id from an incoming Bundle,
 * toBundle() writes it back, and Builder creates or copies an instance and can change the id. Both
 * the Bundle path and the Builder reject a null or absent id with IllegalArgumentException, so
 * every instance holds a non-null lesson_id.
 */
package com.alnetor.ewaapp.languagelevel.ui.lesson;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LanguageLevelLessonContainerFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by the Bundle key names; getLessonId casts the stored value back to String.
   */
  private final HashMap arguments = new HashMap();

  private LanguageLevelLessonContainerFragmentArgs() {
  }

  private LanguageLevelLessonContainerFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static LanguageLevelLessonContainerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LanguageLevelLessonContainerFragmentArgs __result = new LanguageLevelLessonContainerFragmentArgs();
    // Setting the class loader before any read lets the Bundle unparcel its contents with this
    // app's classes.
    bundle.setClassLoader(LanguageLevelLessonContainerFragmentArgs.class.getClassLoader());
    // A missing key and a key present with a null value are separate failures with different
    // messages. Both throw IllegalArgumentException, so no instance is returned without an id.
    if (bundle.containsKey("lesson_id")) {
      String lessonId;
      lessonId = bundle.getString("lesson_id");
      if (lessonId == null) {
        throw new IllegalArgumentException("Argument \"lesson_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("lesson_id", lessonId);
    } else {
      throw new IllegalArgumentException("Required argument \"lesson_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getLessonId() {
    return (String) arguments.get("lesson_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Round trip example: args read from a Bundle with lesson_id "abc" produce a new Bundle
    // holding lesson_id "abc" and no other keys.
    Bundle __result = new Bundle();
    if (arguments.containsKey("lesson_id")) {
      String lessonId = (String) arguments.get("lesson_id");
      __result.putString("lesson_id", lessonId);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    LanguageLevelLessonContainerFragmentArgs that = (LanguageLevelLessonContainerFragmentArgs) object;
    // Two args are equal only when both hold the key and the ids match by String.equals. Two
    // separately created args with id "abc" compare equal.
    if (arguments.containsKey("lesson_id") != that.arguments.containsKey("lesson_id")) {
      return false;
    }
    if (getLessonId() != null ? !getLessonId().equals(that.getLessonId()) : that.getLessonId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1, multiplies by 31 and adds the id's hash, so equal ids give equal hashes. A null
    // id would add 0, matching equals, which treats two nulls as equal.
    result = 31 * result + (getLessonId() != null ? getLessonId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LanguageLevelLessonContainerFragmentArgs{"
        + "lessonId=" + getLessonId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the entries into the builder's own map, so later setLessonId calls on the builder
     * leave the original args unchanged.
     */
    public Builder(LanguageLevelLessonContainerFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String lessonId) {
      if (lessonId == null) {
        throw new IllegalArgumentException("Argument \"lesson_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lesson_id", lessonId);
    }

    @NonNull
    public LanguageLevelLessonContainerFragmentArgs build() {
      // The private constructor copies the builder's map, so changing the builder afterwards does
      // not alter args that were already built.
      LanguageLevelLessonContainerFragmentArgs result = new LanguageLevelLessonContainerFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLessonId(@NonNull String lessonId) {
      if (lessonId == null) {
        throw new IllegalArgumentException("Argument \"lesson_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lesson_id", lessonId);
      return this;
    }

    @NonNull
    public String getLessonId() {
      return (String) arguments.get("lesson_id");
    }
  }
}
