/*
 * Evaluates experiments from the injected sources and, for each experiment type, decides which one
 * experiment is active and marks the rest as ignored. A call to evaluate fetches all selected
 * sources in parallel on the io scheduler. When every source was used, it cleans the storage
 * first. It then groups the experiments by type, evaluates each group and saves the results as
 * meta records. After that it runs the post action and pushes the list into a relay, whose stream
 * the call returns. Within a type, an active record already in storage wins. Otherwise each
 * experiment runs through a chain of checks, and one active experiment with the highest priority
 * is kept. The drop method clears storage and pushes an empty list to the same relay.
 */
package com.alnetor.ewaapp.experiments.domain.evaluate

import com.alnetor.ewaapp.experiments.data.database.mapping.toMeta
import com.alnetor.ewaapp.experiments.data.local.LocalExperimentsManager
import com.alnetor.ewaapp.experiments.domain.entity.Experiment
import com.alnetor.ewaapp.experiments.domain.entity.ExperimentConditionResult
import com.alnetor.ewaapp.experiments.domain.entity.LocalExperiment
import com.alnetor.ewaapp.experiments.domain.entity.RemoteExperiment
import com.alnetor.ewaapp.experiments.domain.source.ExperimentSource
import com.alnetor.ewaapp.experiments.domain.source.ExperimentSourceType
import com.alnetor.ewaapp.experiments.domain.storage.ExperimentStorage
import com.alnetor.ewaapp.experiments.domain.storage.MetaExperiment
import com.alnetor.extensions.toMaybe
import com.alnetor.extensions.toSingle
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Оценивает список экспериментов и определяет активные и игнорируемые эксперименты
 *
 * @property evaluatedExperiments [Observable] список оцененных экспериментов на активные и игнорируемые
 * */
