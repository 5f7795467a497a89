/*
 * Holds the two navigation arguments of the language level result screen, a lesson test id string
 * and an int completed-exercises weight sum, in a raw HashMap keyed by their bundle keys.
 * fromBundle reads and validates a Bundle into a new instance, toBundle writes the map back out,
 * and Builder assembles or edits a map before build copies it into a new instance. Every public
 * path that creates an instance puts both keys, so the getters always find them.
 */
package com.alnetor.ewaapp.languagelevel.ui.result;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LanguageLevelResultFragmentArgs implements NavArgs {
  /**
   * Values are stored as Object, so the getters cast back; the int goes in boxed as an Integer.
   */
  private final HashMap arguments = new HashMap();

  private LanguageLevelResultFragmentArgs() {
  }

  /**
   * Copies the entries, so a Builder changed after build does not alter the instance it built.
   */
  private LanguageLevelResultFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static LanguageLevelResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LanguageLevelResultFragmentArgs __result = new LanguageLevelResultFragmentArgs();
    // Set before any read so values unmarshal with this app's class loader.
    bundle.setClassLoader(LanguageLevelResultFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("lesson_test_id")) {
      String lessonTestId;
      lessonTestId = bundle.getString("lesson_test_id");
      // A key present with a null value is rejected just like a missing key, so getLessonTestId
      // never returns null for an instance made here.
      if (lessonTestId == null) {
        throw new IllegalArgumentException("Argument \"lesson_test_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("lesson_test_id", lessonTestId);
    } else {
      throw new IllegalArgumentException("Required argument \"lesson_test_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("completed_exercises_weight_sum")) {
      int completedExercisesWeightSum;
      // The key was checked above, so the 0 default that getInt gives for an absent key does not
      // arise here.
      completedExercisesWeightSum = bundle.getInt("completed_exercises_weight_sum");
      __result.arguments.put("completed_exercises_weight_sum", completedExercisesWeightSum);
    } else {
      throw new IllegalArgumentException("Required argument \"completed_exercises_weight_sum\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getLessonTestId() {
    return (String) arguments.get("lesson_test_id");
  }

  @SuppressWarnings("unchecked")
  public int getCompletedExercisesWeightSum() {
    // Unboxes the stored Integer; a missing entry would throw NullPointerException, which the
    // creating paths prevent by always putting this key.
    return (int) arguments.get("completed_exercises_weight_sum");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only keys present in the map are written, so a round trip through fromBundle and toBundle
    // yields the same two keys.
    if (arguments.containsKey("lesson_test_id")) {
      String lessonTestId = (String) arguments.get("lesson_test_id");
      __result.putString("lesson_test_id", lessonTestId);
    }
    if (arguments.containsKey("completed_exercises_weight_sum")) {
      int completedExercisesWeightSum = (int) arguments.get("completed_exercises_weight_sum");
      __result.putInt("completed_exercises_weight_sum", completedExercisesWeightSum);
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
    LanguageLevelResultFragmentArgs that = (LanguageLevelResultFragmentArgs) object;
    if (arguments.containsKey("lesson_test_id") != that.arguments.containsKey("lesson_test_id")) {
      return false;
    }
    if (getLessonTestId() != null ? !getLessonTestId().equals(that.getLessonTestId()) : that.getLessonTestId() != null) {
      return false;
    }
    if (arguments.containsKey("completed_exercises_weight_sum") != that.arguments.containsKey("completed_exercises_weight_sum")) {
      return false;
    }
    if (getCompletedExercisesWeightSum() != that.getCompletedExercisesWeightSum()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Multiplier-31 mix: with id hash h and sum s the result is 31 * (31 + h) + s, so h = 2 and s
    // = 5 give 31 * 33 + 5 = 1028.
    result = 31 * result + (getLessonTestId() != null ? getLessonTestId().hashCode() : 0);
    result = 31 * result + getCompletedExercisesWeightSum();
    return result;
  }

  @Override
  public String toString() {
    return "LanguageLevelResultFragmentArgs{"
        + "lessonTestId=" + getLessonTestId()
        + ", completedExercisesWeightSum=" + getCompletedExercisesWeightSum()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so edits through this builder leave the original unchanged.
     */
    public Builder(LanguageLevelResultFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Both keys are set here, giving a complete argument set even if no setter is called
     * afterwards.
     */
    public Builder(@NonNull String lessonTestId, int completedExercisesWeightSum) {
      if (lessonTestId == null) {
        throw new IllegalArgumentException("Argument \"lesson_test_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lesson_test_id", lessonTestId);
      this.arguments.put("completed_exercises_weight_sum", completedExercisesWeightSum);
    }

    @NonNull
    public LanguageLevelResultFragmentArgs build() {
      LanguageLevelResultFragmentArgs result = new LanguageLevelResultFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLessonTestId(@NonNull String lessonTestId) {
      if (lessonTestId == null) {
        throw new IllegalArgumentException("Argument \"lesson_test_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lesson_test_id", lessonTestId);
      return this;
    }

    @NonNull
    public Builder setCompletedExercisesWeightSum(int completedExercisesWeightSum) {
      this.arguments.put("completed_exercises_weight_sum", completedExercisesWeightSum);
      return this;
    }

    @NonNull
    public String getLessonTestId() {
      return (String) arguments.get("lesson_test_id");
    }

    @SuppressWarnings("unchecked")
    public int getCompletedExercisesWeightSum() {
      return (int) arguments.get("completed_exercises_weight_sum");
    }
  }
}
