/*
 * Holds the result screen's three navigation arguments in one untyped map keyed by their bundle
 * keys: a game id, an integer reward and a HashMap of words with errors. fromBundle reads and
 * checks them from a Bundle, and toBundle writes them back. The Builder assembles or copies a set
 * before build() turns it into an args object. The getters cast map entries back, so each key must
 * hold the type that fromBundle or the Builder stored, and equals, hashCode and toString all read
 * through those getters.
 */
package com.alnetor.memento.presentation.result;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class MementoResultFragmentArgs implements NavArgs {
    /**
     * The values are a String, a boxed Integer and a HashMap. Only fromBundle and the Builder fill
     * this map, and each path ends with all three keys present or throws.
     */
    private final HashMap arguments = new HashMap();

    private MementoResultFragmentArgs() {
    }

    private MementoResultFragmentArgs(HashMap argumentsMap) {
        // Only the map of entries is copied (putAll), so later setter calls on the same Builder
        // leave this object unchanged; the wordsWithErrors HashMap itself is still shared by
        // reference.
        this.arguments.putAll(argumentsMap);
    }

    public static MementoResultFragmentArgs fromBundle(Bundle bundle) {
        MementoResultFragmentArgs __result = new MementoResultFragmentArgs();
        // The class loader is set before any value is read so that the stored HashMap and its
        // contents can be resolved with this app's classes.
        bundle.setClassLoader(MementoResultFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("game_id")) {
            String gameId;
            gameId = bundle.getString("game_id");
            // A key that is present but holds null is rejected with IllegalArgumentException, just
            // like a missing key.
            if (gameId == null) {
                throw new IllegalArgumentException("Argument \"game_id\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("game_id", gameId);
        } else {
            throw new IllegalArgumentException("Required argument \"game_id\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("reward")) {
            int reward;
            // reward has no null check: getInt returns 0 when the stored value has another type,
            // so a Long stored under this key, for example, reads as 0.
            reward = bundle.getInt("reward");
            __result.arguments.put("reward", reward);
        } else {
            throw new IllegalArgumentException("Required argument \"reward\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("wordsWithErrors")) {
            HashMap wordsWithErrors;
            // HashMap implements Serializable, so this test always passes and the else branch
            // cannot run; the value is read untyped and cast.
            if (Parcelable.class.isAssignableFrom(HashMap.class) || Serializable.class.isAssignableFrom(HashMap.class)) {
                wordsWithErrors = (HashMap) bundle.get("wordsWithErrors");
            } else {
                throw new UnsupportedOperationException(HashMap.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (wordsWithErrors == null) {
                throw new IllegalArgumentException("Argument \"wordsWithErrors\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("wordsWithErrors", wordsWithErrors);
        } else {
            throw new IllegalArgumentException("Required argument \"wordsWithErrors\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getGameId() {
        return (String) arguments.get("game_id");
    }

    @SuppressWarnings("unchecked")
    public int getReward() {
        return (int) arguments.get("reward");
    }

    @SuppressWarnings("unchecked")
    public HashMap getWordsWithErrors() {
        return (HashMap) arguments.get("wordsWithErrors");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("game_id")) {
            String gameId = (String) arguments.get("game_id");
            __result.putString("game_id", gameId);
        }
        if (arguments.containsKey("reward")) {
            int reward = (int) arguments.get("reward");
            __result.putInt("reward", reward);
        }
        if (arguments.containsKey("wordsWithErrors")) {
            HashMap wordsWithErrors = (HashMap) arguments.get("wordsWithErrors");
            // HashMap is not Parcelable, so a non-null map falls through to putSerializable; only
            // a null map would take the putParcelable branch.
            if (Parcelable.class.isAssignableFrom(HashMap.class) || wordsWithErrors == null) {
                __result.putParcelable("wordsWithErrors", (Parcelable) Parcelable.class.cast(wordsWithErrors));
            } else if (Serializable.class.isAssignableFrom(HashMap.class)) {
                __result.putSerializable("wordsWithErrors", (Serializable) Serializable.class.cast(wordsWithErrors));
            } else {
                throw new UnsupportedOperationException(HashMap.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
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
        MementoResultFragmentArgs that = (MementoResultFragmentArgs) object;
        // Key presence is compared before values, because a missing key and a key mapped to null
        // both give a null from the String and HashMap getters.
        if (arguments.containsKey("game_id") != that.arguments.containsKey("game_id")) {
            return false;
        }
        if (getGameId() != null ? !getGameId().equals(that.getGameId()) : that.getGameId() != null) {
            return false;
        }
        if (arguments.containsKey("reward") != that.arguments.containsKey("reward")) {
            return false;
        }
        if (getReward() != that.getReward()) {
            return false;
        }
        if (arguments.containsKey("wordsWithErrors") != that.arguments.containsKey("wordsWithErrors")) {
            return false;
        }
        // Map equality uses HashMap.equals: the two maps must have the same keys with equal
        // values, and need not be the same object.
        return getWordsWithErrors() != null ? getWordsWithErrors().equals(that.getWordsWithErrors()) : that.getWordsWithErrors() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // This is the usual 31-based combination. For a game id with hash h, reward 5 and an empty
        // map (hash 0), the result is 31 * (31 * (31 + h) + 5) + 0.
        result = 31 * result + ((getGameId() != null ? getGameId().hashCode() : 0));
        result = 31 * result + getReward();
        result = 31 * result + ((getWordsWithErrors() != null ? getWordsWithErrors().hashCode() : 0));
        return result;
    }

    @Override
    public String toString() {
        return "MementoResultFragmentArgs{"
                + "gameId=" + getGameId()
                + ", reward=" + getReward()
                + ", wordsWithErrors=" + getWordsWithErrors()
                + "}";
    }

    /**
     * A mutable staging map for a new args object. Each setter rejects null where fromBundle does
     * and returns this, so calls can be chained before build().
     */
    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Starts from an existing args object, so a caller can change one value and build a new
         * object while the original's map stays as it was.
         */
        public Builder(MementoResultFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder(String gameId, int reward, HashMap wordsWithErrors) {
            if (gameId == null) {
                throw new IllegalArgumentException("Argument \"game_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("game_id", gameId);
            this.arguments.put("reward", reward);
            if (wordsWithErrors == null) {
                throw new IllegalArgumentException("Argument \"wordsWithErrors\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("wordsWithErrors", wordsWithErrors);
        }

        public MementoResultFragmentArgs build() {
            MementoResultFragmentArgs result = new MementoResultFragmentArgs(arguments);
            return result;
        }

        public Builder setGameId(String gameId) {
            if (gameId == null) {
                throw new IllegalArgumentException("Argument \"game_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("game_id", gameId);
            return this;
        }

        public Builder setReward(int reward) {
            this.arguments.put("reward", reward);
            return this;
        }

        public Builder setWordsWithErrors(HashMap wordsWithErrors) {
            if (wordsWithErrors == null) {
                throw new IllegalArgumentException("Argument \"wordsWithErrors\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("wordsWithErrors", wordsWithErrors);
            return this;
        }

        @SuppressWarnings("unchecked")
        public String getGameId() {
            return (String) arguments.get("game_id");
        }

        @SuppressWarnings("unchecked")
        public int getReward() {
            return (int) arguments.get("reward");
        }

        @SuppressWarnings("unchecked")
        public HashMap getWordsWithErrors() {
            return (HashMap) arguments.get("wordsWithErrors");
        }
    }
}
