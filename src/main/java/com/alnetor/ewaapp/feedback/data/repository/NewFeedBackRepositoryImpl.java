/*
 * Turns the feedback fields into a request object, sends it through NewFeedBackService and reduces
 * the wrapped response to its success flag as a Single.
 */
package com.alnetor.ewaapp.feedback.data.repository;

import com.alnetor.ewaapp.feedback.data.dto.NewFeedBackRequestDTO;
import com.alnetor.ewaapp.feedback.data.net.NewFeedBackService;
import com.alnetor.ewaapp.feedback.domain.repository.NewFeedBackRepository;

import io.reactivex.Single;

public final class NewFeedBackRepositoryImpl implements NewFeedBackRepository {

    private final NewFeedBackService mService;

    public NewFeedBackRepositoryImpl(NewFeedBackService service) {
        mService = service;
    }

    @Override
    public Single<Boolean> sendFeedBack(String emailAddress, String feedBackMessage, String sourcePageType,
                                        String categoryType, String feedBackExerciseId) {
        // The request object takes the category before the source page, the reverse of this
        // method's parameter order, so keep both orders in mind when editing. Errors from the
        // service reach the subscriber unchanged.
        return mService.sendRequest(new NewFeedBackRequestDTO(emailAddress, feedBackMessage, categoryType, sourcePageType, feedBackExerciseId))
            .map(wrapper -> wrapper.getResult().getSuccess());
    }
}
