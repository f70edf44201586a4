/*
 * Looks up occurrence counts per row. A row missing from the map counts as 0, as row 4 does in the
 * tests.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.evaluation

/**
 * Each row's occurrence count, by row number.
 */
internal class OccurrenceEvaluation(private val occurrences: Map<Int, Int>) : EvaluationData() {
    fun getOccurrence(rowNumber: Int) = occurrences[rowNumber] ?: 0
}
