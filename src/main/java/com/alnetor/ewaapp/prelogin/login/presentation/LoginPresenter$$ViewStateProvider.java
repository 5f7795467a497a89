/*
 * Supplies a new NewLoginView$$State whenever Moxy asks LoginPresenter for its view state.
 */
package com.alnetor.ewaapp.prelogin.login.presentation;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class LoginPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new NewLoginView$$State();
  }
}
