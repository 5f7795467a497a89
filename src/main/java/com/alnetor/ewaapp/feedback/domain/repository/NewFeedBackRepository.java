/*
 * Declares how one feedback message is sent, with its email, context fields and optional exercise
 * id, and returns a Single that emits whether it was accepted.
 */
package com.alnetor.ewaapp.feedback.domain.repository;

import io.reactivex.Single;

public interface NewFeedBackRepository {

	Single<Boolean> sendFeedBack(String email, String message, String sourcePageType, String categoryType, String exerciseId);

}
