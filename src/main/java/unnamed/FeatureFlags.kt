/*
 * Each flag is either a constant or a fresh check of AppVariant, read at every call, so assigning
 * AppVariant.name at runtime changes the variant-based answers at once. Only the flavour, layout,
 * like and custom flags read the variant; every other flag is a constant, and changing one means
 * editing its body here. With the default variant "live", isLiveWallpaper, isLiveLayout,
 * isLikeEnabled and custom are true, and the desktop, interest, free and default checks are false.
 */
package unnamed

/**
 * Switches between the app's variants. Each flag derives from [AppVariant.name]; flags of other
 * products' styles answer false. Paid tiers (VIP, SVIP, plus, pro, trial) always answer unpaid.
 */
object FeatureFlags {
    /**
     * Shared by every live-based flag, so those flags always agree with one another.
     */
    private fun live() = AppVariant.isLive()

    // flavours (which product the build is)
    fun isDefaultWallpaper() = AppVariant.isDefault()
    /**
     * At most one of isDefaultWallpaper, isFreeWallpaper, isDesktopWallpaper and isLiveWallpaper
     * is true, because each compares the same name with a different string; with "interest", none
     * of them is.
     */
    fun isFreeWallpaper() = AppVariant.isFree()
    fun isSelectedWallpaper() = false
    fun isMobileWallpaper() = false
    fun isBeautifulWallpaper() = false
    fun isMuchWallpaper() = false
    fun isPhoneWallpaper() = false
    fun isThemeWallpaper() = false
    fun isPrettyWallpaper() = false
    fun isDesktopWallpaper() = AppVariant.isDesktop()
    fun isLiveWallpaper() = live()

    // main screen layouts
    fun isDesktopLayout() = AppVariant.isDesktop()
    /**
     * The only flag that reads the interest variant.
     */
    fun isInterestLayout() = AppVariant.isInterest()
    fun isLiveLayout() = live()
    fun isLiveWallpaperFlag() = live()
    fun isTopIconLayout() = false
    fun isFullImmersion() = false

    // build and account state
    fun isDebug() = false
    fun isTest() = false
    /**
     * The paid-tier checks down to isTrial stay false whatever the variant.
     */
    fun isPro() = false
    fun isVip() = false
    fun isSvip() = false
    fun isPlus() = false
    fun isTrial() = false
    fun isLimited() = false
    fun isLiteMode() = false
    fun isNewUser() = false
    /**
     * A constant true, unlike most flags in this group.
     */
    fun isOnlineMode() = true
    fun isEnabled() = false
    fun isCollectSupported() = true
    fun isSimpleMode() = false
    /**
     * Gives the same answer as isLiveWallpaper.
     */
    fun custom() = live()

    // ads (the ad stand-in fills no slot)
    fun showsAds() = true
    /**
     * Both ad checks stay true for every variant, while the placement and interval modes below
     * stay false.
     */
    fun shouldShowAd() = true
    fun isAdAtStart() = false
    fun isAdAtEnd() = false
    fun isReducedAdMode() = false
    fun isDeferredAdMode() = false
    fun isWideAdInterval() = false
    fun isExtendedAdInterval() = false

    // lists and items
    fun isLikeEnabled() = live()
    /**
     * Same as isLikeEnabled; without the live variant, likes and their counts are both hidden.
     */
    fun isLikeFeatureEnabled() = isLikeEnabled()
    fun isLikeCountVisible() = live()
    fun isGridLayout() = false
    fun isListLayout() = false
    fun isCardLayout() = false
    fun isCompactLayout() = false
    fun isRoundedLayout() = false
    fun isNameVisible() = false
    fun isHalfWidthLayout() = false
    fun isRoundedCoverEnabled() = false
    fun isLargeLayout() = false
    fun isGroupNewStyle() = false
    fun isHeadViewEnabled() = false
    fun isCompactHeight() = false
    fun isCompact() = false
    fun isThreeColumnStyle() = false
    fun isDenseGridStyle() = false
    /**
     * The column and spacing flags stay false even though AppVariant.isTwoColumnVariant is true
     * outside the live variant; the two are not linked.
     */
    fun hasTwoColumns() = false
    fun hasVerticalSpacing() = false
    fun hasCompactSpacing() = false
    fun useSquareItems() = false
    fun useFixedClassifyHeight() = false
    fun isGridDivider() = false
    fun isUseBeautifulList() = false
    fun isBeautifulListEnabled() = false
    fun isClassifyHidden() = false
    fun isHideClassify() = false
    /**
     * True for every variant, while useTitleOnly stays false.
     */
    fun showTitle() = true
    fun useTitleOnly() = false

    // screens
    fun isTablet() = false
    /**
     * No screen-shape detection happens here; each of these is a fixed false.
     */
    fun isFoldable() = false
    fun isLandscape() = false
    fun isNotch() = false
    fun isLargeScreen() = false
    fun hasLargeScreen() = false
    fun isWideScreen() = false
    fun isFullScreen() = false
    fun isCustomHeight() = false

    // bars and themes
    fun isTransparentStatusBar() = false
    fun isAdvancedStatusBar() = false
    fun isHideTitleBar() = false
    fun isStatusBarLight() = false
    fun isImmersiveTopBar() = false
    fun isDarkStatusBarFont() = false
    fun isLightTitleBar() = false
    fun isImmersiveStatusBar() = false
    fun isImmersiveNavBar() = false
    fun isPlainStatusBar() = false
    fun isImmersiveEnabled() = false
    fun isImmersionBarEnabled() = false
    fun isStatusBarStyleEnabled() = false
    fun isExtraBarStyleEnabled() = false
    fun isStatusBarOffsetStyle() = false
    /**
     * Both theme flags are false, so neither dark nor light is chosen here.
     */
    fun isDarkTheme() = false
    fun isLightTheme() = false

    // tabs and search
    fun isSearchTabStyle() = false
    /**
     * Every tab and search style flag is fixed false.
     */
    fun isDividerTabStyle() = false
    fun isTabDividerStyle() = false
    fun isTabDividerEnabled() = false
    fun isShowTabDivider() = false
    fun isTabIndicatorEnabled() = false
    fun isUseDividerIndicator() = false
    fun usesTabDivider() = false
    fun usesSearchTabDivider() = false
    fun usesSearchStyleTabs() = false
    fun isSearchTabDividerStyle() = false
    fun isTextDeleteStyle() = false
    fun isBackButtonStyle() = false
    fun isSearchBackgroundStyle() = false
    fun showsAvatarCollection() = false
    fun showsAvatarCollectionTitle() = false
    fun isCustomAvatarTitle() = false

    // other products' styles: login (A..K), agreement dialog (1..7), copy texts (One..Three)
    fun isVariantA() = false
    fun isVariantB() = false
    fun isVariantC() = false
    fun isVariantD() = false
    fun isVariantE() = false
    fun isVariantF() = false
    fun isVariantG() = false
    fun isVariantH() = false
    fun isVariantI() = false
    fun isVariantJ() = false
    fun isVariantK() = false
    fun isVariant1() = false
    fun isVariant2() = false
    fun isVariant3() = false
    fun isVariant4() = false
    fun isVariant5() = false
    fun isVariant6() = false
    fun isVariant7() = false
    fun isVariantOne() = false
    fun isVariantTwo() = false
    fun isVariantThree() = false
}
