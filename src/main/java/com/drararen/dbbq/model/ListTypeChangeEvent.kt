package com.drararen.dbbq.model

/**
 * EventBus event, posted when the task list type changes.
 */
class ListTypeChangeEvent
