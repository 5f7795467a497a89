/*
 * Runs a memory-matching game screen: it loads a game by id, keeps screen state in Rx relays and
 * pushes that state to the view while it is attached. View actions arrive as Wish values on one
 * relay and are handled in a single throttled stream. That stream changes the mode, the carousel
 * visibility and the grid, and it sends results. A drag-and-drop helper reads and replaces the
 * carousel and grid lists through the callback properties, and it reports matches for analytics.
 * gameId must be set before the first view attaches.
 */
package com.alnetor.memento.presentation.game

import com.alnetor.commonanalytic.EventLoggerOverall
import com.alnetor.commonui.moxy.BaseMoxyPresenter
import com.alnetor.commonui.moxy.DialogControl
import com.alnetor.commonui.moxy.dialogControl
import com.alnetor.ewa_core.domain.handlers.ErrorHandlerOverall
import com.alnetor.ewa_core.provider.L10nResourcesOverall
import com.alnetor.memento.R
import com.alnetor.memento.analytic.MementoAnalyticsEvent
import com.alnetor.memento.domain.MementoInteractor
import com.alnetor.memento.presentation.game.adapter.models.CarouselAdapterItem
import com.alnetor.memento.presentation.game.adapter.models.GridAdapterItem
import com.alnetor.memento.presentation.game.mapper.MementoGameMapper
import com.alnetor.memento.presentation.game.models.ActionMode
import com.alnetor.memento.presentation.game.models.GridParameters
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class MementoGamePresenter @Inject constructor(
    private val mementoGameMapper: MementoGameMapper,
    private val mementoInteractor: MementoInteractor,
    private val l10NResourcesOverall: L10nResourcesOverall,
    private val errorHandler: ErrorHandlerOverall,
    internal val eventsLogger: EventLoggerOverall
) : BaseMoxyPresenter<MementoGameView>(),
    DragDropHelper.DragDropDataCallback,
    DragDropHelper.AnalyticsCallback {

    /**
     * Read in onFirstViewAttach and in every analytics event, so it must be assigned before the
     * first attach, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var gameId: String

    private val wishes: PublishRelay<Wish> = PublishRelay.create()
    /**
     * Exposes the wish relay only as a Consumer, so callers can push wishes but cannot observe
     * them.
     */
    val wishesConsumer: Consumer<Wish> = wishes
    private val title: BehaviorRelay<String> = BehaviorRelay.create()
    private val carouselItems: BehaviorRelay<List<CarouselAdapterItem>> = BehaviorRelay.create()
    /**
     * Filled by each game load. The StartGame and FinishGame handlers read its value with !!, so
     * those wishes throw if they arrive before the first load emits.
     */
    internal val gridItems: BehaviorRelay<List<GridAdapterItem>> = BehaviorRelay.create()
    private val gridParameters: BehaviorRelay<GridParameters> = BehaviorRelay.create()
    private val showProgressCommand: PublishRelay<Boolean> = PublishRelay.create()
    /**
     * Starts hidden; StartGame shows the carousel and RestartGame hides it again.
     */
    private val carouselVisibility: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    private val actionButtonText: BehaviorRelay<String> = BehaviorRelay.create()
    /**
     * Starts in RULES, which attachView turns into the rules button text; StartGame moves the mode
     * to RESTART.
     */
    private val actionMode: BehaviorRelay<ActionMode> = BehaviorRelay.createDefault(ActionMode.RULES)

    /**
     * Its dialog result drives the retry of a failed results upload in FinishGame.
     */
    val errorDialogControl: DialogControl<String, Unit> = dialogControl()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        eventsLogger.trackEvent(MementoAnalyticsEvent.Game.Start.Visited(gameId = gameId))
        mementoInteractor.getGameById(gameId)
            .observeOn(AndroidSchedulers.mainThread())
            // reload the game each time the mode switches back to rules
            .repeatWhen { it.switchMap {
                    actionMode
                        .toFlowable(BackpressureStrategy.LATEST)
                        .skip(1)
                        .filter { it == ActionMode.RULES }
                        .take(1)
                }
            }
            .subscribeBy(
                onError = Timber::e,
                onNext = { game ->
                    title.accept(game.title)
                    gridParameters.accept(GridParameters.create(game))
                    carouselItems.accept(mementoGameMapper.mapToCarouselItems(game))
                    gridItems.accept(mementoGameMapper.mapToGridItems(game))
                    viewState.resetCarouselScroll()
                }
            )
            .untilDestroy()

        // filter turns the check into a Maybe, so the rules open automatically only when it yields
        // true.
        mementoInteractor
            .checkFirstLaunch()
            .filter { it }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onSuccess = { showRules(MementoAnalyticsEvent.Rules.Visited.Source.AUTO) }
            )
            .untilDestroy()
    }

    /**
     * These subscriptions end on detach. The BehaviorRelays replay their latest value, so a
     * reattached view gets the current state. showProgressCommand is a PublishRelay, so progress
     * changes made while no view is attached are lost.
     */
    override fun attachView(view: MementoGameView?) {
        super.attachView(view)

        showProgressCommand.observeOn(AndroidSchedulers.mainThread()).subscribeBy(onError = Timber::e, onNext = viewState::toggleProgress).untilDetach()
        actionButtonText.distinctUntilChanged().subscribeBy(onError = Timber::e, onNext = viewState::setActionButtonText).untilDetach()
        title.distinctUntilChanged().subscribeBy(onError = Timber::e, onNext = viewState::showGameTitle).untilDetach()
        carouselItems.distinctUntilChanged().subscribeBy(onError = Timber::e, onNext = viewState::showCarouselItems).untilDetach()
        gridItems.distinctUntilChanged().subscribeBy(onError = Timber::e, onNext = viewState::showGridItems).untilDetach()
        gridParameters.distinctUntilChanged().subscribeBy(onError = Timber::e, onNext = viewState::setGridParameters).untilDetach()
        carouselVisibility.distinctUntilChanged().subscribeBy(onError = Timber::e, onNext = viewState::setCarouselVisibility).untilDetach()
        // Derives the action button text from the mode: RESTART shows the retry label and RULES
        // shows the rules label.
        actionMode.distinctUntilChanged().subscribeBy(onError = Timber::e, onNext = {
            when (it) {
                ActionMode.RESTART ->
                    actionButtonText.accept(l10NResourcesOverall.getString(R.string.games_retry_button))
                ActionMode.RULES ->
                    actionButtonText.accept(l10NResourcesOverall.getString(R.string.memento_rules_button))
            }
        }).untilDetach()

        // throttleFirst passes the first wish and drops any others in the next 500 ms; for
        // example, taps at 0 ms and 300 ms give one action. Wish handling stops on detach, while
        // the FinishGame request is kept until destroy.
        wishes
            .throttleFirst(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .doOnNext { wish ->
                when (wish) {
                    // Setting RULES triggers the reload in onFirstViewAttach's repeatWhen, which
                    // restores the unshuffled grid with pictures.
                    Wish.RestartGame -> {
                        eventsLogger.trackEvent(MementoAnalyticsEvent.Game.Matched.RetryTapped(gameId = gameId))
                        actionMode.accept(ActionMode.RULES)
                        carouselVisibility.accept(false)
                    }

                    Wish.ShowRules -> {
                        eventsLogger.trackEvent(MementoAnalyticsEvent.Game.Start.RulesTapped(gameId = gameId))
                        showRules(MementoAnalyticsEvent.Rules.Visited.Source.USER)
                    }
                    Wish.FinishGame -> {
                        // Builds a map from exerciseId to mistakesCount for the upload; if two
                        // grid items share an exerciseId, the later item's count overwrites the
                        // earlier one.
                        mementoInteractor
                            .finishGame(gameId, hashMapOf<String, Int>().apply {
                                gridItems.value!!.associateTo(this) { it.exerciseId to it.mistakesCount }
                            })
                            .doOnSubscribe { showProgressCommand.accept(true) }
                            .doOnEvent { _, _ -> showProgressCommand.accept(false) }
                            .doOnError {
                                eventsLogger.trackEvent(MementoAnalyticsEvent.Results.SendError(gameId = gameId,
                                errorCode = errorHandler.getCodeByError(it),
                                errorDomain = it.message)
                                ) }
                            .retryWhen {
                                it.flatMapMaybe {
                                    errorDialogControl
                                        .showForResult(errorHandler.getMessageByError(it))
                                        .doOnSuccess {
                                            eventsLogger.trackEvent(MementoAnalyticsEvent.Results.SendRetried(gameId))
                                        }
                                }
                            }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(
                                onError = Timber::e,
                                onSuccess = { reward ->
                                    eventsLogger.trackEvent(MementoAnalyticsEvent.Results.Sent(gameId))
                                    viewState.showResult(
                                        gameId,
                                        reward,
                                        hashMapOf<String, Int>().apply {
                                            // Unlike the upload map, the map passed to showResult
                                            // is keyed by grid item id.
                                            gridItems.value!!.associateTo(this) { it.id to it.mistakesCount }
                                        }
                                    )
                                }
                            )
                            .untilDestroy()
                    }

                    Wish.StartGame -> {
                        eventsLogger.trackEvent(MementoAnalyticsEvent.Game.Start.StartTapped(gameId = gameId))

                        // Shuffles the grid and hides every picture, so the player has to match
                        // from memory.
                        gridItems.accept(gridItems.value!!
                            .shuffled()
                            .map { it.copy(showPicture = false) }
                        )

                        carouselVisibility.accept(true)
                        // Switching to RESTART changes the button to the retry label; a later
                        // RestartGame sets RULES again.
                        actionMode.accept(ActionMode.RESTART)

                        eventsLogger.trackEvent(MementoAnalyticsEvent.Game.Matched.Visited(gameId = gameId))
                    }
                }
            }
            .subscribeBy(onError = Timber::e)
            .untilDetach()
    }

    /**
     * Before the first load, the relays hold no value, so the helper sees empty lists instead of
     * null.
     */
    override val sourceItems: List<CarouselAdapterItem>
        get() = carouselItems.value ?: emptyList()

    override val targetItems: List<GridAdapterItem>
        get() = gridItems.value ?: emptyList()

    /**
     * The helper writes back whole updated lists; the attachView subscriptions then push them to
     * the view.
     */
    override fun consumeSourceItems(items: List<CarouselAdapterItem>) {
        carouselItems.accept(items)
    }

    override fun consumeTargetItems(items: List<GridAdapterItem>) {
        gridItems.accept(items)
    }

    /**
     * Routes the end of the game through the wish relay, so the 500 ms throttle and the FinishGame
     * handling also apply here.
     */
    override fun finish() {
        wishes.accept(Wish.FinishGame)
    }

    private fun showRules(source: MementoAnalyticsEvent.Rules.Visited.Source) {
        viewState.showRules(gameId, source)
    }

    /**
     * Actions the view and the drag helper can request; each is a singleton, so the when above
     * matches on identity.
     */
    sealed class Wish {
        object StartGame : Wish()
        object FinishGame : Wish()
        object ShowRules : Wish()
        object RestartGame : Wish()
    }

    /**
     * Reads the current mode without subscribing.
     */
    val actionModeValue: ActionMode?
        get() = actionMode.getValue()


    /**
     * These helper callbacks only log analytics and do not change game state.
     */
    override fun onCorrectAnswer() {
        eventsLogger.trackEvent(MementoAnalyticsEvent.Game.Matched.CorrectAnswer(gameId = gameId))
    }

    override fun onIncorrectAnswer() {
        eventsLogger.trackEvent(MementoAnalyticsEvent.Game.Matched.WrongAnswer(gameId = gameId))
    }

    override fun allMatched() {
        eventsLogger.trackEvent(MementoAnalyticsEvent.Game.Matched.AllMatched(gameId = gameId))
    }

}
