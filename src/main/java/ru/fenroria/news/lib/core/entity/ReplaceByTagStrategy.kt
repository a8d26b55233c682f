/*
 * A Moxy state strategy that keeps at most one command per tag in the view state. Before a command
 * applies, every stored command with an equal tag is removed and the incoming command is appended
 * last. Nothing changes after apply.
 */
package ru.fenroria.news.lib.core.entity

import moxy.MvpView
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.StateStrategy

class ReplaceByTagStrategy : StateStrategy {
    override fun <View : MvpView?> beforeApply(
        currentState: MutableList<ViewCommand<View>>,
        incomingCommand: ViewCommand<View>
    ) {
        val iterator = currentState.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().tag == incomingCommand.tag) {
                iterator.remove()
            }
        }
        currentState.add(incomingCommand)
    }

    override fun <View : MvpView?> afterApply(
        currentState: MutableList<ViewCommand<View>>,
        incomingCommand: ViewCommand<View>
    ) {
        // nothing to do
    }
}
