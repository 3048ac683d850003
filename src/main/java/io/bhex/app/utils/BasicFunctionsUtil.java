/*
 * Keeps one process-wide BasicFunctionsConfig. A read before any set gets a default instance, and
 * each set replaces the config for all later readers.
 */
package io.bhex.app.utils;

import io.bhex.sdk.config.bean.BasicFunctionsConfig;

public class BasicFunctionsUtil {
    private static BasicFunctionsConfig basicFunctionsConfig = new BasicFunctionsConfig();

    public static BasicFunctionsConfig getBasicFunctionsConfig() {
        return basicFunctionsConfig;
    }

    public static void setBasicFunctionsConfig(BasicFunctionsConfig config) {
        basicFunctionsConfig = config;
    }
}
