/*
 * Single-method interface that supplies an RxJava Observable of ComplexLanguageModel values.
 */
package com.alnetor.langtoolbar.interop

import com.alnetor.ewa_core.domain.model.ComplexLanguageModel
import io.reactivex.Observable

fun interface ComplexLanguageModelObservableProvider {
    fun provideComplexLanguageModelObservableProvider(): Observable<ComplexLanguageModel>
}
