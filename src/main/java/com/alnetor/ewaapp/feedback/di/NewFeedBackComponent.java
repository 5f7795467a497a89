/*
 * Declares the feedback component, which needs a NewFeedBackDependencies object, uses
 * NewFeedBackModule bindings under NewFeedBackScope, and injects only NewFeedbackActivity.
 */
package com.alnetor.ewaapp.feedback.di;

import com.alnetor.ewaapp.feedback.presentation.NewFeedbackActivity;

import dagger.Component;

@NewFeedBackScope
@Component(dependencies = {
        NewFeedBackDependencies.class
    },
    modules = { NewFeedBackModule.class })
public interface NewFeedBackComponent {
    @Component.Factory
    interface Factory {
        NewFeedBackComponent create(NewFeedBackDependencies dependencies);
    }

    void inject(NewFeedbackActivity activity);
}
