/*
 * Evaluates a condition on the user's language. When given a UserLanguageEvaluation, its
 * userLanguage is compared with the configured string. The boolean is then passed to applyRule
 * with the configured rule, or AND by default.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Comparison
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.DefaultEventModule
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.EvaluationResult
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Rule
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.evaluation.EvaluationData
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.evaluation.UserLanguageEvaluation

internal class UserLanguageModule(
    override val value: String,
    override val comparison: Comparison,
    override val rule: Rule,
    override val rowNumber: Int
) : DefaultEventModule<String> {
    override val type: ModuleType = ModuleType.USER_LANGUAGE
    override val extras: Map<String, String> = emptyMap()

    override fun defaultComparison() = Comparison.EQUAL

    override fun defaultRule() = Rule.AND

    override suspend fun evaluate(evaluationData: EvaluationData): EvaluationResult {
        // Kotlin String equality is exact and case-sensitive, so "EN" and "en" do not match. Any
        // other EvaluationData type also yields false, which still goes through applyRule.
        val evaluation = when (evaluationData) {
                            // The module needs the correct EvaluationData instance to evaluate properly.
            is UserLanguageEvaluation -> evaluationData.userLanguage == value
            else -> false
        }
        return evaluationData.applyRule(evaluation, rule.getOrDefault(defaultRule()))!!
    }
}
