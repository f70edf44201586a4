package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common

/**
 * A module's outcome, with the rule under which it is combined with the other rows.
 */
internal data class EvaluationResult(val result: Boolean, val rule: Rule)
