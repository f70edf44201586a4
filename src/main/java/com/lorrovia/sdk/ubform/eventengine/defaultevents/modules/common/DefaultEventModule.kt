/*
 * Contract for one targeting row: a value of type T with a comparison and a rule, either of which
 * may be NONE. defaultComparison and defaultRule supply the fallbacks, and the suspending evaluate
 * checks the row against an EvaluationData.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.evaluation.EvaluationData

internal interface DefaultEventModule<T> {
    val value: T
    val comparison: Comparison
    val rule: Rule
    val rowNumber: Int
    val extras: Map<String, String>
    val type: ModuleType

    fun defaultComparison(): Comparison

    fun defaultRule(): Rule

    suspend fun evaluate(evaluationData: EvaluationData): EvaluationResult
}
