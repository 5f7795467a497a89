/*
 * Holds the rules screen's two required string arguments, game_id and source, and converts them to
 * and from a Bundle. fromBundle validates a Bundle, toBundle writes the values back under the same
 * keys, and Builder collects or edits values before build copies them into a new instance. Every
 * path that fills the map rejects an absent or null value with IllegalArgumentException, so
 * instances made by fromBundle or either Builder constructor carry both keys.
 */
package com.alnetor.memento.presentation.rules;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MementoRulesFragmentArgs implements NavArgs {
    /**
     * Only String values are ever stored here, which is why the getters cast unchecked. There are
     * no setters, so the contents stay fixed after construction.
     */
    private final HashMap arguments;

    private MementoRulesFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the map rather than keeping it, so a Builder that keeps changing its own map after
     * build leaves earlier results untouched.
     */
    private MementoRulesFragmentArgs(HashMap argumentsMap) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.putAll(argumentsMap);
    }

    public static MementoRulesFragmentArgs fromBundle(Bundle bundle) {
        MementoRulesFragmentArgs __result = new MementoRulesFragmentArgs();
        bundle.setClassLoader(MementoRulesFragmentArgs.class.getClassLoader());
        // game_id is checked before source, so a Bundle missing both reports only game_id. A key
        // that is present but mapped to null fails with its own message.
        if (bundle.containsKey("game_id")) {
            String gameId;
            gameId = bundle.getString("game_id");
            if (gameId != null) {
                __result.arguments.put("game_id", gameId);
            } else {
                throw new IllegalArgumentException("Argument \"game_id\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"game_id\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("source")) {
            String source;
            source = bundle.getString("source");
            if (source != null) {
                __result.arguments.put("source", source);
            } else {
                throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public String getGameId() {
        return (String) arguments.get("game_id");
    }

    public String getSource() {
        return (String) arguments.get("source");
    }

    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The guards skip a key that was never set instead of writing a null for it.
        if (arguments.containsKey("game_id")) {
            String gameId = (String) arguments.get("game_id");
            __result.putString("game_id", gameId);
        }
        if (arguments.containsKey("source")) {
            String source = (String) arguments.get("source");
            __result.putString("source", source);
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
        MementoRulesFragmentArgs that = (MementoRulesFragmentArgs) object;
        // Presence is compared before values, so an instance lacking a key never equals one that
        // holds it.
        if (arguments.containsKey("game_id") != that.arguments.containsKey("game_id")) {
            return false;
        }
        if (getGameId() != null ? !getGameId().equals(that.getGameId()) : that.getGameId() != null) {
            return false;
        }
        if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
            return false;
        }
        return getSource() != null ? getSource().equals(that.getSource()) : that.getSource() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The result is 31 * (31 + hash(gameId)) + hash(source), with 0 for null. For gameId "a"
        // (97) and source "b" (98) that is 31 * 128 + 98 = 4066. Equal instances share both values
        // and so hash alike.
        result = 31 * result + (getGameId() != null ? getGameId().hashCode() : 0);
        result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MementoRulesFragmentArgs{"
                + "gameId=" + getGameId()
                + ", source=" + getSource()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Starts from a copy of an existing instance's values, so editing the builder never
         * changes that instance.
         */
        public Builder(MementoRulesFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder(String gameId, String source) {
            if (gameId == null) {
                throw new IllegalArgumentException("Argument \"game_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("game_id", gameId);
            if (source == null) {
                throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("source", source);
        }

        /**
         * Each call copies the current map, so the builder can be reused and later setter calls
         * affect only later builds.
         */
        public MementoRulesFragmentArgs build() {
            MementoRulesFragmentArgs result = new MementoRulesFragmentArgs(arguments);
            return result;
        }

        public Builder setGameId(String gameId) {
            if (gameId == null) {
                throw new IllegalArgumentException("Argument \"game_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("game_id", gameId);
            return this;
        }

        public Builder setSource(String source) {
            if (source == null) {
                throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("source", source);
            return this;
        }

        public String getGameId() {
            return (String) arguments.get("game_id");
        }

        public String getSource() {
            return (String) arguments.get("source");
        }
    }
}
