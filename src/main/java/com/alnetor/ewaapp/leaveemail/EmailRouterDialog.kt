/*
 * Picks the display strategy for LeaveEmailRouter: a UserCountBySessionShowAdStrategy keyed by
 * this class name plus tag when countBeforeDialog is positive, otherwise NeverShowAdStrategy.
 */
package com.alnetor.ewaapp.leaveemail

import android.content.Context

import com.alnetor.ewaapp.advertising.strategies.showstrategy.NeverShowAdStrategy
import com.alnetor.ewaapp.advertising.strategies.showstrategy.ShowAdStrategy
import com.alnetor.ewaapp.advertising.strategies.showstrategy.UserCountBySessionShowAdStrategy

class EmailRouterDialog (
    conditionListener: ShowLeaveEmailConditionListener,
    private val context: Context,
    private val countBeforeDialog: Int,
    private val tag: String
): LeaveEmailRouter(conditionListener) {

    override fun showLeaveEmailStrategy(): ShowAdStrategy {
        // Example: countBeforeDialog 3 passes 2 to the strategy; 0 or a negative value falls
        // through to NeverShowAdStrategy.
        if (countBeforeDialog > 0) {
            return UserCountBySessionShowAdStrategy(
                context,
                this::class.java.simpleName + tag,
                countBeforeDialog - 1
            )
        }
        return NeverShowAdStrategy()
    }
}
