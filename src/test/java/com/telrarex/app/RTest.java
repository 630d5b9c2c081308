/*
 * Asserts that each public field of R's nested classes appears in the aapt dump of the packed
 * resource archive under the same id, package, type and name.
 */
package com.telrarex.app;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.regex.Pattern;
import org.junit.Test;

public class RTest {
	@Test
	public void everyIdInRIsPackedUnderItsTypeAndName() throws Exception {
		Process dump = new ProcessBuilder("aapt", "dump", "resources", "target/resources.ap_").start();
		// Dots after a slash become underscores to match R field names, so /a.b: reads /a_b:.
		String table = Pattern.compile("/\\S+:").matcher(new String(dump.getInputStream().readAllBytes()))
				.replaceAll(name -> name.group().replace('.', '_'));
		for (Class<?> type : R.class.getClasses())
			for (Field id : type.getFields()) {
				String expected = String.format("resource 0x%08x %s:%s/%s:", id.getInt(null),
						BuildConfig.APPLICATION_ID, type.getSimpleName(), id.getName());
				assertTrue(expected, table.contains(expected));
			}
	}
}
