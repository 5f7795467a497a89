/*
 * Builds the navigation request that carries a game id to the toMementoGame action. The static
 * toMementoGame creates a ToMementoGame that holds the id in a map, and getArguments turns that
 * map into a Bundle under the key "game_id" when navigation runs.
 */
package com.alnetor.memento.presentation.chooser;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.alnetor.memento.R;

import java.util.HashMap;

public class ChooserFragmentDirections {
  private ChooserFragmentDirections() {
  }

  @NonNull
  public static ToMementoGame toMementoGame(@NonNull String gameId) {
    return new ToMementoGame(gameId);
  }

  /**
   * Arguments live in an untyped map keyed by the bundle key, so the setter, the getter and
   * getArguments must all use the same "game_id" string.
   */
  public static class ToMementoGame implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToMementoGame(@NonNull String gameId) {
      // The @NonNull annotation is not enforced at runtime, so a null id is rejected here with an
      // IllegalArgumentException before it can reach the bundle.
      if (gameId == null) {
        throw new IllegalArgumentException("Argument \"game_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("game_id", gameId);
    }

    @NonNull
    public ToMementoGame setGameId(@NonNull String gameId) {
      if (gameId == null) {
        throw new IllegalArgumentException("Argument \"game_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("game_id", gameId);
      // Replaces the stored id and returns this, so calls can be chained.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changes made to a returned bundle do not flow back
      // into this object.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("game_id")) {
        String gameId = (String) arguments.get("game_id");
        __outBundle.putString("game_id", gameId);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.toMementoGame;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getGameId() {
      return (String) arguments.get("game_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToMementoGame that = (ToMementoGame) object;
      if (arguments.containsKey("game_id") != that.arguments.containsKey("game_id")) {
        return false;
      }
      // Compares ids by value. The action id check that follows always passes for two
      // ToMementoGame objects, since both return the same resource id.
      if (getGameId() != null ? !getGameId().equals(that.getGameId()) : that.getGameId() != null) {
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
      // Starts from 1 and folds in the id hash, then the action id, multiplying the running value
      // by 31 at each step. For id "a" (hash 97) this gives 31 + 97 = 128 before the action id
      // step.
      result = 31 * result + (getGameId() != null ? getGameId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToMementoGame(actionId=" + getActionId() + "){"
          + "gameId=" + getGameId()
          + "}";
    }
  }
}
