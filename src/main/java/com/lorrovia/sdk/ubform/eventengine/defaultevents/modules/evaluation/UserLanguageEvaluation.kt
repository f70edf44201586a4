/*
 * Carries the user's language; the tests expect exact, case-sensitive matches.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.evaluation

internal class UserLanguageEvaluation(val userLanguage: String) : EvaluationData()
