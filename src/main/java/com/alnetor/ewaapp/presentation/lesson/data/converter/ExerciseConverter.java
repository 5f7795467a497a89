/*
 * Maps raw ExerciseItem records into typed Exercise models for a lesson, keeping input order and
 * dropping any record that fails validation or has an unknown type. For each item, the type string
 * selects a validator from the validator factory. If the item passes, the matching Exercise
 * subclass is built with the item's id and lesson id, and usually its media, content and
 * difficulty. composeWord is the only case that also consults the user interactor: the active
 * profile decides between English simple or complex classes and a shared non-English class tagged
 * with the subtype. Rejected items are only logged, so callers get a shorter list rather than an
 * error.
 */
package com.alnetor.ewaapp.presentation.lesson.data.converter;

import com.alnetor.ewa_core.utils.SupportedLanguages;
import com.alnetor.ewaapp.domain.interactors.UserInteractor;
import com.alnetor.ewaapp.presentation.lesson.data.entity.ContentItem;
import com.alnetor.ewaapp.presentation.lesson.data.entity.ExerciseItem;
import com.alnetor.ewaapp.presentation.lesson.data.entity.MediaItem;
import com.alnetor.ewaapp.presentation.lesson.data.model.ChooseByImageExercise;
import com.alnetor.ewaapp.presentation.lesson.data.model.ChooseByTextExercise;
import com.alnetor.ewaapp.presentation.lesson.data.model.ChooseByVideoExercise;
import com.alnetor.ewaapp.presentation.lesson.data.model.ComposeNonEnglishWordExercise;
import com.alnetor.ewaapp.presentation.lesson.data.model.ComposePairsExercise;
import com.alnetor.ewaapp.presentation.lesson.data.model.ComposePhraseByTextExercise;
import com.alnetor.ewaapp.presentation.lesson.data.model.ComposePhraseByVideoExercise;
import com.alnetor.ewaapp.presentation.lesson.data.model.ComposeWordComplexExercise;
import com.alnetor.ewaapp.presentation.lesson.data.model.ComposeWordSimpleExercise;
import com.alnetor.ewaapp.presentation.lesson.data.model.DialogExercise;
import com.alnetor.ewaapp.presentation.lesson.data.model.Exercise;
import com.alnetor.ewaapp.presentation.lesson.data.model.ExplainExercise;
import com.alnetor.ewaapp.presentation.lesson.data.model.ExplainWordExercise;
import com.alnetor.ewaapp.presentation.lesson.data.model.ListenWordExercise;
import com.alnetor.ewaapp.presentation.lesson.data.model.SpeechExercise;
import com.alnetor.ewaapp.presentation.lesson.data.validator.IExerciseValidatorFactory;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Keeps no state besides its two final collaborators, so one instance can convert many lists, and
 * each call builds a new result list.
 */
public final class ExerciseConverter implements Converter<List<Exercise>, List<ExerciseItem>> {

    /**
     * Queried by key for every item; the keys equal the type strings, except for composeWord,
     * which uses compose_word_simple_type and compose_word_complex_type.
     */
    private final IExerciseValidatorFactory validatorFactory;
    /**
     * Read only for composeWord items, once per such item, to get the current user's active
     * profile.
     */
    private final UserInteractor userInteractor;

    public ExerciseConverter(IExerciseValidatorFactory validatorFactory, UserInteractor userInteractor) {
        this.validatorFactory = validatorFactory;
        this.userInteractor = userInteractor;
    }

