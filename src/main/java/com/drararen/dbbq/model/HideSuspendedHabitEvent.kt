package com.drararen.dbbq.model

/**
 * EventBus event, posted when the hide-suspended-habits setting changes.
 */
class HideSuspendedHabitEvent
