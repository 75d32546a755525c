package com.normetix.utils;

/**
 * SIP stack log calls; they go through LogUtil, which honours the logging settings.
 */
public final class Log {
	private Log() {
	}

	public static void e(String tag, String msg) {
		LogUtil.logE(tag, msg);
	}

	public static void e(String tag, String msg, Throwable t) {
		LogUtil.logE(tag, msg, t);
	}
}
