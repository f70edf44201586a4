/*
 * Three-way outcome that EvaluationData.applyComparison tests against a Comparison.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common

internal enum class ComparisonResult { EQUAL, GREATER, LOWER }
