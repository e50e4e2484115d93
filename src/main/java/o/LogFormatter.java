/*
 * Formats LogMessage values through one static Formatter over LocaleData.LOCALES. Because that
 * formatter is shared, setLocale changes the default locale for every later format call.
 */
package o;

import android.content.Intent;

public final class LogFormatter {
	private static final Formatter<LogMessage> FORMATTER = new Formatter<>(LogMessage.class, LocaleData.LOCALES);

	public static String format(final LogMessage message) {
		return LogFormatter.FORMATTER.format(message);
	}

	public static String formatWithLocale(final LogMessage logMessage, final String locale) {
		return LogFormatter.FORMATTER.format(logMessage, LogFormatter.FORMATTER.toLocale(locale));
	}

	public static void setLocale(final Intent intent) {
		// getStringExtra returns null when the extra is absent, and that null is passed on
		// unchanged.
		LogFormatter.FORMATTER.setLocale(intent.getStringExtra("io.card.payment.languageOrLocale"));
	}
}