    /**
     * Iterates data once: an empty list yields an empty result, and a null list throws
     * NullPointerException at the loop. For example, items of types explain (valid), quiz and
     * speechExercise (invalid) give a one-element list holding the ExplainExercise.
     */
    @Override
    public List<Exercise> convert(List<ExerciseItem> data) {
        List<Exercise> exerciseList = new ArrayList<>();
        // Holds only the most recently added exercise; each branch assigns it just before adding.
        Exercise entry;

        for (ExerciseItem item : data) {
            MediaItem media;
            ContentItem content;
            // These getters run for every item before the switch, even for items that are later
            // skipped.
            String id = item.getExId();
            String lessonId = item.getExLessonId();
            // Difficulty is copied as-is to every created exercise, with no range check here.
            int dif = item.getDifficulty();
            String type = item.getType();

            // Media and content reach the exercise setters exactly as read, with no null check in
            // this class.
            media = item.getMedia();
            content = item.getContent();

            // Type strings are matched exactly and case-sensitively; a null type makes the String
            // switch throw NullPointerException, which ends the whole conversion.
            switch (type) {
                case "explain":
                    // The validator is fetched with the same key as the case label; if it rejects
                    // the item, nothing is added and the loop moves to the next item.
                    if (validatorFactory.getValidator("explain").isValid(item)) {
                        ExplainExercise exercise = new ExplainExercise(id, lessonId);
                        exercise.setMediaItem(media);
                        exercise.setContentItem(content);
                        exercise.setDifficulty(dif);
                        entry = exercise;
                        exerciseList.add(entry);
                    } else {
                        Timber.e("ExerciseConverter, convert. Exercise is not valid " + item.toString());
                    }
                    break;

                // Like the other single-validator cases: validate, construct with id and lesson
                // id, set media, content and difficulty, then append.
                case "chooseAnswerByText":
                    if (validatorFactory.getValidator("chooseAnswerByText").isValid(item)) {
                        ChooseByTextExercise exercise = new ChooseByTextExercise(id, lessonId);
                        exercise.setMediaItem(media);
                        exercise.setContentItem(content);
                        exercise.setDifficulty(dif);
                        entry = exercise;
                        exerciseList.add(entry);
                    } else {
                        Timber.e("ExerciseConverter, convert. Exercise is not valid " + item.toString());
                    }
                    break;

                case "chooseByVideo":
                    if (validatorFactory.getValidator("chooseByVideo").isValid(item)) {
                        ChooseByVideoExercise exercise = new ChooseByVideoExercise(id, lessonId);
                        exercise.setMediaItem(media);
                        exercise.setContentItem(content);
                        exercise.setDifficulty(dif);
                        entry = exercise;
                        exerciseList.add(entry);
                    } else {
                        Timber.e("ExerciseConverter, convert. Exercise is not valid " + item.toString());
                    }
                    break;

                case "chooseByImage":
                    if (validatorFactory.getValidator("chooseByImage").isValid(item)) {
                        ChooseByImageExercise exercise = new ChooseByImageExercise(id, lessonId);
                        exercise.setMediaItem(media);
                        exercise.setContentItem(content);
                        exercise.setDifficulty(dif);
                        entry = exercise;
                        exerciseList.add(entry);
                    } else {
                        Timber.e("ExerciseConverter, convert. Exercise is not valid " + item.toString());
                    }
                    break;

                case "composeWord":
                    // Compares the user's active profile with the English language code, and any
                    // other profile takes the non-English branch. getUser and getActiveProfile
                    // must return non-null values, or this line throws NullPointerException.
                    if (userInteractor.getUser().getActiveProfile().equals(SupportedLanguages.EN.getCode())) {
                        // Simple is tried first, so an item that both validators accept becomes a
                        // ComposeWordSimpleExercise; complex is checked only after simple rejects
                        // it.
                        if (validatorFactory.getValidator("compose_word_simple_type").isValid(item)) {
                            ComposeWordSimpleExercise exercise = new ComposeWordSimpleExercise(id, lessonId);
                            exercise.setMediaItem(media);
                            exercise.setContentItem(content);
                            exercise.setDifficulty(dif);
                            entry = exercise;
                            exerciseList.add(entry);
                        } else if (validatorFactory.getValidator("compose_word_complex_type").isValid(item)) {
                            ComposeWordComplexExercise exercise = new ComposeWordComplexExercise(id, lessonId);
                            exercise.setMediaItem(media);
                            exercise.setContentItem(content);
                            exercise.setDifficulty(dif);
                            entry = exercise;
                            exerciseList.add(entry);
                        } else {
                            // Logs with a Timber format argument, while most other branches
                            // concatenate the message; both forms include the item's toString.
                            Timber.e("ExerciseConverter, convert. Exercise is not valid %s", item.toString());
                        }
                    } else {
                        // Uses the same validator order as the English branch, but both outcomes
                        // create ComposeNonEnglishWordExercise and differ only in the subtype key
                        // passed as its third argument.
                        if (validatorFactory.getValidator("compose_word_simple_type").isValid(item)) {
                            ComposeNonEnglishWordExercise exercise = new ComposeNonEnglishWordExercise(id, lessonId,
                                    "compose_word_simple_type");
                            exercise.setMediaItem(media);
                            exercise.setContentItem(content);
                            exercise.setDifficulty(dif);
                            entry = exercise;
                            exerciseList.add(entry);
                        } else if (validatorFactory.getValidator("compose_word_complex_type").isValid(item)) {
                            ComposeNonEnglishWordExercise exercise = new ComposeNonEnglishWordExercise(id, lessonId,
                                    "compose_word_complex_type");
                            exercise.setMediaItem(media);
                            exercise.setContentItem(content);
                            exercise.setDifficulty(dif);
                            entry = exercise;
                            exerciseList.add(entry);
                        } else {
                            Timber.e("ExerciseConverter, convert. Exercise is not valid %s", item.toString());
                        }
                    }

                    break;

                case "composePhraseByText":
                    if (validatorFactory.getValidator("composePhraseByText").isValid(item)) {
                        ComposePhraseByTextExercise exercise = new ComposePhraseByTextExercise(id, lessonId);
                        exercise.setMediaItem(media);
                        exercise.setContentItem(content);
                        exercise.setDifficulty(dif);
                        entry = exercise;
                        exerciseList.add(entry);
                    } else {
                        Timber.e("ExerciseConverter, convert. Exercise is not valid " + item.toString());
                    }
                    break;

                case "composePhraseByVideo":
                    if (validatorFactory.getValidator("composePhraseByVideo").isValid(item)) {
                        ComposePhraseByVideoExercise exercise = new ComposePhraseByVideoExercise(id, lessonId);
                        exercise.setMediaItem(media);
                        exercise.setContentItem(content);
                        exercise.setDifficulty(dif);
                        entry = exercise;
                        exerciseList.add(entry);
                    } else {
                        Timber.e("ExerciseConverter, convert. Exercise is not valid " + item.toString());
                    }
                    break;

                case "dialog":
                    if (validatorFactory.getValidator("dialog").isValid(item)) {
                        DialogExercise exercise = new DialogExercise(id, lessonId);
                        exercise.setMediaItem(media);
                        exercise.setContentItem(content);
                        exercise.setDifficulty(dif);
                        entry = exercise;
                        exerciseList.add(entry);
                    } else {
                        Timber.e("ExerciseConverter, convert. Exercise is not valid " + item.toString());
                    }
                    break;

                case "composePairs":
                    if (validatorFactory.getValidator("composePairs").isValid(item)) {
                        ComposePairsExercise exercise = new ComposePairsExercise(id, lessonId);
                        exercise.setContentItem(content);
                        exercise.setMediaItem(media);
                        // Only this type also copies the item's words map onto the exercise.
                        exercise.setWordsMap(item.getWords());
                        exercise.setDifficulty(dif);
                        entry = exercise;
                        exerciseList.add(entry);
                    } else {
                        Timber.e("ExerciseConverter, convert. Exercise is not valid " + item.toString());
                    }
                    break;

                case "listenWord":
                    if (validatorFactory.getValidator("listenWord").isValid(item)) {
                        ListenWordExercise exercise = new ListenWordExercise(id, lessonId);
                        exercise.setMediaItem(media);
                        exercise.setContentItem(content);
                        exercise.setDifficulty(dif);
                        entry = exercise;
                        exerciseList.add(entry);
                    } else {
                        Timber.e("ExerciseConverter, convert. Exercise is not valid " + item.toString());
                    }
                    break;

                case "explainWord":
                    if (validatorFactory.getValidator("explainWord").isValid(item)) {
                        ExplainWordExercise exercise = new ExplainWordExercise(id, lessonId);
                        exercise.setMediaItem(media);
                        // Takes the item's word instead of its content, so no content item is set
                        // on an ExplainWordExercise here.
                        exercise.setWordItem(item.getWord());
                        exercise.setDifficulty(dif);
                        entry = exercise;
                        exerciseList.add(entry);
                    } else {
                        Timber.e("ExerciseConverter, convert. Exercise is not valid " + item.toString());
                    }
                    break;

                case "speechExercise":
                    // Unlike the other cases, a rejected speech item is dropped without any log
                    // entry.
                    if (validatorFactory.getValidator("speechExercise").isValid(item)) {
                        SpeechExercise exercise = new SpeechExercise(id, lessonId);
                        exercise.setMediaItem(media);
                        exercise.setContentItem(content);
                        exercise.setDifficulty(dif);
                        entry = exercise;
                        exerciseList.add(entry);
                    }
                    break;

                // Unknown type strings, including any spelled differently from the labels above,
                // are logged and skipped rather than failing the conversion.
                default:
                    Timber.e("ExerciseConverter, convert. UnknownType" + item.getType());
                    break;
            }
        }

        // Holds only items that passed validation, in input order, and may be empty even when data
        // is not.
        return exerciseList;
    }
}
