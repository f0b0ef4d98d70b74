package com.drararen.dbbq.model

/**
 * Item type of DummyAdapter, whose lists stay empty: only its header view is shown.
 */
class Dummy
