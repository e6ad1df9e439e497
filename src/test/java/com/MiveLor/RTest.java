/*
 * Runs aapt against the built target/program.apk and checks its text output: every R constant must
 * appear with its id and name, and the badging must show the app label and icon.
 */
package com.MiveLor;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RTest {

	static String dump(String what) throws Exception {
		// Returns aapt's whole standard output as text.
		return new String(new ProcessBuilder("aapt", "dump", what, "target/program.apk").start().getInputStream().readAllBytes());
	}

	@Test
	public void everyIdIsPackedUnderItsName() throws Exception {
		String resources = dump("resources");
		for (var type : R.class.getClasses())
			for (var f : type.getFields()) {
				// For example, an int field 0x7f020000 named app_icon in nested class drawable
				// gives "0x7f020000 com.MiveLor:drawable/app_icon:". The %08x format keeps the
				// eight hex digits zero-padded.
				String line = String.format("0x%08x com.MiveLor:%s/%s:", f.getInt(null), type.getSimpleName(), f.getName());
				assertTrue(line, resources.contains(line));
			}
	}

	@Test
	public void badgingShowsLabelAndIcon() throws Exception {
		assertTrue(dump("badging").contains("application: label='Program' icon='res/drawable/app_icon.png'"));
	}
}
