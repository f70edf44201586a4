/*
 * Row comparison kinds. NONE means unset, and getOrDefault swaps in a fallback for it.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common

internal enum class Comparison {
    EQUAL, LOWER_THAN, EQUAL_OR_GREATER_THAN, NONE;

    fun getOrDefault(default: Comparison) = if (this == NONE) default else this
}
