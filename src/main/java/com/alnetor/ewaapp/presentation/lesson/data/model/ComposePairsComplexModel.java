/*
 * Runs a pair-matching round between a left column of origins and a right column of translations,
 * with items linked by a shared id. The user selects one item and then an item on the other side.
 * A match marks both CORRECT, and a mismatch reports a mistake. Hints reveal a partner at the cost
 * of a mistake. Each action locks input for a set time through mIsUiBlocked. Every visible change,
 * the mistakes, audio playback and completion go out through DataCallback.
 */
package com.alnetor.ewaapp.presentation.lesson.data.model;

import android.os.CountDownTimer;

import androidx.core.util.Pair;

import com.alnetor.ewaapp.presentation.lesson.data.validator.StringUtils;

import java.util.ArrayList;
import java.util.List;

import static com.alnetor.ewaapp.presentation.lesson.data.model.ComposePairItemState.CORRECT;
import static com.alnetor.ewaapp.presentation.lesson.data.model.ComposePairItemState.HINT;
import static com.alnetor.ewaapp.presentation.lesson.data.model.ComposePairItemState.INITIAL;
import static com.alnetor.ewaapp.presentation.lesson.data.model.ComposePairItemState.PRESSED;
import static com.alnetor.ewaapp.presentation.lesson.data.model.ComposePairItemState.WRONG;

@SuppressWarnings("unused")
public class ComposePairsComplexModel {

    /**
     * Durations in milliseconds during which input is ignored: 600 after a wrong pair, 300 + 100 =
     * 400 after a correct pair, 100 after a first selection and 1000 after a hint.
     */
    public static final int WRONG_ANSWER_TIME_MILLIS = 600;
    public static final int CORRECT_ANSWER_TIME_MILLIS = 300;
    public static final int CORRECT_ANSWER_TIME_COOL_DOWN_MILLIS = 100;
    public static final int HINT_TIME_MILLIS = 1000;

    private final List<ComposePairVisibleItem> mLeftList;
    private final List<ComposePairVisibleItem> mRightList;
    private final DataCallback mDataCallback;
    /**
     * The item selected first in the current attempt, or null when no attempt is open.
     */
    private ComposePairVisibleItem mFirstOfPairItem;
    /**
     * While this is true, clicks and hints are dropped; blockUi sets it and its timer clears it.
     */
    private boolean mIsUiBlocked;

    public ComposePairsComplexModel(List<Pair<String, String>> showingQueueList,
                                    List<ComposePairUiModel> uiDataList,
                                    DataCallback dataCallback) {
        mDataCallback = dataCallback;
        mLeftList = new ArrayList<>();
        mRightList = new ArrayList<>();
        fillLists(showingQueueList, uiDataList);
    }

    public List<ComposePairVisibleItem> getLeftList() {
        return mLeftList;
    }

    public List<ComposePairVisibleItem> getRightList() {
        return mRightList;
    }

    public void onHintClicked() {
        if (!mIsUiBlocked) {
            onHintClickedInternal();
        }
    }

    /**
     * Hints only while each side still has an initial item, so a finished board gives no hint and
     * no mistake.
     */
    private void onHintClickedInternal() {
        if (isTherePairInitialState()) {
            if (mFirstOfPairItem == null) {
                showRandomPair();
            } else {
                showThePairOfFirstItem();
            }
        }
    }

