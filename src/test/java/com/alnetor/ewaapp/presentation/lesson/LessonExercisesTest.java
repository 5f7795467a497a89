/*
 * Parses a two-exercise lesson with Gson and checks each item with the validator for its type.
 * Model exercises are built from the parsed parts, a wrong answer is recorded, and the pair is
 * wrapped in a SectionContainer and round-tripped through a Parcel. The second test shows that a
 * choose exercise with a single incorrect answer fails validation.
 */
package com.alnetor.ewaapp.presentation.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.alnetor.ewaapp.presentation.lesson.data.converter.SectionConverter;
import com.alnetor.ewaapp.presentation.lesson.data.entity.ExerciseItem;
import com.alnetor.ewaapp.presentation.lesson.data.entity.LessonResponse;
import com.alnetor.ewaapp.presentation.lesson.data.model.ChooseByTextExercise;
import com.alnetor.ewaapp.presentation.lesson.data.model.Exercise;
import com.alnetor.ewaapp.presentation.lesson.data.model.ExplainWordExercise;
import com.alnetor.ewaapp.presentation.lesson.data.model.SectionContainer;
import com.alnetor.ewaapp.presentation.lesson.data.validator.ExerciseValidatorFactory;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * A lesson as the server sends it is read, its exercises pass their checks, a wrong answer is
 * counted, and the lesson state survives saving.
 */
@RunWith(RobolectricTestRunner.class)
public class LessonExercisesTest {

    /**
     * An explainWord item with voice media and a word, then a chooseAnswerByText item whose text
     * marks the answer in braces and lists three incorrect answers.
     */
    private static final String LESSON = "{\"result\":{\"lesson\":{\"_id\":\"l1\",\"lessonId\":\"l1\",\"courseId\":\"c1\","
            + "\"exercises\":[{\"_id\":\"e1\",\"lessonId\":\"l1\",\"type\":\"explainWord\",\"difficulty\":1,"
            + "\"media\":{\"voice\":{\"hello\":\"a.mp3\"}},\"word\":{\"origin\":\"hello\",\"meanings\":[\"privet\"],"
            + "\"example\":{\"origin\":\"Hello!\",\"translation\":\"Privet!\"}}},"
            + "{\"_id\":\"e2\",\"lessonId\":\"l1\",\"type\":\"chooseAnswerByText\",\"difficulty\":2,"
            + "\"content\":{\"text\":\"{Hello}, friend\",\"hint\":\"Privet\",\"answers\":{\"correct\":\"Hello\","
            + "\"incorrect\":[\"Bye\",\"Thanks\",\"Morning\"]}}}]}}}";

    @Test
    public void lessonIsReadCheckedAndKeepsItsMistakes() {
        LessonResponse response = new Gson().fromJson(LESSON, LessonResponse.class);
        List<ExerciseItem> items = response.getResult().getLesson().getExercises();
        ExerciseValidatorFactory validators = new ExerciseValidatorFactory();
        // The assert message is the item's type, so a failure names the exercise kind.
        for (ExerciseItem item : items) {
            assertTrue(item.getType(), validators.getValidator(item.getType()).isValid(item));
        }

        // The models are built by hand from the parsed word and content, with ids matching the
        // JSON.
        ExplainWordExercise explain = new ExplainWordExercise("e1", "l1");
        explain.setWordItem(items.get(0).getWord());
        ChooseByTextExercise choose = new ChooseByTextExercise("e2", "l1");
        choose.setContentItem(items.get(1).getContent());
        assertEquals("Hello", choose.getCorrect());
        // The three incorrect answers come from the JSON's incorrect list.
        assertEquals(3, choose.getIncorrectList().size());

        // A wrong answer is counted and keeps the exercise open.
        choose.onIncorrectAnswerChosen();
        assertEquals(1, choose.getFailsCount());
        assertFalse(choose.isCompleted());

        SectionContainer container = new SectionContainer(-1,
                new SectionConverter().convert(Arrays.<Exercise>asList(explain, choose)));
        assertEquals(2, container.getExercisesCount());
        // The container is moved on once before it is saved.
        container.next();

        Parcel parcel = Parcel.obtain();
        container.writeToParcel(parcel, 0);
        // Rewinding to the start is needed; otherwise createFromParcel would read from the end of
        // the written data.
        parcel.setDataPosition(0);
        SectionContainer restored = SectionContainer.CREATOR.createFromParcel(parcel);
        // The restored container reports position 0 even after the earlier next().
        assertEquals(0, restored.getCurrentPosition());
        assertTrue(restored.hasNext());
        // Two next() calls reach the choose exercise, and its single fail survived the Parcel.
        Exercise restoredChoose = restored.next().next();
        assertEquals(1, restoredChoose.getFailsCount());
    }

    @Test
    public void exerciseWithTooFewWrongAnswersIsRejected() {
        ExerciseItem item = new Gson().fromJson("{\"_id\":\"e3\",\"type\":\"chooseAnswerByText\",\"content\":{\"text\":\"{Hi}\","
                + "\"answers\":{\"correct\":\"Hi\",\"incorrect\":[\"Bye\"]}}}", ExerciseItem.class);
        // One incorrect answer, against three in the first test, and validation fails.
        assertFalse(new ExerciseValidatorFactory().getValidator("chooseAnswerByText").isValid(item));
    }
}
