/*
 * Describes navigation from the user language level screen to the lesson container screen,
 * carrying one required string argument, the lesson id. The id is kept in a map under "lesson_id"
 * and copied into a fresh Bundle whenever the navigation library asks for arguments. Equality and
 * hashing use both the lesson id and the destination action id, so two directions with the same id
 * compare equal.
 */
package com.alnetor.ewaapp.languagelevel.ui.userlanguagelevel;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.alnetor.ewaapp.R;

import java.util.HashMap;

/**
 * The private constructor keeps the class static-only; callers get directions through
 * toLessonContainerFragment.
 */
public class UserLanguageLevelFragmentDirections {
    private UserLanguageLevelFragmentDirections() {
    }

    /**
     * Throws IllegalArgumentException for a null lessonId, because the constructor rejects it.
     */
    public static ToLessonContainerFragment toLessonContainerFragment(
            String lessonId) {
        return new ToLessonContainerFragment(lessonId);
    }

    public static class ToLessonContainerFragment implements NavDirections {
        /**
         * Raw map whose keys are the same strings used as Bundle keys, so getArguments can copy
         * entries under identical names.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToLessonContainerFragment(String lessonId) {
            // The null check runs before the put, so a failed construction never leaves a
            // half-filled map.
            if (lessonId == null) {
                throw new IllegalArgumentException("Argument \"lesson_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("lesson_id", lessonId);

        }

        @SuppressWarnings("unchecked")
        public ToLessonContainerFragment setLessonId(String lessonId) {
            if (lessonId == null) {
                throw new IllegalArgumentException("Argument \"lesson_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("lesson_id", lessonId);

            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // A new Bundle is built on each call, so changing a returned Bundle does not affect
            // this object or later calls.
            Bundle __result = new Bundle();
            // The constructor always stores the key, so in practice the branch is always taken;
            // the check only matters if the map could lack the entry.
            if (arguments.containsKey("lesson_id")) {
                String lessonId = (String) arguments.get("lesson_id");
                __result.putString("lesson_id", lessonId);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        public String getLessonId() {
            return (String) arguments.get("lesson_id");
        }

        @Override
        public int getActionId() {
            return R.id.toLessonContainerFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToLessonContainerFragment that = (ToLessonContainerFragment) object;
            // Compares presence of the key first, so an object without the entry never equals one
            // that has it, even if both getters return null.
            if (arguments.containsKey("lesson_id") != that.arguments.containsKey("lesson_id")) {
                return false;
            }
            // Null-safe comparison: equal when both ids are null, or when both are non-null and
            // String.equals holds.
            if (getLessonId() != null ? !getLessonId().equals(that.getLessonId()) : that.getLessonId() != null) {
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
            // Standard 31-multiplier mix; for lessonId "a" (hash 97) this gives 31*1+97 = 128, and
            // the next line yields 31*128 + actionId = 3968 + actionId.
            result = 31 * result + (getLessonId() != null ? getLessonId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToLessonContainerFragment(actionId=" + getActionId() + "){"
                + "lessonId=" + getLessonId()
                + "}";
        }
    }
}
