// Stand-in for the maker's Logc logger: hands on to SLF4J, which fills the {} placeholders.
package io.github.szhittech;

import org.slf4j.LoggerFactory;

public class Logc {

	public static void i(String format, Object... args) {
		LoggerFactory.getLogger(Logc.class).info(format, args);
	}
}
