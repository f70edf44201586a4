/*
 * Evaluates one event-engine condition on how many times something occurred, using the count that
 * an OccurrenceEvaluation reports for this module's row. The count is sorted against the
 * configured value into a ComparisonResult. The chosen comparison turns that result into a
 * boolean, and the rule then folds it into the returned EvaluationResult. The defaults passed to
 * getOrDefault are EQUAL_OR_GREATER_THAN and AND.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Comparison
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ComparisonResult
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.DefaultEventModule
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.EvaluationResult
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Rule
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.evaluation.EvaluationData
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.evaluation.OccurrenceEvaluation

internal class OccurrenceModule(
        override val value: Int,
        override val comparison: Comparison,
        override val rule: Rule,
        override val rowNumber: Int
) : DefaultEventModule<Int> {
    override val extras: Map<String, String> = emptyMap()
    override val type: ModuleType = ModuleType.OCCURRENCE

    override fun defaultComparison() = Comparison.EQUAL_OR_GREATER_THAN

    override fun defaultRule() = Rule.AND

    override suspend fun evaluate(evaluationData: EvaluationData): EvaluationResult {
        // Any other EvaluationData subtype is not skipped: it still goes through applyRule, with
        // false as the condition outcome.
        when (evaluationData) {
            // The module needs the correct EvaluationData instance to evaluate properly.
            is OccurrenceEvaluation -> {
                val occurrence = evaluationData.getOccurrence(rowNumber)
                // Three-way sort: with value 3, a count of 3 gives EQUAL, 5 gives GREATER and 2
                // gives LOWER.
                val compResult =
                        when {
                            occurrence == value -> ComparisonResult.EQUAL
                            occurrence > value -> ComparisonResult.GREATER
                            else -> ComparisonResult.LOWER
                        }
                // The comparison is applied first, and its boolean is then handed to applyRule
                // together with the rule.
                return evaluationData
                        .applyRule(evaluationData.applyComparison(compResult, comparison.getOrDefault(defaultComparison())),
                                rule.getOrDefault(defaultRule()))!!
            }
            else -> return evaluationData.applyRule(false, rule.getOrDefault(defaultRule()))!!
        }
    }
}
