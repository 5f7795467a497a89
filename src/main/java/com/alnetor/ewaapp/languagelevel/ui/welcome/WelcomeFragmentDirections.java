/*
 * Holds the navigation directions for the welcome screen; its one action carries no arguments,
 * only the destination action id.
 */
package com.alnetor.ewaapp.languagelevel.ui.welcome;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.alnetor.ewaapp.R;

public class WelcomeFragmentDirections {
  /**
   * Private so the class is used only as a holder of static factory methods.
   */
  private WelcomeFragmentDirections() {
  }

  public static NavDirections toUserLanguageLevelFragment() {
    return new ActionOnlyNavDirections(R.id.toUserLanguageLevelFragment);
  }
}
