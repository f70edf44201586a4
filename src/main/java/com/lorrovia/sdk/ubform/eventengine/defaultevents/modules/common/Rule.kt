/*
 * Combining rule for a row. NONE is unset, and getOrDefault replaces it.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common

internal enum class Rule {
    AND, NONE;

    fun getOrDefault(default: Rule) = if (this == NONE) default else this
}
