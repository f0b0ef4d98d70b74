package com.drararen.dbbq.model

/**
 * EventBus event, posted when the everyday reset time changes.
 */
class ResetTimeEvent
