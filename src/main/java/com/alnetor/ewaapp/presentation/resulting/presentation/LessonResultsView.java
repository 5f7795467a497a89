/*
 * Declares what the lesson-results screen can be told to do, and the StateStrategyType on each
 * method chooses how its call is kept in the Moxy view state. AddToEndSingleStrategy covers the
 * list, the update position and the ad setup, which a reattached view must see again. SkipStrategy
 * covers one-off pop-ups, navigation and ad playback.
 */
package com.alnetor.ewaapp.presentation.resulting.presentation;

import com.alnetor.recyclerview.IListItem;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface LessonResultsView extends MvpView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setItems(List<IListItem> resultingItems);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void updateUi(int position);

    @StateStrategyType(SkipStrategy.class)
    void showPleaseRatePopUp(boolean isLastLesson);

    @StateStrategyType(SkipStrategy.class)
    void goToNextLesson(String courseId, String lessonId);

    @StateStrategyType(SkipStrategy.class)
    void goToMainActivity(String courseId);

    @StateStrategyType(SkipStrategy.class)
    void showSubscription(boolean isThereSales);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void initAdRouter(boolean isFree, int position);

    @StateStrategyType(SkipStrategy.class)
    void watchAd(String verificationParam);

    @StateStrategyType(SkipStrategy.class)
    void showContentOrAdDialog();
}
