package ru.fenroria.news.lib.authorization.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Интерфейс фрагмента для восстановления пароля
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface RestorePasswordFragmentView : MvpView {

    /**
     * Отображаем ошибку о пустом имени пользователя
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyUsernameFieldError()


    /**
     * Отображаем ошибку о невалидном имени пользователя
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showIncorrectUsernameFieldError()


    /**
     * Ошибка с сообщением "что-то пошло не так"
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSomethingWentWrong()

    /**
     * Отображаем диалог, отвечающий за то, что была отправлена ссылка для восстановления пароля
     */
    fun showEmailSent(email:String)

    /**
     * Отображаем ошибку
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(error:Throwable)

    /**
     * Отображаем загрузку
     */
    fun showLoading(loading:Boolean)


    /**
     * Отображаем неверное значение номера телефона
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showWrongNumberFieldError()
}
