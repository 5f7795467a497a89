/*
 * Records each LessonResultsView call as a command in the Moxy view-state queue and forwards it to
 * every attached view, so that a view which attaches later can be brought up to date by replaying
 * the kept commands. Every interface method runs in the same order: build the command, let its
 * strategy update the queue through beforeApply, stop if no view is attached, call each view, then
 * call afterApply. AddToEndSingleStrategy commands keep only the latest call per method name, so
 * the items, the update position and the ad setup survive. SkipStrategy commands are never kept,
 * so pop-ups, navigation and ad playback happen only if a view is present at call time.
 */
package com.alnetor.ewaapp.presentation.resulting.presentation;

import com.alnetor.recyclerview.IListItem;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class LessonResultsView$$State extends MvpViewState<LessonResultsView> implements LessonResultsView {
  @Override
  public void setItems(List<IListItem> resultingItems) {
    SetItemsCommand setItemsCommand = new SetItemsCommand(resultingItems);
    // beforeApply runs before the attached-view check, so the command is queued even when no view
    // is attached. Under AddToEndSingleStrategy any earlier setItems command is replaced, so a
    // reattached view receives only the newest list.
    this.viewCommands.beforeApply(setItemsCommand);
    if (this.hasNotView()) return;
    for(LessonResultsView view : views) {
      view.setItems(resultingItems);
    }
    // afterApply lets the strategy adjust the queue after the views have run the call. The early
    // return above means it is not reached when no view is attached.
    this.viewCommands.afterApply(setItemsCommand);
  }

  @Override
  public void updateUi(int position) {
    UpdateUiCommand updateUiCommand = new UpdateUiCommand(position);
    this.viewCommands.beforeApply(updateUiCommand);
    if (this.hasNotView()) return;
    for(LessonResultsView view : views) {
      view.updateUi(position);
    }
    this.viewCommands.afterApply(updateUiCommand);
  }

  @Override
  public void showPleaseRatePopUp(boolean isLastLesson) {
    ShowPleaseRatePopUpCommand showPleaseRatePopUpCommand = new ShowPleaseRatePopUpCommand(isLastLesson);
    this.viewCommands.beforeApply(showPleaseRatePopUpCommand);
    // SkipStrategy stores nothing, so if no view is attached at this point the pop-up request is
    // dropped rather than shown later.
    if (this.hasNotView()) return;
    for(LessonResultsView view : views) {
      view.showPleaseRatePopUp(isLastLesson);
    }
    this.viewCommands.afterApply(showPleaseRatePopUpCommand);
  }

  @Override
  public void goToNextLesson(String courseId, String lessonId) {
    // Navigation is skipped rather than queued, so a view that attaches later is not sent to the
    // next lesson a second time.
    GoToNextLessonCommand goToNextLessonCommand = new GoToNextLessonCommand(courseId, lessonId);
    this.viewCommands.beforeApply(goToNextLessonCommand);
    if (this.hasNotView()) return;
    for(LessonResultsView view : views) {
      view.goToNextLesson(courseId, lessonId);
    }
    this.viewCommands.afterApply(goToNextLessonCommand);
  }

  @Override
  public void goToMainActivity(String courseId) {
    GoToMainActivityCommand goToMainActivityCommand = new GoToMainActivityCommand(courseId);
    this.viewCommands.beforeApply(goToMainActivityCommand);
    if (this.hasNotView()) return;
    for(LessonResultsView view : views) {
      view.goToMainActivity(courseId);
    }
    this.viewCommands.afterApply(goToMainActivityCommand);
  }

  @Override
  public void showSubscription(boolean isThereSales) {
    ShowSubscriptionCommand showSubscriptionCommand = new ShowSubscriptionCommand(isThereSales);
    this.viewCommands.beforeApply(showSubscriptionCommand);
    if (this.hasNotView()) return;
    for(LessonResultsView view : views) {
      view.showSubscription(isThereSales);
    }
    this.viewCommands.afterApply(showSubscriptionCommand);
  }

  @Override
  public void initAdRouter(boolean isFree, int position) {
    // Kept like setItems, so a view that attaches later receives only the latest isFree/position
    // pair. For example, calls with (true, 2) and then (false, 5) leave only (false, 5) in the
    // queue.
    InitAdRouterCommand initAdRouterCommand = new InitAdRouterCommand(isFree, position);
    this.viewCommands.beforeApply(initAdRouterCommand);
    if (this.hasNotView()) return;
    for(LessonResultsView view : views) {
      view.initAdRouter(isFree, position);
    }
    this.viewCommands.afterApply(initAdRouterCommand);
  }

  @Override
  public void watchAd(String verificationParam) {
    WatchAdCommand watchAdCommand = new WatchAdCommand(verificationParam);
    this.viewCommands.beforeApply(watchAdCommand);
    if (this.hasNotView()) return;
    for(LessonResultsView view : views) {
      view.watchAd(verificationParam);
    }
    this.viewCommands.afterApply(watchAdCommand);
  }

  @Override
  public void showContentOrAdDialog() {
    ShowContentOrAdDialogCommand showContentOrAdDialogCommand = new ShowContentOrAdDialogCommand();
    this.viewCommands.beforeApply(showContentOrAdDialogCommand);
    if (this.hasNotView()) return;
    for(LessonResultsView view : views) {
      view.showContentOrAdDialog();
    }
    this.viewCommands.afterApply(showContentOrAdDialogCommand);
  }

  /**
   * Each command captures the call's arguments in final fields and passes them back to the view
   * through apply when the view state replays it. The tag given to super is the method name, which
   * AddToEndSingleStrategy uses to find the earlier command to drop.
   */
  public class SetItemsCommand extends ViewCommand<LessonResultsView> {
    /**
     * Stores the caller's list reference itself, so later changes to that list are what a replayed
     * command hands to the view.
     */
    public final List<IListItem> resultingItems;

    SetItemsCommand(List<IListItem> resultingItems) {
      super("setItems", AddToEndSingleStrategy.class);
      this.resultingItems = resultingItems;
    }

    @Override
    public void apply(LessonResultsView mvpView) {
      mvpView.setItems(resultingItems);
    }
  }

  public class UpdateUiCommand extends ViewCommand<LessonResultsView> {
    public final int position;

    UpdateUiCommand(int position) {
      super("updateUi", AddToEndSingleStrategy.class);
      this.position = position;
    }

    @Override
    public void apply(LessonResultsView mvpView) {
      mvpView.updateUi(position);
    }
  }

  public class ShowPleaseRatePopUpCommand extends ViewCommand<LessonResultsView> {
    public final boolean isLastLesson;

    ShowPleaseRatePopUpCommand(boolean isLastLesson) {
      super("showPleaseRatePopUp", SkipStrategy.class);
      this.isLastLesson = isLastLesson;
    }

    @Override
    public void apply(LessonResultsView mvpView) {
      mvpView.showPleaseRatePopUp(isLastLesson);
    }
  }

  public class GoToNextLessonCommand extends ViewCommand<LessonResultsView> {
    public final String courseId;

    public final String lessonId;

    GoToNextLessonCommand(String courseId,
        String lessonId) {
      super("goToNextLesson", SkipStrategy.class);
      this.courseId = courseId;
      this.lessonId = lessonId;
    }

    @Override
    public void apply(LessonResultsView mvpView) {
      mvpView.goToNextLesson(courseId, lessonId);
    }
  }

  public class GoToMainActivityCommand extends ViewCommand<LessonResultsView> {
    public final String courseId;

    GoToMainActivityCommand(String courseId) {
      super("goToMainActivity", SkipStrategy.class);
      this.courseId = courseId;
    }

    @Override
    public void apply(LessonResultsView mvpView) {
      mvpView.goToMainActivity(courseId);
    }
  }

  public class ShowSubscriptionCommand extends ViewCommand<LessonResultsView> {
    public final boolean isThereSales;

    ShowSubscriptionCommand(boolean isThereSales) {
      super("showSubscription", SkipStrategy.class);
      this.isThereSales = isThereSales;
    }

    @Override
    public void apply(LessonResultsView mvpView) {
      mvpView.showSubscription(isThereSales);
    }
  }

  public class InitAdRouterCommand extends ViewCommand<LessonResultsView> {
    public final boolean isFree;

    public final int position;

    InitAdRouterCommand(boolean isFree,
        int position) {
      super("initAdRouter", AddToEndSingleStrategy.class);
      this.isFree = isFree;
      this.position = position;
    }

    @Override
    public void apply(LessonResultsView mvpView) {
      mvpView.initAdRouter(isFree, position);
    }
  }

  public class WatchAdCommand extends ViewCommand<LessonResultsView> {
    public final String verificationParam;

    WatchAdCommand(String verificationParam) {
      super("watchAd", SkipStrategy.class);
      this.verificationParam = verificationParam;
    }

    @Override
    public void apply(LessonResultsView mvpView) {
      mvpView.watchAd(verificationParam);
    }
  }

  /**
   * Carries no arguments, so only its tag and strategy distinguish it.
   */
  public class ShowContentOrAdDialogCommand extends ViewCommand<LessonResultsView> {
    ShowContentOrAdDialogCommand() {
      super("showContentOrAdDialog", SkipStrategy.class);
    }

    @Override
    public void apply(LessonResultsView mvpView) {
      mvpView.showContentOrAdDialog();
    }
  }
}
