package com.qualevia.tapngosdk;

/**
 * SDK-wide settings: sandbox or production gateway, and the gateway host to use.
 */
public class TapNGoSdkSettings {

    private static boolean sandboxModeEnabled = false;
    private static String paymentAuthApiHost;

    public static boolean isSandboxModeEnabled() {
        return sandboxModeEnabled;
    }

    public static void setSandboxModeEnabled(boolean enabled) {
        sandboxModeEnabled = enabled;
    }

    /**
     * Gateway address as scheme://host[:port]. When set it replaces the scheme and host of the
     * payment auth URL and keeps its path; null uses the URL as given.
     */
    public static String getPaymentAuthApiHost() {
        return paymentAuthApiHost;
    }

    public static void setPaymentAuthApiHost(String host) {
        paymentAuthApiHost = host;
    }
}
