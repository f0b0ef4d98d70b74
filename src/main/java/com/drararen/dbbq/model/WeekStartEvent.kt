package com.drararen.dbbq.model

/**
 * EventBus event, posted when the first day of the week changes.
 */
class WeekStartEvent
