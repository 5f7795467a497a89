/*
 * Holds the single required navigation argument for the game screen, a non-null game id.
 * fromBundle reads and validates it from an incoming Bundle, toBundle writes it back under the
 * same "game_id" key, and the nested Builder lets callers create or copy an instance and change
 * the id before build(). Values live in an untyped map, so every path depends on the shared key
 * string.
 */
package com.alnetor.memento.presentation.game;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MementoGameFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private MementoGameFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MementoGameFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later changes to the builder's map do not alter an args object
    // already built from it.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MementoGameFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MementoGameFragmentArgs __result = new MementoGameFragmentArgs();
    // Gives the bundle this class's loader for any unparcelling it performs while values are read.
    bundle.setClassLoader(MementoGameFragmentArgs.class.getClassLoader());
    // A missing key and a key mapped to null both end in an IllegalArgumentException, so a result
    // that comes back always holds a non-null id.
    if (bundle.containsKey("game_id")) {
      String gameId;
      gameId = bundle.getString("game_id");
      if (gameId == null) {
        throw new IllegalArgumentException("Argument \"game_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("game_id", gameId);
    } else {
      throw new IllegalArgumentException("Required argument \"game_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getGameId() {
    // Unchecked cast from the untyped map. The id is non-null for instances made by fromBundle or
    // by the Builder, since both reject null.
    return (String) arguments.get("game_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("game_id")) {
      String gameId = (String) arguments.get("game_id");
      __result.putString("game_id", gameId);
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
    MementoGameFragmentArgs that = (MementoGameFragmentArgs) object;
    if (arguments.containsKey("game_id") != that.arguments.containsKey("game_id")) {
      return false;
    }
    if (getGameId() != null ? !getGameId().equals(that.getGameId()) : that.getGameId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Equals 31 plus the id hash, so for id "a" (hash 97) the result is 128. Equal ids give equal
    // hashes, which matches equals.
    result = 31 * result + (getGameId() != null ? getGameId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MementoGameFragmentArgs{"
        + "gameId=" + getGameId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(MementoGameFragmentArgs original) {
      // Copies the original's map, so setting a new id on this builder leaves the original args
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String gameId) {
      if (gameId == null) {
        throw new IllegalArgumentException("Argument \"game_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("game_id", gameId);
    }

    @NonNull
    public MementoGameFragmentArgs build() {
      // Each build() makes a fresh instance with its own copy of the map, so one builder can
      // produce several independent args objects.
      MementoGameFragmentArgs result = new MementoGameFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setGameId(@NonNull String gameId) {
      if (gameId == null) {
        throw new IllegalArgumentException("Argument \"game_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("game_id", gameId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getGameId() {
      return (String) arguments.get("game_id");
    }
  }
}
