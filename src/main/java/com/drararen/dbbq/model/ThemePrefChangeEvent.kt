package com.drararen.dbbq.model

/**
 * EventBus event, posted when the theme changes.
 */
class ThemePrefChangeEvent
