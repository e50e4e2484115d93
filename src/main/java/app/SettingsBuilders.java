package app;

/**
 * Static factories for {@link Settings.Builder} objects.
 */
public class SettingsBuilders {

	public static Settings.Builder createInstance() {
		return Settings.builder().defaultChannel();
	}

	public static Settings.Builder createInstance(String channelName) {
		return Settings.builder().channel(channelName);
	}

	public static Settings.Builder createBuilder() {
		return Settings.builder().defaults();
	}

	/**
	 * Creates a builder holding the values of the given settings.
	 *
	 * @param config settings to copy
	 * @return builder
	 */
	public static Settings.Builder from(Settings config) {
		// Copies primary then secondary value, primary flag, channel and secondary flag, in that
		// order.
		Settings.Builder builder= Settings.builder()
				.value(config.getPrimaryValue())
				.value(config.getSecondaryValue())
				.flag(config.getPrimaryFlag())
				.channel(config.getChannel())
				.flag(config.getSecondaryFlag());

		// Lock, default channel and empty are applied only when the source has them set.
		if (config.isLocked()) {
			builder.lock();
		}

		if (config.usesDefaultChannel()) {
			builder.defaultChannel();
		}

		if (config.isEmpty()) {
			builder.empty();
		}

		return builder;
	}

	public static Settings.Builder withFlag(boolean flag) {
		return Settings.builder().flag(flag);
	}

	public static Settings.Builder createEmpty() {
		return Settings.builder().empty();

	}
}
