/*
 * Base class for the data a row is evaluated against, sharing two helpers. applyComparison turns a
 * three-way outcome into whether the row's comparison is met. applyRule pairs a boolean with its
 * rule as an EvaluationResult.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.evaluation

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Comparison
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ComparisonResult
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.EvaluationResult
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Rule

internal abstract class EvaluationData {
    fun applyComparison(comparisonResult: ComparisonResult, comparison: Comparison): Boolean =
            when (comparison) {
                Comparison.EQUAL -> comparisonResult == ComparisonResult.EQUAL
                Comparison.LOWER_THAN -> comparisonResult == ComparisonResult.LOWER
                // At or over: both GREATER and EQUAL pass.
                Comparison.EQUAL_OR_GREATER_THAN -> comparisonResult != ComparisonResult.LOWER
                // NONE is never met, so resolve it with getOrDefault before comparing.
                Comparison.NONE -> false
            }

    // NONE gives null: the modules apply their default rule first.
    fun applyRule(result: Boolean, rule: Rule): EvaluationResult? =
            when (rule) {
                Rule.AND -> EvaluationResult(result, rule)
                Rule.NONE -> null
            }
}
