/*
 * Sums every recorded duration, then converts the total to the requested unit, rounding down:
 * 35,500 ms gives 35 seconds.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.evaluation

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.TimeUnit

/**
 * The times spent, in milliseconds.
 */
internal class TimeSpentEvaluation(private val timesSpent: List<Long>) : EvaluationData() {
    fun getTotalTimeSpent(unit: TimeUnit) = unit.convert(timesSpent.sum(), TimeUnit.MILLISECONDS)
}
