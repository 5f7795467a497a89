/*
 * Implements NewFeedBackView as a Moxy view state that stands between the presenter and the
 * attached views. Each view method wraps its call in a command and hands the command to
 * viewCommands through beforeApply. It then forwards the call to every attached view and finally
 * calls afterApply. If no view is attached, the method returns right after beforeApply. The
 * strategy class passed to each command's constructor decides how the queue keeps or drops that
 * command. A command's apply replays the call on whichever view the queue gives it.
 */
package com.alnetor.ewaapp.feedback.presentation;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class NewFeedBackView$$State extends MvpViewState<NewFeedBackView> implements NewFeedBackView {

    @Override
    public void showProgress() {
        NewFeedBackView$$State.ShowProgressCommand showProgressCommand = new NewFeedBackView$$State.ShowProgressCommand();
        // beforeApply runs before the no-view check, so the queue sees the command even when
        // nothing is attached. Whether the command is kept for later depends on its strategy.
        viewCommands.beforeApply(showProgressCommand);

        // With no views attached, both the loop and afterApply are skipped.
        if (hasNotView())
            return;

        Iterator<NewFeedBackView> iterator;
        iterator = views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showProgress();
        }

        // afterApply runs only after every attached view has received the call.
        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void hideProgress() {
        NewFeedBackView$$State.HideProgressCommand hideProgressCommand = new NewFeedBackView$$State.HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView())
            return;

        Iterator<NewFeedBackView> iterator;
        iterator = views.iterator();
        while (iterator.hasNext()) {
            iterator.next().hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void finishWithSuccess() {
        NewFeedBackView$$State.FinishWithSuccessCommand finishWithSuccessCommand = new NewFeedBackView$$State.FinishWithSuccessCommand();
        viewCommands.beforeApply(finishWithSuccessCommand);

        if (hasNotView())
            return;

        Iterator<NewFeedBackView> iterator;
        iterator = views.iterator();
        while (iterator.hasNext()) {
            iterator.next().finishWithSuccess();
        }

        // For a OneExecutionStateStrategy command, afterApply removes it from the queue once the
        // views have shown it, so the success dialog is not shown again on reattach.
        viewCommands.afterApply(finishWithSuccessCommand);
    }

    @Override
    public void showError(int errorMessageResId) {
        // The int overload builds ShowErrorCommand and the String overload builds
        // ShowError1Command. Each keeps its own argument for replay.
        NewFeedBackView$$State.ShowErrorCommand showErrorCommand = new NewFeedBackView$$State.ShowErrorCommand(errorMessageResId);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView())
            return;

        Iterator<NewFeedBackView> iterator;
        iterator = views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showError(errorMessageResId);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showError(String errorMessage) {
        NewFeedBackView$$State.ShowError1Command showError1Command = new NewFeedBackView$$State.ShowError1Command(errorMessage);
        viewCommands.beforeApply(showError1Command);

        if (hasNotView())
            return;

        Iterator<NewFeedBackView> iterator;
        iterator = views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showError(errorMessage);
        }

        viewCommands.afterApply(showError1Command);
    }

    /**
     * Carries the text message of the String overload of showError. The suffix only keeps its name
     * apart from ShowErrorCommand.
     */
    public class ShowError1Command extends ViewCommand<NewFeedBackView> {
        public final String errorMessage;

        ShowError1Command(String errorMessage) {
            // The tag is the shared method name showError. The overload is told apart by the
            // command class, not by the tag.
            super("showError", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(NewFeedBackView mvpView) {
            mvpView.showError(errorMessage);
        }
    }

    public class ShowErrorCommand extends ViewCommand<NewFeedBackView> {
        /**
         * Holds the string resource id given to the int overload, and apply passes it back
         * unchanged.
         */
        public final int messageResId;

        ShowErrorCommand(int errorMessageResId) {
            super("showError", OneExecutionStateStrategy.class);
            this.messageResId = errorMessageResId;
        }

        @Override
        public void apply(NewFeedBackView mvpView) {
            mvpView.showError(messageResId);
        }
    }

    public class FinishWithSuccessCommand extends ViewCommand<NewFeedBackView> {
        FinishWithSuccessCommand() {
            super("finishWithSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NewFeedBackView mvpView) {
            mvpView.finishWithSuccess();
        }
    }

    public class HideProgressCommand extends ViewCommand<NewFeedBackView> {
        HideProgressCommand() {
            // SkipStrategy commands are never stored, so a view that attaches later sees only its
            // layout's default progress visibility.
            super("hideProgress", SkipStrategy.class);
        }

        @Override
        public void apply(NewFeedBackView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowProgressCommand extends ViewCommand<NewFeedBackView> {
        ShowProgressCommand() {
            super("showProgress", SkipStrategy.class);
        }

        @Override
        public void apply(NewFeedBackView mvpView) {
            mvpView.showProgress();
        }
    }
}
