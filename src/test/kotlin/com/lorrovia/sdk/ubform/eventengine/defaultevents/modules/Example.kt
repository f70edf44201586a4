/*
 * Runnable demo that builds four rows, one per module kind plus a second occurrence row, with a
 * NONE comparison and a NONE rule among them. It pairs each row with the EvaluationData for its
 * type and prints the row's number, type, extras and result.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.*
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.evaluation.*
import kotlinx.coroutines.runBlocking

/**
 * The library's start: a few targeting rows evaluated against their data, one line a row.
 */
fun main() = runBlocking {
    val rows = listOf(
            OccurrenceModule(3, Comparison.EQUAL_OR_GREATER_THAN, Rule.AND, 1),
            OccurrenceModule(5, Comparison.NONE, Rule.AND, 2),
            TimeSpentModule(60, Comparison.LOWER_THAN, Rule.NONE, 3, TimeUnit.SECONDS),
            UserLanguageModule("en", Comparison.EQUAL, Rule.AND, 4)
    )
    // Every ModuleType needs an entry here, because getValue throws on a missing key. The timings
    // total 45,500 ms, which is 45 whole seconds.
    val data = mapOf(
            ModuleType.OCCURRENCE to OccurrenceEvaluation(mapOf(1 to 4, 2 to 2)),
            ModuleType.TIME_SPENT to TimeSpentEvaluation(listOf(20_000L, 25_500L)),
            ModuleType.USER_LANGUAGE to UserLanguageEvaluation("en")
    )
    rows.forEach { println("row ${it.rowNumber}: ${it.type} ${it.extras} -> ${it.evaluate(data.getValue(it.type))}") }
}
