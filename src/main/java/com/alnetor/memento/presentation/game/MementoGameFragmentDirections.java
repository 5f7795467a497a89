/*
 * Builds the two navigation requests that leave the game screen. One goes to the rules action with
 * a game id and a source string; the other goes to the result action with a game id, an integer
 * reward and a map of words with errors. Each request class stores its values in an untyped map
 * keyed by bundle key and checks its non-null arguments in the constructor and setters.
 * getArguments copies the map into a new Bundle when navigation runs. Both constructors are
 * private, so the static factory methods are the only way to create these requests.
 */
package com.alnetor.memento.presentation.game;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.alnetor.memento.R;

import java.io.Serializable;
import java.util.HashMap;

public class MementoGameFragmentDirections {
  private MementoGameFragmentDirections() {
  }

  @NonNull
  public static ToMementoRules toMementoRules(@NonNull String gameId, @NonNull String source) {
    return new ToMementoRules(gameId, source);
  }

  @NonNull
  public static ToMementoResult toMementoResult(@NonNull String gameId, int reward,
      @NonNull HashMap wordsWithErrors) {
    return new ToMementoResult(gameId, reward, wordsWithErrors);
  }

  public static class ToMementoRules implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToMementoRules(@NonNull String gameId, @NonNull String source) {
      if (gameId == null) {
        throw new IllegalArgumentException("Argument \"game_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("game_id", gameId);
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
    }

    @NonNull
    public ToMementoRules setGameId(@NonNull String gameId) {
      if (gameId == null) {
        throw new IllegalArgumentException("Argument \"game_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("game_id", gameId);
      return this;
    }

    /**
     * Replaces the source and returns this for chaining. A null source throws before the stored
     * value changes, so the request keeps its previous source.
     */
    @NonNull
    public ToMementoRules setSource(@NonNull String source) {
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on each call with both strings under their own keys. The containsKey
      // guards never skip here, because the constructor always stores both values.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("game_id")) {
        String gameId = (String) arguments.get("game_id");
        __outBundle.putString("game_id", gameId);
      }
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __outBundle.putString("source", source);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.toMementoRules;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getGameId() {
      return (String) arguments.get("game_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSource() {
      return (String) arguments.get("source");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToMementoRules that = (ToMementoRules) object;
      if (arguments.containsKey("game_id") != that.arguments.containsKey("game_id")) {
        return false;
      }
      if (getGameId() != null ? !getGameId().equals(that.getGameId()) : that.getGameId() != null) {
        return false;
      }
      if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
        return false;
      }
      if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
        return false;
      }
      // Reached only when ids and sources match. Two ToMementoRules share one action id, so this
      // check does not change the result.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getGameId() != null ? getGameId().hashCode() : 0);
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      // For id "a" (97) and source "b" (98): 31 + 97 = 128, then 31 × 128 + 98 = 4066, then 31 ×
      // 4066 plus the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToMementoRules(actionId=" + getActionId() + "){"
          + "gameId=" + getGameId()
          + ", source=" + getSource()
          + "}";
    }
  }

  public static class ToMementoResult implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToMementoResult(@NonNull String gameId, int reward,
        @NonNull HashMap wordsWithErrors) {
      if (gameId == null) {
        throw new IllegalArgumentException("Argument \"game_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("game_id", gameId);
      // reward is a primitive, so it needs no null check and is boxed to an Integer when stored.
      // Any int is accepted, including zero and negative values.
      this.arguments.put("reward", reward);
      if (wordsWithErrors == null) {
        throw new IllegalArgumentException("Argument \"wordsWithErrors\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("wordsWithErrors", wordsWithErrors);
    }

    @NonNull
    public ToMementoResult setGameId(@NonNull String gameId) {
      if (gameId == null) {
        throw new IllegalArgumentException("Argument \"game_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("game_id", gameId);
      return this;
    }

    @NonNull
    public ToMementoResult setReward(int reward) {
      // No range check is made: any int replaces the stored reward.
      this.arguments.put("reward", reward);
      return this;
    }

    @NonNull
    public ToMementoResult setWordsWithErrors(@NonNull HashMap wordsWithErrors) {
      if (wordsWithErrors == null) {
        throw new IllegalArgumentException("Argument \"wordsWithErrors\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("wordsWithErrors", wordsWithErrors);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("game_id")) {
        String gameId = (String) arguments.get("game_id");
        __outBundle.putString("game_id", gameId);
      }
      if (arguments.containsKey("reward")) {
        // Unboxes the stored Integer. It is always present, because the constructor stores a
        // reward.
        int reward = (int) arguments.get("reward");
        __outBundle.putInt("reward", reward);
      }
      if (arguments.containsKey("wordsWithErrors")) {
        HashMap wordsWithErrors = (HashMap) arguments.get("wordsWithErrors");
        // HashMap implements Serializable but not Parcelable, so a non-null map takes the
        // putSerializable branch. A null map would go through the first branch, where
        // Parcelable.class.cast(null) gives null and the key is stored with a null value.
        if (Parcelable.class.isAssignableFrom(HashMap.class) || wordsWithErrors == null) {
          __outBundle.putParcelable("wordsWithErrors", Parcelable.class.cast(wordsWithErrors));
        } else if (Serializable.class.isAssignableFrom(HashMap.class)) {
          __outBundle.putSerializable("wordsWithErrors", Serializable.class.cast(wordsWithErrors));
        } else {
          throw new UnsupportedOperationException(HashMap.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.toMementoResult;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getGameId() {
      return (String) arguments.get("game_id");
    }

    @SuppressWarnings("unchecked")
    public int getReward() {
      // Unboxing would throw a NullPointerException if the key were absent, but every constructed
      // ToMementoResult holds a reward.
      return (int) arguments.get("reward");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public HashMap getWordsWithErrors() {
      return (HashMap) arguments.get("wordsWithErrors");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToMementoResult that = (ToMementoResult) object;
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
      // Map equality compares entries, so two requests built from different map objects with the
      // same contents are equal.
      if (getWordsWithErrors() != null ? !getWordsWithErrors().equals(that.getWordsWithErrors()) : that.getWordsWithErrors() != null) {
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
      result = 31 * result + (getGameId() != null ? getGameId().hashCode() : 0);
      // The reward is added directly as an int. For id "a" (97) and reward 10, the running value
      // is 31 × 128 + 10 = 3978 before the map hash is folded in.
      result = 31 * result + getReward();
      result = 31 * result + (getWordsWithErrors() != null ? getWordsWithErrors().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the map through its own toString, so a large map produces a long string.
      return "ToMementoResult(actionId=" + getActionId() + "){"
          + "gameId=" + getGameId()
          + ", reward=" + getReward()
          + ", wordsWithErrors=" + getWordsWithErrors()
          + "}";
    }
  }
}
