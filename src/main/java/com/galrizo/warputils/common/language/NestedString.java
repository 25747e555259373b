/*
 * Declares a static fromString factory whose body returns null for every input.
 */
package com.galrizo.warputils.common.language;

public class NestedString {
	public static NestedString fromString(String string) {
		return null;
	}
}