    /**
     * Picks the first initial item on the left and its same-id partner on the right, without
     * checking the partner's state. Both are marked HINT only through the callback, so their own
     * state stays INITIAL, and the hint counts as a mistake.
     */
    private void showRandomPair() {
        ComposePairVisibleItem composePairVisibleItemLeft = null;
        for (ComposePairVisibleItem item : mLeftList) {
            if (item.getState() == INITIAL) {
                composePairVisibleItemLeft = item;
                break;
            }
        }

        ComposePairVisibleItem composePairVisibleItemRight = null;
        if (composePairVisibleItemLeft != null) {
            for (ComposePairVisibleItem item : mRightList) {
                if (item.getId().equals(composePairVisibleItemLeft.getId())) {
                    composePairVisibleItemRight = item;
                    break;
                }
            }
        }

        if (composePairVisibleItemLeft != null && composePairVisibleItemRight != null) {
            mDataCallback.setState(composePairVisibleItemLeft, HINT);
            mDataCallback.setState(composePairVisibleItemRight, HINT);
            mDataCallback.makeMistake();
            blockUi(HINT_TIME_MILLIS);
        }
    }

    /**
     * With a selection open, this hints the selected item's counterpart on the opposite side,
     * found by id. It also counts a mistake and locks input for a second.
     */
    private void showThePairOfFirstItem() {
        ComposePairVisibleItem showingItem = null;

        if (mFirstOfPairItem.getLeft()) {
            for (ComposePairVisibleItem item : mRightList) {
                if (mFirstOfPairItem.getId().equals(item.getId())) {
                    showingItem = item;
                    break;
                }
            }
        } else {
            for (ComposePairVisibleItem item : mLeftList) {
                if (mFirstOfPairItem.getId().equals(item.getId())) {
                    showingItem = item;
                    break;
                }
            }
        }

        if (showingItem != null) {
            mDataCallback.setState(showingItem, HINT);
            mDataCallback.makeMistake();
            blockUi(HINT_TIME_MILLIS);
        }
    }

