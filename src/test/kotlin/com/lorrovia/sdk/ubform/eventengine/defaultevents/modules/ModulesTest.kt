/*
 * Checks the three modules and the shared EvaluationData helpers. Each test evaluates rows against
 * one of three shared evaluations and compares them with EvaluationResult values built by results.
 * Module tests call the suspending evaluate inside runBlocking. The last two tests call
 * applyComparison and applyRule directly.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.*
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.evaluation.*
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull

class ModulesTest {
    /**
     * Row 4 is absent, so getOccurrence gives 0 for it.
     */
    private val occurrences = OccurrenceEvaluation(mapOf(1 to 3, 2 to 4, 3 to 1))
    private val timesSpent = TimeSpentEvaluation(listOf(20_000L, 15_000L, 500L))
    private val language = UserLanguageEvaluation("en")

    /**
     * Every expected result carries Rule.AND, the only rule that applyRule does not turn into
     * null.
     */
    private fun results(vararg results: Boolean) = results.map { EvaluationResult(it, Rule.AND) }

    @Test
    fun occurrenceMeetsValueAtOrOverIt() = runBlocking {
        // Rows 1 to 4 count 3, 4, 1 and 0 against value 3, so only the first two are at or over
        // it.
        val rows = (1..4).map { OccurrenceModule(3, Comparison.EQUAL_OR_GREATER_THAN, Rule.AND, it) }
        assertEquals(results(true, true, false, false), rows.map { it.evaluate(occurrences) })
    }

    @Test
    fun timeSpentIsSummedInTheRowsUnit() = runBlocking {
        // 35.5 s in all: 35 whole seconds are under 36, and a total equal to value is not lower.
        val seconds = TimeSpentModule(36, Comparison.LOWER_THAN, Rule.AND, 1, TimeUnit.SECONDS)
        val millis = TimeSpentModule(35_500, Comparison.LOWER_THAN, Rule.AND, 2, TimeUnit.MILLISECONDS)
        assertEquals(results(true, false), listOf(seconds.evaluate(timesSpent), millis.evaluate(timesSpent)))
        // The time unit reaches extras by its enum name.
        assertEquals(mapOf("timeunit" to "SECONDS"), seconds.extras)
    }

    @Test
    fun userLanguageMatchesCaseSensitively() = runBlocking {
        val rows = listOf("en", "EN").map { UserLanguageModule(it, Comparison.EQUAL, Rule.AND, 1) }
        assertEquals(results(true, false), rows.map { it.evaluate(language) })
    }

    @Test
    fun noneFallsBackToEachModulesDefaults() = runBlocking {
        // Row 2 counts 4 against value 4. A total of 35 s against 36 is met only under LOWER_THAN,
        // so the expected true implies a LOWER_THAN default for time spent. The AND in results
        // shows that each default rule is AND.
        val occurrence = OccurrenceModule(4, Comparison.NONE, Rule.NONE, 2).evaluate(occurrences)
        val timeSpent = TimeSpentModule(36, Comparison.NONE, Rule.NONE, 1, TimeUnit.SECONDS).evaluate(timesSpent)
        val userLanguage = UserLanguageModule("en", Comparison.NONE, Rule.NONE, 1).evaluate(language)
        assertEquals(results(true, true, true), listOf(occurrence, timeSpent, userLanguage))
    }

    @Test
    fun otherEvaluationDataGivesFalse() = runBlocking {
        // Value 0 with at-or-over would pass any count, so the expected false can only come from
        // the mismatched evaluation type.
        val occurrence = OccurrenceModule(0, Comparison.EQUAL_OR_GREATER_THAN, Rule.AND, 1).evaluate(language)
        val timeSpent = TimeSpentModule(1, Comparison.LOWER_THAN, Rule.AND, 1, TimeUnit.SECONDS).evaluate(occurrences)
        val userLanguage = UserLanguageModule("en", Comparison.EQUAL, Rule.AND, 1).evaluate(timesSpent)
        assertEquals(results(false, false, false), listOf(occurrence, timeSpent, userLanguage))
    }

    @Test
    fun applyComparisonTable() {
        val met = Comparison.values().associateWith { comparison ->
            ComparisonResult.values().filter { language.applyComparison(it, comparison) }
        }
        assertEquals(listOf(ComparisonResult.EQUAL), met[Comparison.EQUAL])
        assertEquals(listOf(ComparisonResult.LOWER), met[Comparison.LOWER_THAN])
        assertEquals(listOf(ComparisonResult.EQUAL, ComparisonResult.GREATER), met[Comparison.EQUAL_OR_GREATER_THAN])
        // An unresolved NONE comparison never matches.
        assertEquals(emptyList(), met[Comparison.NONE])
    }

    @Test
    fun applyRuleGivesNullForNone() {
        assertEquals(EvaluationResult(false, Rule.AND), language.applyRule(false, Rule.AND))
        assertNull(language.applyRule(true, Rule.NONE))
    }
}
