package com.adsmogo.adapters;

/**
 * Stand-in for the AdsMogo ad SDK's custom event platforms: this stand-in has none.
 */
public enum AdsMogoCustomEventPlatformEnum {
}
