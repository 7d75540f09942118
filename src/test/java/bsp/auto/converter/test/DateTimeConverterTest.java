/*
 * Checks that the date-time converter renders a single-space value as an empty string and logs
 * nothing through LogWriter's log4j logger, whose events a temporary appender collects.
 */
package bsp.auto.converter.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Test;

import bsp.auto.com.util.LogWriter;
import bsp.auto.converter.DateTimeConverter;

public class DateTimeConverterTest {

	/** The replicate history's "no end time yet" (a single space) is shown blank, with no exception logged. */
	@Test
	public void aSingleSpaceGivesBlankWithoutAnException() {
		final List<LoggingEvent> logged = new ArrayList<LoggingEvent>();
		AppenderSkeleton appender = new AppenderSkeleton() {
			// Every event that reaches the logger is kept, whatever its level.
			protected void append(LoggingEvent event) { logged.add(event); }
			public void close() { }
			public boolean requiresLayout() { return false; }
		};
		Logger.getLogger(LogWriter.class).addAppender(appender);
		try {
			assertEquals("", new DateTimeConverter().getAsString(null, null, " "));
			assertTrue(logged.isEmpty());
		} finally {
			// The appender is removed in finally so it does not stay attached to the logger for
			// later tests.
			Logger.getLogger(LogWriter.class).removeAppender(appender);
		}
	}
}
