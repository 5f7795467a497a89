/*
 * Supplies network service objects to the graph. LessonService forwards to ApiService, while
 * RoadmapApi and ClassicCoursesApi are Retrofit services wrapped in a JDK dynamic proxy, so each
 * call passes through ApiErrorParserInvocationHandler before reaching Retrofit's implementation.
 * All three are singletons, so one instance is shared per component.
 */
package com.alnetor.ewaapp.di.modules

import com.alnetor.ewa_core.utils.ApiErrorParserInvocationHandler
import com.alnetor.ewaapp.courses.classic.data.network.api.ClassicCoursesApi
import com.alnetor.ewaapp.courses.roadmap.data.network.api.RoadmapApi
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.presentation.lesson.data.net.LessonService
import dagger.Module
import dagger.Provides
import java.lang.reflect.Proxy
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object ApiModule {

    /**
     * Builds LessonService from a lambda that passes the lesson id straight to
     * ApiService.getLessonWithExercisesById and returns its result unchanged.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideLessonService(apiService: ApiService): LessonService = LessonService { lessonId ->
        apiService.getLessonWithExercisesById(lessonId)
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideRoadmapApi(retrofit: Retrofit): RoadmapApi {
        // Wraps the Retrofit service so API errors are parsed by the invocation handler
        return Proxy.newProxyInstance(
            RoadmapApi::class.java.classLoader,
            arrayOf(RoadmapApi::class.java),
            ApiErrorParserInvocationHandler(retrofit.create(RoadmapApi::class.java))
        ) as RoadmapApi
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideClassicCoursesApi(retrofit: Retrofit): ClassicCoursesApi {
        // The cast holds because the proxy implements ClassicCoursesApi, the only interface
        // listed. A method added to that interface goes through the handler with no change here.
        return Proxy.newProxyInstance(
            ClassicCoursesApi::class.java.classLoader,
            arrayOf(ClassicCoursesApi::class.java),
            ApiErrorParserInvocationHandler(retrofit.create(ClassicCoursesApi::class.java))
        ) as ClassicCoursesApi
    }
}
