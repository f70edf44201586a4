package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common

/**
 * The unit that a time-spent row is written in; the JDK's unit converts, rounding down to whole units.
 */
internal typealias TimeUnit = java.util.concurrent.TimeUnit
