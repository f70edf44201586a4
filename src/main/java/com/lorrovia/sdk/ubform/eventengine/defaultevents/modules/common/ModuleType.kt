/*
 * Kinds of row; Example picks each row's EvaluationData by this key.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common

internal enum class ModuleType { OCCURRENCE, TIME_SPENT, USER_LANGUAGE }