@Singleton
class ExperimentEvaluator @Inject constructor(
    private val experimentSources: Set<@JvmSuppressWildcards ExperimentSource>,
    private val externalFactorsEvaluator: Set<@JvmSuppressWildcards ExternalFactorEvaluator>,
    private val experimentStorage: ExperimentStorage,
    private val evaluateExperimentPostAction: EvaluateExperimentPostAction,
    private val localExperimentsManager: LocalExperimentsManager
) {

    /**
     * BehaviorRelay keeps the latest list and replays it to new subscribers, and it never errors
     * or completes, so the public stream stays open across evaluate and drop calls.
     */
    private val evaluatedExperimentsSubject = BehaviorRelay.create<List<EvaluatedExperiment>>()

    /**
     * [Observable] список оцененных экспериментов на активные и игнорируемые
     * */
    val evaluatedExperiments: Observable<List<EvaluatedExperiment>> = evaluatedExperimentsSubject.serialize()

    /**
     * Оценивает эксперименты, получает из разных источников и решает активировать ли их или игнорировать
     *
     * @param availableSourceTypes список доступных источников экспериментов, если пустой, то используем все источники
     *
     * @return [Observable] список оцененных экспериментов на активные и игнорируемые
     * */
    fun evaluate(
        availableSourceTypes: List<ExperimentSourceType> = emptyList()
    ): Observable<List<EvaluatedExperiment>> =
        getAllExperimentsFromSources(availableSourceTypes)
            .doOnSubscribe {
                // Used only for logging when the returned stream is subscribed; an empty list
                // means every source is used.
                val sourcesReport = if(availableSourceTypes.isEmpty()) {
                    "all"
                } else {
                    availableSourceTypes.joinToString()
                }
                Timber.tag("experiments").i("Evaluating... Start evaluate experiments. Sources: $sourcesReport")
            }
            .doOnSuccess { experiments ->
                Timber.tag("experiments").i("Evaluating... Received experiments from sources (count ${experiments.size}): ${experiments.map { it.key }}")
            }
            .flatMap { experiments ->
                val useAllExperimentSources =
                    availableSourceTypes.isEmpty() ||
                            experimentSources
                                .filter {
                                    // Only injected sources are filtered, so extra requested types
                                    // do not matter: sources A and B with a request of [A, B, C]
                                    // give 2 == 2, which counts as all sources.
                                    it.experimentSourceType in availableSourceTypes
                                }.size == experimentSources.size
                if (useAllExperimentSources) {
                    // Storage cleanup gets the fetched list only when that list covers every
                    // source; with a subset, storage is left untouched and the list passes through
                    // unchanged.
                    experimentStorage.cleanupBeforeEvaluation(experiments)
                        .doOnSubscribe { Timber.tag("experiments").i("Evaluating... Use all experiment sources: $useAllExperimentSources -> Cleanup experiment storage") }
                        .toSingleDefault(experiments)
                } else {
                    experiments.toSingle()
                        .doOnSuccess { Timber.tag("experiments").i("Evaluating... Use all experiment sources: $useAllExperimentSources -> Skip cleanup experiment storage") }
                }
            }
            .flatMap { experiments ->
                val evaluates = experiments.groupBy { it.type }
                    .also { grouped -> Timber.tag("experiments").i("Evaluating... Grouped experiments by type: ${grouped.keys}") }
                    .map { (key: String, value: List<Experiment>) -> evaluate(key, value) }
                // With no experiments there are no groups, and zipping zero sources would produce
                // no list, so an empty list is returned directly.
                if (evaluates.isEmpty()) {
                    emptyList<EvaluatedExperiment>().toSingle()
                } else {
                    // The zipper receives untyped results, so each one is cast back to a list,
                    // anything else is dropped, and the per-type lists are flattened into one
                    // list.
                    Single.zip(
                        evaluates
                    ) { it.mapNotNull { it as? List<EvaluatedExperiment> }.flatten() }
                }
            }
            .flatMap { evaluatedExperiments ->
                val meta = evaluatedExperiments.map { it.toMeta() }
                // The meta of every evaluated experiment is saved before the post action and the
                // relay emission. A later run therefore finds these states through firstActive and
                // state.
                experimentStorage.set(meta).toSingleDefault(evaluatedExperiments)
            }.doOnSuccess { evaluatedExperiments ->
                evaluateExperimentPostAction.didEvaluate(evaluatedExperiments)
                // Log output only; sorting by the Boolean isActive puts ignored entries (false)
                // before active ones.
                evaluatedExperiments
                    .sortedBy { it.state.isActive }
                    .map { "${it.experiment.key}-${it.state.toStringState()}" }
                    .let { Timber.tag("experiments").i("Evaluating... Finish evaluating (count ${it.size}). $it") }
                // Pushing into the relay also updates anyone already subscribed to
                // evaluatedExperiments.
                evaluatedExperimentsSubject.accept(evaluatedExperiments)
            }
            .doOnError { error ->
                Timber.tag("experiments").e(error, "Evaluating... Finish evaluating with error")
            }
            .flatMapObservable {
                // The returned stream is the shared relay, so it replays this result, then any
                // later evaluate or drop result, and never completes; errors raised before this
                // step reach only this caller.
                evaluatedExperimentsSubject
            }

    /**
     * Очищает хранилище экспериментов и сбрасывает список оцененных экспериментов
     *
     * @return [Completable]
     * */
    fun drop(): Completable =
        experimentStorage.clear().doOnComplete {
            // The empty list is pushed only after clear completes, so a failed clear leaves the
            // last evaluated list in the relay.
            evaluatedExperimentsSubject.accept(listOf())
        }

    /**
     * An empty availableSourceTypes keeps every source. The results of all sources are zipped, so
     * an error from any one source fails the whole fetch. Result order follows the iteration order
     * of the set.
     */
    private fun getAllExperimentsFromSources(
        availableSourceTypes: List<ExperimentSourceType>
    ): Single<List<Experiment>> =
        experimentSources
            .filter { source ->
                availableSourceTypes.isEmpty() || source.experimentSourceType in availableSourceTypes
            }.map {
                // getExperiments is called while the list is built, but each returned Single is
                // subscribed only when the zip is subscribed.
                it.getExperiments()
            }.let { singleSources ->
                if (singleSources.isEmpty()) {
                    emptyList<Experiment>().toSingle()
                } else {
                    Single.zip(singleSources) { it.mapNotNull { it as? List<Experiment> }.flatten() }
                }
            }.subscribeOn(Schedulers.io())

    /**
     * Evaluates one type group: if storage holds an active record for the type, that record
     * decides the group; otherwise the experiments are evaluated from scratch.
     */
    private fun evaluate(
        type: String,
        experiments: List<Experiment>
    ): Single<List<EvaluatedExperiment>> =
        experimentStorage.firstActive(type)
            .flatMap { alreadyActiveMeta ->
                // an experiment of this type is already active
                evaluateWithAlreadyActive(
                    experiments = experiments,
                    alreadyActiveMeta = alreadyActiveMeta
                )
                    .toMaybe()
            }
            .switchIfEmpty(
                Single.defer {
                    // Deferred so the fresh evaluation is built only when storage has no active
                    // record for this type.
                    evaluateWithoutAlreadyActive(experiments)
                }
            )
            .doOnSubscribe { Timber.tag("experiments").i("Evaluating... type: $type, keys: ${experiments.map { it.key }}") }
            .doOnSuccess { evaluatedExperiments ->
                evaluatedExperiments
                    .map { "${it.experiment.key}-${it.state.toStringState()}" }
                    .let { Timber.tag("experiments").i("Evaluating... type: $type, evaluated: $it") }
            }

    /**
     * The stored active key stays active with its stored optionId, and every other experiment of
     * the type is ignored. Example: stored key a with option 2 and experiments a and b give a
     * active with option 2 and b ignored with OtherExperimentActive(a, 2). If a is not in the
     * list, every experiment is ignored.
     */
    private fun evaluateWithAlreadyActive(
        experiments: List<Experiment>,
        alreadyActiveMeta: MetaExperiment
    ): Single<List<EvaluatedExperiment>> {
        val type = alreadyActiveMeta.type
        val alreadyActiveKey = alreadyActiveMeta.key
        // Relies on firstActive returning a record with an active state; any other state makes the
        // !! throw here, before the Single is created.
        val active = (alreadyActiveMeta.state as? ExperimentState.ExperimentStateActive)!!

        // fromCallable delays the mapping until subscription and turns any exception into an error
        // signal.
        return Single.fromCallable {
            experiments.map { experiment ->
                if (alreadyActiveMeta.key == experiment.key) {
                    Timber.tag("experiments").i("Evaluating... type: $type, active ${experiment.key}, optionId: ${active.optionId}")
                    EvaluatedExperiment(
                        experiment = experiment,
                        state = ExperimentState.ExperimentStateActive(optionId = active.optionId)
                    )
                } else {
                    val reason = IgnoreReason.OtherExperimentActive(
                        key = alreadyActiveMeta.key,
                        optionId = active.optionId
                    )
                    Timber.tag("experiments").i("Evaluating... type: $type... ignore ${experiment.key}, reason: ${reason.description()}")
                    EvaluatedExperiment(
                        experiment = experiment,
                        state = ExperimentState.ExperimentStateIgnore(reason = reason)
                    )
                }
            }
        }
            .doOnSubscribe { Timber.tag("experiments").i("Evaluating... type: $type, found active key in storage: $alreadyActiveKey") }
    }

    /**
     * Groups come from groupBy and are never empty, so first() always has an element.
     */
    private fun evaluateWithoutAlreadyActive(experiments: List<Experiment>): Single<List<EvaluatedExperiment>> {
        val type = experiments.first().type
        // Each experiment is evaluated on its own and the results are zipped. The chosen active
        // experiment then forces every other entry, including ones already ignored for another
        // reason, into OtherExperimentActive. If no entry is active, the list is returned
        // unchanged.
        return experiments.map {
            when (it) {
                is RemoteExperiment -> evaluate(it)
                is LocalExperiment -> evaluate(it)
            }
        }.let { singlesEvaluatedExperiments ->
            Single.zip(singlesEvaluatedExperiments) { it.mapNotNull { it as? EvaluatedExperiment } }
                .map { evaluatedExperiments ->
                    val experimentToActivate = chooseActiveExperiment(evaluatedExperiments)
                        ?: return@map evaluatedExperiments
                    // chooseActiveExperiment returns only entries whose state is active, so the
                    // cast below always succeeds.
                    val key = experimentToActivate.experiment.key
                    val optionId =
                        (experimentToActivate.state as? ExperimentState.ExperimentStateActive)!!.optionId
                    Timber.tag("experiments").i("Evaluating... type: $type... active $key, optionId: $optionId")

                    evaluatedExperiments.map { evaluatedExperiment ->
                        if (evaluatedExperiment == experimentToActivate) {
                            evaluatedExperiment
                        } else {
                            val reason = IgnoreReason.OtherExperimentActive(
                                key = key,
                                optionId = optionId
                            )
                            Timber.tag("experiments").i("Evaluating... type: $type... ignore ${evaluatedExperiment.experiment.key}, reason: ${reason.description()}")
                            evaluatedExperiment.copy(state = ExperimentState.ExperimentStateIgnore(reason = reason))
                        }
                    }
                }
                .doOnSubscribe { Timber.tag("experiments").i("Evaluating... type: $type") }
        }
    }

    /**
     * Remote chain: a saved state wins, then a denial from an external factor; otherwise the
     * experiment is active with its own optionId.
     */
    private fun evaluate(experiment: RemoteExperiment): Single<EvaluatedExperiment> =
        evaluateByAlreadySaved(experiment)
            .switchIfEmpty(
                Maybe.defer { evaluateByExternalFactors(experiment) }
            )
            .switchIfEmpty(
                Single.defer {
                    // a remote experiment is active whenever it is present
                    EvaluatedExperiment(
                        experiment = experiment,
                        state = ExperimentState.ExperimentStateActive(optionId = experiment.optionId)
                    ).toSingle()
                }
            )

    /**
     * Local chain: the first source that emits decides, in this order: saved state, denial from an
     * external factor, a failed condition, and finally the group choice. A saved state therefore
     * skips conditions and group choice.
     */
    private fun evaluate(experiment: LocalExperiment): Single<EvaluatedExperiment> =
        evaluateByAlreadySaved(experiment)
            .switchIfEmpty(
                Maybe.defer { evaluateByExternalFactors(experiment) }
            )
            .switchIfEmpty(
                Maybe.defer { evaluateByConditions(experiment) }
            )
            .switchIfEmpty(
                Single.defer { evaluateByOptionId(experiment) }
            )

    /**
     * Empty when storage has no state for this key, which lets the next step in the chain run.
     */
    private fun evaluateByAlreadySaved(experiment: Experiment): Maybe<EvaluatedExperiment> =
        experimentStorage.state(experiment.key).map { experimentState ->
            EvaluatedExperiment(
                experiment = experiment,
                state = experimentState
            )
        }

    /**
     * Evaluators run in the set's iteration order and the first Deny ends the loop. Allow results
     * are ignored, and returning null from Maybe.fromCallable completes empty.
     */
    private fun evaluateByExternalFactors(experiment: Experiment): Maybe<EvaluatedExperiment> =
        Maybe.fromCallable<EvaluatedExperiment> {
            externalFactorsEvaluator.forEach { evaluator ->
                evaluator.canActivate(experiment).let { result ->
                    if (result is ExternalFactorEvaluatorResult.Deny) {
                        return@fromCallable EvaluatedExperiment(
                            experiment = experiment,
                            state = ExperimentState.ExperimentStateIgnore(
                                reason = IgnoreReason.ExternalFactor(reason = result.reason)
                            )
                        )
                    }
                }
            }
            null
        }

    /**
     * Each condition's check is mapped so that an error counts as a deny for that conditionId. The
     * first denied result ignores the experiment with DoesNotSatisfy. If there are no conditions
     * or all allow, the result is empty and the chain falls through to the group choice.
     */
    private fun evaluateByConditions(experiment: LocalExperiment): Maybe<EvaluatedExperiment> =
        Single.fromCallable {
            experiment.activationConditions.map { condition ->
                condition.isValid(experiment)
                    .onErrorReturnItem(
                        ExperimentConditionResult(
                            conditionId = condition.conditionId,
                            allow = false
                        )
                    )
            }
        }.flatMap { requestsConditions ->
            if (requestsConditions.isEmpty()) {
                // Skips the zip when there are no conditions, which would otherwise emit no list.
                emptyList<ExperimentConditionResult>().toSingle()
            } else {
                Single.zip(requestsConditions) { it.mapNotNull { it as? ExperimentConditionResult } }
            }
        }.flatMapMaybe { conditionResults ->
            conditionResults.find { result -> !result.allow }
                ?.let { invalidResultCondition ->
                    EvaluatedExperiment(
                        experiment = experiment,
                        state = ExperimentState.ExperimentStateIgnore(
                            reason = IgnoreReason.DoesNotSatisfy(
                                conditionId = invalidResultCondition.conditionId
                            )
                        )
                    ).toMaybe()
                }
                ?: Maybe.empty()
        }

    /**
     * Active only when the manager's chosen group is one of the experiment's optionIds: options
     * [1, 2] with choice 2 give active with option 2, while choice 3 or null gives
     * OutOfExperimentRange.
     */
    private fun evaluateByOptionId(experiment: LocalExperiment): Single<EvaluatedExperiment> =
        Single.fromCallable {
            localExperimentsManager.chooseExperimentGroup(experiment.experimentId)
                ?.takeIf { activeOptionId ->
                    experiment.optionId.contains(activeOptionId)
                }
                .let { activeOptionId ->
                    val state = if (activeOptionId != null) {
                        ExperimentState.ExperimentStateActive(optionId = activeOptionId)
                    } else {
                        ExperimentState.ExperimentStateIgnore(reason = IgnoreReason.OutOfExperimentRange)
                    }
                    EvaluatedExperiment(
                        experiment = experiment,
                        state = state
                    )
                }
        }

    /**
     * Short label used only in log lines.
     */
    private fun ExperimentState.toStringState() = if (isActive) "active" else "ignore"

    // picks a random one among the active experiments with the highest priority
    private fun chooseActiveExperiment(
        evaluatedExperiments: List<EvaluatedExperiment>
    ): EvaluatedExperiment? {
        // Example: active A with priority 5, B with 5 and C with 3 give a max of 5, so A or B is
        // picked at random; with no active entries the result is null.
        val activeExperiments = evaluatedExperiments.filter { it.state.isActive }
        val maxPriority = activeExperiments.map { it.experiment.priority }.maxOrNull()
            ?: return null
        return activeExperiments.filter { it.experiment.priority == maxPriority }.randomOrNull()
    }
}
