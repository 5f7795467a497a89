/*
 * Declares the one network call that sends a feedback request and emits its wrapped response
 * through an RxJava Single; having a single method lets it be supplied as a method reference.
 */
package com.alnetor.ewaapp.feedback.data.net;

import com.alnetor.ewa_core.network.data.models.ResponseDataWrapper;
import com.alnetor.ewaapp.feedback.data.dto.NewFeedBackRequestDTO;
import com.alnetor.ewaapp.feedback.data.dto.NewFeedBackResponseDTO;

import io.reactivex.Single;

public interface NewFeedBackService {

    Single<ResponseDataWrapper<NewFeedBackResponseDTO>> sendRequest(NewFeedBackRequestDTO request);
}
