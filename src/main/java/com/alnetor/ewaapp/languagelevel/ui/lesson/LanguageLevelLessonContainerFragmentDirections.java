/*
 * Describes the single navigation action out of the lesson container screen, which carries a
 * lesson test id and an integer weight sum to the lesson result destination.
 * toLessonResultFragment() builds a ToLessonResultFragment, and its setters can change either
 * value before the navigation library reads getActionId() and getArguments(). The test id is
 * null-checked in the constructor and the setter. The weight sum is a plain int and accepts any
 * value, including zero or negative numbers.
 */
package com.alnetor.ewaapp.languagelevel.ui.lesson;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.alnetor.ewaapp.R;

import java.util.HashMap;

public class LanguageLevelLessonContainerFragmentDirections {
  /**
   * Private constructor, so the class is used only through its static factory.
   */
  private LanguageLevelLessonContainerFragmentDirections() {
  }

  @NonNull
  public static ToLessonResultFragment toLessonResultFragment(String lessonTestId,
      int completedExercisesWeightSum) {
    return new ToLessonResultFragment(lessonTestId, completedExercisesWeightSum);
  }

  /**
   * Values live in a raw HashMap keyed by the destination's argument names. The constructor puts
   * both keys and nothing removes them, so every instance holds both.
   */
  public static class ToLessonResultFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToLessonResultFragment(String lessonTestId, int completedExercisesWeightSum) {
      if (lessonTestId == null) {
        throw new IllegalArgumentException("Argument \"lesson_test_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lesson_test_id", lessonTestId);
      // The int is boxed to Integer here and unboxed in getCompletedExercisesWeightSum. Because
      // this key is always present, that unboxing never meets a missing entry.
      this.arguments.put("completed_exercises_weight_sum", completedExercisesWeightSum);
    }

    @NonNull
    public ToLessonResultFragment setLessonTestId(String lessonTestId) {
      if (lessonTestId == null) {
        throw new IllegalArgumentException("Argument \"lesson_test_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lesson_test_id", lessonTestId);
      return this;
    }

    @NonNull
    public ToLessonResultFragment setCompletedExercisesWeightSum(int completedExercisesWeightSum) {
      this.arguments.put("completed_exercises_weight_sum", completedExercisesWeightSum);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a fresh Bundle on every call. With test id "t1" and sum 7, it holds lesson_test_id
      // = "t1" and completed_exercises_weight_sum = 7.
      Bundle __result = new Bundle();
      if (arguments.containsKey("lesson_test_id")) {
        String lessonTestId = (String) arguments.get("lesson_test_id");
        __result.putString("lesson_test_id", lessonTestId);
      }
      if (arguments.containsKey("completed_exercises_weight_sum")) {
        int completedExercisesWeightSum = (Integer) arguments.get("completed_exercises_weight_sum");
        __result.putInt("completed_exercises_weight_sum", completedExercisesWeightSum);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Identifies this action in the navigation graph. It is the same for every instance and also
      // takes part in equals and hashCode.
      return R.id.toLessonResultFragment;
    }

    @SuppressWarnings("unchecked")
    public String getLessonTestId() {
      return (String) arguments.get("lesson_test_id");
    }

    @SuppressWarnings("unchecked")
    public int getCompletedExercisesWeightSum() {
      return (Integer) arguments.get("completed_exercises_weight_sum");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToLessonResultFragment that = (ToLessonResultFragment) object;
      if (arguments.containsKey("lesson_test_id") != that.arguments.containsKey("lesson_test_id")) {
        return false;
      }
      // Null-aware comparison of the test ids, although the constructor and setter never store
      // null.
      if (getLessonTestId() != null ? !getLessonTestId().equals(that.getLessonTestId()) : that.getLessonTestId() != null) {
        return false;
      }
      if (arguments.containsKey("completed_exercises_weight_sum") != that.arguments.containsKey("completed_exercises_weight_sum")) {
        return false;
      }
      if (getCompletedExercisesWeightSum() != that.getCompletedExercisesWeightSum()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With id hash h, sum s and action id a, the result is ((31 + h) * 31 + s) * 31 + a. Integer
      // overflow wraps silently.
      result = 31 * result + (getLessonTestId() != null ? getLessonTestId().hashCode() : 0);
      result = 31 * result + getCompletedExercisesWeightSum();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The text form leads with the action id, for example
      // ToLessonResultFragment(actionId=N){lessonTestId=t1, completedExercisesWeightSum=7}.
      return "ToLessonResultFragment(actionId=" + getActionId() + "){"
          + "lessonTestId=" + getLessonTestId()
          + ", completedExercisesWeightSum=" + getCompletedExercisesWeightSum()
          + "}";
    }
  }
}
