/*
 * Joins a list of strings into one comma-separated string.
 */
package app.text;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StringLists {

	@NotNull
	public static final String join(@Nullable List<String> list) {
		// A null list gives an empty string instead of failing.
		if (list == null) return "";
		// No prefix or postfix, and limit -1 keeps every element, so [a, b] gives "a,b".
		return CollectionsKt.joinToString(list, ",", "", "", -1, "...", null);
	}
}
