/*
 * Gives Moxy a single presenter field for LessonPreviewFragment, named "presenter". When Moxy
 * needs an instance, providePresenter calls the fragment's own @ProvidePresenter method. bind then
 * writes the resulting presenter back into the fragment's presenter property.
 */
package com.alnetor.ewaapp.courses.classic.preview

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `LessonPreviewFragment$$PresentersBinder` : moxy.PresenterBinder<LessonPreviewFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in LessonPreviewFragment>> {
        val presenters = ArrayList<PresenterField<in LessonPreviewFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<LessonPreviewFragment>("presenter", null, LessonPreviewPresenter::class.java) {
        override fun bind(target: LessonPreviewFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy hands over any presenter type other than
            // LessonPreviewPresenter.
            target.presenter = presenter as LessonPreviewPresenter
        }

        override fun providePresenter(delegated: LessonPreviewFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
