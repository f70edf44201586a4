/*
 * Evaluates a time-spent condition, where a TimeSpentEvaluation reports total time in this
 * module's TimeUnit and that total is checked against the configured Long value. The resulting
 * ComparisonResult is turned into a boolean by the configured comparison, with LOWER_THAN passed
 * as the default. That boolean is combined through the rule, with AND as the default. Other
 * evaluation data types yield false before the rule is applied.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Comparison
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ComparisonResult
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.DefaultEventModule
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.EvaluationResult
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Rule
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.TimeUnit
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.evaluation.EvaluationData
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.evaluation.TimeSpentEvaluation

internal class TimeSpentModule(
        override val value: Long,
        override val comparison: Comparison,
        override val rule: Rule,
        override val rowNumber: Int,
        private val unit: TimeUnit
) : DefaultEventModule<Long> {
    companion object { const val TIMEUNIT = "timeunit" }

    override val type: ModuleType = ModuleType.TIME_SPENT
    /**
     * The unit is exposed through extras under the TIMEUNIT key, stored by its enum name.
     */
    override val extras: Map<String, String> = mapOf(TIMEUNIT to unit.name)

    override fun defaultComparison() = Comparison.LOWER_THAN

    override fun defaultRule() = Rule.AND

    override suspend fun evaluate(evaluationData: EvaluationData): EvaluationResult {
        val evaluation = when (evaluationData) {
                            // The module needs the correct EvaluationData instance to evaluate properly.
            is TimeSpentEvaluation -> {
                val timeSpent = evaluationData.getTotalTimeSpent(unit)
                // Only two outcomes are produced, so reaching the threshold counts as GREATER:
                // with value 30, a total of 30 or 45 gives GREATER and 29 gives LOWER.
                val compResult =
                        when {
                            timeSpent >= value -> ComparisonResult.GREATER
                            else -> ComparisonResult.LOWER
                        }
                evaluationData.applyComparison(compResult, comparison.getOrDefault(defaultComparison()))
            }
            else -> false
        }
        return evaluationData.applyRule(evaluation, rule.getOrDefault(defaultRule()))!!
    }
}
