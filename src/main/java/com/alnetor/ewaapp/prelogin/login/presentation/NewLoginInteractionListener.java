/*
 * Actions the sign-in form forwards to its host: the two credential requests, a password reset and
 * analytics events.
 */
package com.alnetor.ewaapp.prelogin.login.presentation;

import com.alnetor.commonanalytic.AnalyticEvent;

public interface NewLoginInteractionListener {
    void signIn(String login, String password);
    void signUp(String login, String password);
    void userForgotPassword(String login);

    void sendEvent(AnalyticEvent event);
}
