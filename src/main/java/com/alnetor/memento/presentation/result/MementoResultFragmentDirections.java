/*
 * Gives the result screen one navigation action, an argument-free move to the game chooser,
 * identified by R.id.toMementoGameChooser.
 */
package com.alnetor.memento.presentation.result;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.alnetor.memento.R;

public class MementoResultFragmentDirections {
  private MementoResultFragmentDirections() {
  }

  public static NavDirections toMementoGameChooser() {
    return new ActionOnlyNavDirections(R.id.toMementoGameChooser);
  }
}