    /**
     * The timer ticks every half duration, but only onFinish does anything, clearing the flag
     * after the full time.
     */
    private void blockUi(int transitionTimeMillis) {
        mIsUiBlocked = true;
        new CountDownTimer(transitionTimeMillis, transitionTimeMillis / 2) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                mIsUiBlocked = false;
            }
        }.start();
    }

    private boolean isTherePairInitialState() {
        return findInitialStateItem(mLeftList) && findInitialStateItem(mRightList);
    }

    private boolean findInitialStateItem(List<ComposePairVisibleItem> list) {
        for (ComposePairVisibleItem item : list) {
            if (item.getState() == INITIAL) {
                return true;
            }
        }
        return false;
    }

    public void onItemClicked(ComposePairVisibleItem pairItem) {
        if (!mIsUiBlocked) {
            onItemClickedInternal(pairItem);
        }
    }

    /**
     * Only INITIAL items react. The first one opens an attempt: it is stored, marked PRESSED both
     * locally and through the callback, and input pauses for 100 ms. A second one is compared
     * against the stored item.
     */
    private void onItemClickedInternal(ComposePairVisibleItem pairItem) {
        if (pairItem.getState() == INITIAL) {
            if (mFirstOfPairItem == null) {
                mFirstOfPairItem = pairItem;
                pairItem.setState(PRESSED);
                mDataCallback.setState(pairItem, PRESSED);
                blockUi(CORRECT_ANSWER_TIME_COOL_DOWN_MILLIS);
            } else {
                compareItems(mFirstOfPairItem, pairItem);
            }
        }
    }

    /**
     * Nothing happens unless the first item is PRESSED, the second is INITIAL and the two are on
     * opposite sides, so a second click on the same side leaves the first selected. The pair is
     * correct when the ids are equal.
     */
    private void compareItems(ComposePairVisibleItem firstItem, ComposePairVisibleItem secondItem) {
        if (firstItem.getState() == PRESSED
                && secondItem.getState() == INITIAL
                && firstItem.getLeft() != secondItem.getLeft()) {
            boolean isCorrect = firstItem.getId().equals(secondItem.getId());
            int state = isCorrect ? CORRECT : WRONG;

            mDataCallback.setState(firstItem, state);
            mDataCallback.setState(secondItem, state);

            blockUi(isCorrect
                    ? CORRECT_ANSWER_TIME_MILLIS + CORRECT_ANSWER_TIME_COOL_DOWN_MILLIS
                    : WRONG_ANSWER_TIME_MILLIS);

            // A wrong pair only reports a mistake. A correct pair marks that id CORRECT locally
            // before checking whether any pair remains, so the pair just matched is not counted.
            if (state == WRONG) {
                mDataCallback.makeMistake();
            } else {
                setItemStateCorrect(firstItem.getId());
                final boolean isNextItem = isTherePairInitialState();
                // With a voice URL, the audio callback is told whether this was the last pair, and
                // finishExercise is not called here. Without one, the exercise finishes directly
                // when nothing remains.
                if (!StringUtils.isEmpty(firstItem.getVoiceUrl())) {
                    mDataCallback.playAudio(firstItem.getVoiceUrl(), !isNextItem);
                } else if (!isNextItem) {
                    mDataCallback.finishExercise();
                }
            }

            // Closes the attempt whether it was right or wrong, so the next click starts a new
            // pair.
            mFirstOfPairItem = null;
        }
    }

    private void setItemStateCorrect(String id) {
        setItemState(id, mLeftList);
        setItemState(id, mRightList);
    }

    /**
     * Changes only the first item with that id in the list.
     */
    private void setItemState(String id, List<ComposePairVisibleItem> list) {
        for (ComposePairVisibleItem item : list) {
            if (item.getId().equals(id)) {
                item.setState(CORRECT);
                return;
            }
        }
    }

    /**
     * Left items come from the first element of each queued pair and right items from the second.
     * Each is looked up by id in the ui data and gets its index in the queue as its position. For
     * example, the queue [(a,b),(b,a)] gives left a,b with their origins and right b,a with their
     * translations, at positions 0 and 1.
     */
    private void fillLists(List<Pair<String, String>> showingQueueList,
                           List<ComposePairUiModel> uiDataList) {
        List<String> originList = new ArrayList<>();
        List<String> translationList = new ArrayList<>();
        for (Pair<String, String> pair : showingQueueList) {
            originList.add(pair.first);
            translationList.add(pair.second);
        }

        for (int i = 0; i < originList.size(); i++) {
            mLeftList.add(getLeftItem(originList.get(i), uiDataList, i));
        }

        for (int i = 0; i < translationList.size(); i++) {
            mRightList.add(getRightItem(translationList.get(i), uiDataList, i));
        }
    }

    /**
     * Returns null when no ui model has the id; otherwise it builds a right-side item showing the
     * translation.
     */
    private ComposePairVisibleItem getRightItem(String id,
                                                List<ComposePairUiModel> uiDataList,
                                                int position) {
        ComposePairVisibleItem result = null;
        for (ComposePairUiModel item : uiDataList) {
            if (id.equals(item.getId())) {
                result = new ComposePairVisibleItem(id,
                        item.getTranslation(),
                        position,
                        false,
                        INITIAL,
                        item.getAudioUrl());
                break;
            }
        }
        return result;
    }

    /**
     * Returns null when no ui model has the id; otherwise it builds a left-side item showing the
     * origin.
     */
    private ComposePairVisibleItem getLeftItem(String id,
                                               List<ComposePairUiModel> uiDataList,
                                               int position) {
        ComposePairVisibleItem result = null;
        for (ComposePairUiModel item : uiDataList) {
            if (id.equals(item.getId())) {
                result = new ComposePairVisibleItem(id,
                        item.getOrigin(),
                        position,
                        true,
                        INITIAL,
                        item.getAudioUrl());
                break;
            }
        }
        return result;
    }

    /**
     * finishExercise is called directly only when the matched pair has no audio; otherwise
     * playAudio's flag says whether the round ended.
     */
    public interface DataCallback {
        void setState(ComposePairVisibleItem item,
                      @ComposePairItemState int state);

        void finishExercise();

        void makeMistake();

        void playAudio(String audioUrl, boolean isExerciseFinished);
    }
}
