package com.drararen.dbbq.util;

/**
 * Plain int codes rather than an enum. 0 means follow the system.
 */
public class LanguageType {
	public static final int LANGUAGE_FOLLOW_SYSTEM = 0; // follow system
	public static final int LANGUAGE_CHINESE_SIMPLIFIED = 1; // Simplified Chinese
	public static final int LANGUAGE_EN = 2; // English

}
