// Stand-in for MVICore's features (library not served), written from the app's callers.
package com.badoo.mvicore.feature

import com.badoo.binder.middleware.config.MiddlewareWrapper.Companion.standalone
import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.Bootstrapper
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.PostProcessor
import com.badoo.mvicore.element.Reducer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Takes wishes (as a [Consumer]) and emits states (as an [ObservableSource], the current one first) and [news].
 * A wish becomes an action; the actor turns (state, action) into effects; each effect is reduced into the new
 * state, then the post-processor may trigger a further action and the news publisher may publish news.
 * The actor, reducer, post-processor and news publisher are wrapped with the configured middlewares, which see
 * (state, action) pairs, (state, action, effect) and (action, effect, state) triples.
 */
open class BaseFeature<Wish : Any, Action : Any, Effect : Any, State : Any, News : Any>(
    initialState: State,
    bootstrapper: Bootstrapper<Action>? = null,
    private val wishToAction: (Wish) -> Action,
    actor: Actor<State, Action, Effect>,
    reducer: Reducer<State, Effect>,
    postProcessor: PostProcessor<Action, Effect, State>? = null,
    newsPublisher: NewsPublisher<Action, Effect, State, News>? = null
) : Consumer<Wish>, ObservableSource<State>, Disposable {

    private val stateSubject = BehaviorSubject.createDefault(initialState)
    private val actionSubject = PublishSubject.create<Action>().toSerialized()
    private val newsSubject = PublishSubject.create<News>()
    private val disposables = CompositeDisposable()

    val state: State get() = stateSubject.value!!

    val news: ObservableSource<News> get() = newsSubject

    private val newsPublisherWrapper = newsPublisher?.let { publisher ->
        standalone(publisher, Consumer<Triple<Action, Effect, State>> { (action, effect, state) ->
            publisher(action, effect, state)?.let(newsSubject::onNext)
        })
    }

    private val postProcessorWrapper = postProcessor?.let { processor ->
        standalone(processor, Consumer<Triple<Action, Effect, State>> { (action, effect, state) ->
            processor(action, effect, state)?.let(actionSubject::onNext)
        })
    }

    private val reducerWrapper = standalone(reducer, Consumer<Triple<State, Action, Effect>> { (state, action, effect) ->
        val newState = reducer(state, effect)
        stateSubject.onNext(newState)
        postProcessorWrapper?.accept(Triple(action, effect, newState))
        newsPublisherWrapper?.accept(Triple(action, effect, newState))
    })

    private val actorWrapper = standalone(actor, Consumer<Pair<State, Action>> { (state, action) ->
        val effects = actor(state, action).subscribe { effect -> reducerWrapper.accept(Triple(this.state, action, effect)) }
        if (!effects.isDisposed) disposables.add(effects)
    })

    init {
        disposables.add(actionSubject.subscribe { actorWrapper.accept(state to it) })
        bootstrapper?.let { disposables.add(it().subscribe(actionSubject::onNext)) }
    }

    override fun accept(wish: Wish) = actionSubject.onNext(wishToAction(wish))

    override fun subscribe(observer: Observer<in State>) = stateSubject.subscribe(observer)

    override fun dispose() = disposables.dispose()

    override fun isDisposed() = disposables.isDisposed
}

/** A feature whose wishes are reduced directly into the state. */
open class ReducerFeature<Wish : Any, State : Any, News : Any>(
    initialState: State,
    reducer: Reducer<State, Wish>
) : BaseFeature<Wish, Wish, Wish, State, News>(
    initialState = initialState,
    wishToAction = { it },
    actor = { _, wish -> Observable.just(wish) },
    reducer = reducer
)
