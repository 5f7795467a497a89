/*
 * Drives the avatar and name picker. On first attach it subscribes to the user stream, fills the
 * view, and keeps the chosen avatar and typed name in fields. Clicks and edits update those fields
 * and the view. Saving sends both to the interactor when the name is not blank, closes the dialog
 * either way and may open a duel game. All subscriptions share one CompositeDisposable, which is
 * cleared on destroy.
 */
package com.alnetor.ewaapp.settings.presentation.avatar

import com.alnetor.ewa_core.domain.model.Avatar
import com.alnetor.ewa_core.domain.model.AvatarUndefined
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.domain.interactors.UserInteractor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import moxy.MvpPresenter

import timber.log.Timber

class SelectAvatarPresenter(private val userInteractor: UserInteractor, private val errorHandler: ErrorHandler) :
    MvpPresenter<SelectAvatarView>() {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Replaced by each distinct stream item or by a click, and the later of the two wins.
     */
    private var selectedAvatar: Avatar = AvatarUndefined()
    private var userName: String = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Starts disabled because userName is empty until the first stream item or edit arrives.
        viewState.toggleButton(false)
        requestData()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    /**
     * Вызывается из View при клике на аватара
     * */
    fun onAvatarClicked(avatar: Avatar) {
        selectedAvatar = avatar
        viewState.selectAvatar(avatar)
    }

    /**
     * Вызывается при изменении имени пользователя
     * */
    fun onEditName(name: String) {
        // Skips an unchanged name, so the button is not toggled and the name not shown again.
        if (name != userName) {
            userName = name
            viewState.toggleButton(validateName())
            viewState.showUserName(userName)
        }
    }

    /**
     * Вызывается из View при нажатии на кнопку сохранения данных
     * */
    fun onSaveData(isStartDuels: Boolean = false) {
        // Blank or whitespace-only names are ignored silently: nothing is sent and the dialog
        // stays open.
        if(validateName()) {
            val disposable = userInteractor.changeUserNameAndAvatar(userName, selectedAvatar)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewState.closeDialog() }
                .subscribe({
                    if (isStartDuels) {
                        viewState.openDuelGame()
                    }
                }, {
                    Timber.e(it)
                    viewState.showError(errorHandler.getMessageByError(it))
                })
            compositeDisposable.add(disposable)
        }
    }

    private fun requestData() {
        // distinctUntilChanged compares whole SelectAvatarViewModel values, so user updates that
        // change neither name, avatar nor list are dropped.
        val disposable = userInteractor.getUserFlowable()
            .map { SelectAvatarViewModel(it.settings.name, it.settings.avatar, Avatar.values) }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A new stream item overwrites a clicked but unsaved avatar; the name goes through
                // onEditName so the button state follows it.
                selectedAvatar = it.selectedAvatar
                onEditName(it.selectedName)
                viewState.showAvatars(it.avatars)
                viewState.selectAvatar(selectedAvatar)
            }, {
                Timber.e(it)
                viewState.showError(errorHandler.getMessageByError(it))
            })
        compositeDisposable.add(disposable)
    }

    private fun validateName(): Boolean {
        // The same check gates both the button and saving, so the two always agree.
        return userName.isNotBlank()
    }

}
