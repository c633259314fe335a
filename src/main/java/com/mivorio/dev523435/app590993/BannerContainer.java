package com.mivorio.dev523435.app590993;

/**
 * The holder that a SlideBanner may be kept in. SlideBanner only declares it.
 */
final class BannerContainer {
}
